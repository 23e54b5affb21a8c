package io.element.android.appnav.session

class SyncOrchestrator {
    class MetroFactory
}
