// Stand-in for the maker's base SDK config (not served).
package com.gzh.base.mode

class YConfigs {
    var appSource: String? = null
    var appChannel: String? = null
    var appPackage: String? = null
    var appVersion: String? = null
    var debug = false
    var clazzName: String? = null
}
