// Stand-in for AndroidAutoSize (not served): keeps the activities excluded from adaptation.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    val externalAdaptManager = ExternalAdaptManager()

    class ExternalAdaptManager {
        private val cancelled = mutableSetOf<Class<*>>()

        // Never read here, unlike AndroidAutoSize, which skips adapting these.
        fun addCancelAdaptOfActivity(activityClass: Class<*>) = apply { cancelled.add(activityClass) }
    }

    companion object {
        private val instance = AutoSizeConfig()

        fun getInstance() = instance
    }
}
