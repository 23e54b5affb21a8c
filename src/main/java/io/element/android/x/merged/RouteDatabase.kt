package io.element.android.x.merged

/** App classes merged under OkHttp's `RouteDatabase` name: a wrapper of one dependency. */
class RouteDatabase(
    @JvmField val _failedRoutes: Any?,
)
