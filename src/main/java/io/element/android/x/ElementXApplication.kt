package io.element.android.x

import android.app.Application

/**
 * The app's Application, declared in the manifest.
 */
class ElementXApplication : Application()
