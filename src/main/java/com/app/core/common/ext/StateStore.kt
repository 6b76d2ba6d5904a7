package com.app.core.common.ext

/**
 * The app's in-memory state flag; cleared when the user leaves the app's data behind.
 */
object StateStore {
    /**
     * Held only in memory, so it starts false again on every process start.
     */
    private var state = false

    fun setState(state: Boolean) {
        this.state = state
    }
}
