package io.element.android.x.merged

/** App classes merged under OkHttp's `ConnectionPool` name: one dependency set after construction. */
class ConnectionPool {
    @JvmField
    var delegate: Any? = null
}
