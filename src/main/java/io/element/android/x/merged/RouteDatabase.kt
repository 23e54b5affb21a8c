package io.element.android.x.merged

/** App classes merged under OkHttp's `RouteDatabase` name. */
class RouteDatabase
