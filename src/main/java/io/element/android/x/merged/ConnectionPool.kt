package io.element.android.x.merged

/** App classes merged under OkHttp's `ConnectionPool` name; [delegate] is the one they hold. */
class ConnectionPool(@JvmField var delegate: Any? = null)
