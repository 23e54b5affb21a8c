package io.element.android.x.merged

/** App classes merged under OkHttp's `ConnectionPool` name. */
class ConnectionPool
