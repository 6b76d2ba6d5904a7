/*
 * Shorthand that sets block as this view's click listener.
 */
package com.app.core.common.ext

import android.view.View

fun View.click(block: (View) -> Unit) = setOnClickListener(block)
