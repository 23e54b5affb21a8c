package io.element.android.x

import android.view.View
import android.view.ViewGroup

/** This View and every View below it, parents first. */
fun View.views(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())
