package io.element.android.appnav.intent

class IntentResolver {
    class MetroFactory
}
