package io.element.android.x.merged

/** App classes merged under OkHttp's `ConnectionPool` name; the node factories read the factory it holds. */
class ConnectionPool @JvmOverloads constructor(@JvmField var delegate: Any? = null)
