package io.element.android.x.merged

/** App classes merged under OkHttp's `RouteDatabase` name: the node factories read the factory it holds. */
class RouteDatabase(@JvmField val _failedRoutes: Any?)
