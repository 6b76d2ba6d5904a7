/*
 * Subclasses JPush's JCommonService unchanged, adding no members or overrides of its own.
 */
package com.cytaria.calendar.safety.ui.jpush

import cn.jpush.android.service.JCommonService

class JService : JCommonService() {

}
