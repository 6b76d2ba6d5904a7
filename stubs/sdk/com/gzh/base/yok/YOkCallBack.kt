// Stand-in for the maker's base SDK callback (not served).
package com.gzh.base.yok

fun interface YOkCallBack {
    fun onOk()
}
