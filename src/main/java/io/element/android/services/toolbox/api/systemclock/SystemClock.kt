package io.element.android.services.toolbox.api.systemclock

/** The system's clock. */
interface SystemClock
