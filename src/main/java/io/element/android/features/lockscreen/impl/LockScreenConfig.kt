/*
 * Empty class; the binding container's factory creates a new one on each invoke.
 */
package io.element.android.features.lockscreen.impl

class LockScreenConfig
