// Stand-in for the maker's base Application (not served): a plain Application.
package com.gzh.base.ybase

import android.app.Application

open class YBastApp : Application()
