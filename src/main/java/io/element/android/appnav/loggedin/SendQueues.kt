package io.element.android.appnav.loggedin

class SendQueues {
    class MetroFactory
}
