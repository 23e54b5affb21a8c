package io.element.android.x.merged

/** App classes merged under OkHttp's `RouteDatabase` name; a node factory reads the factory it wraps from [_failedRoutes]. */
class RouteDatabase(@JvmField val _failedRoutes: Any?)
