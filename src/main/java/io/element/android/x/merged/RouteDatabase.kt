package io.element.android.x.merged

/** App classes merged under OkHttp's `RouteDatabase` name; [_failedRoutes] is the one they hold. */
class RouteDatabase(@JvmField val _failedRoutes: Any?)
