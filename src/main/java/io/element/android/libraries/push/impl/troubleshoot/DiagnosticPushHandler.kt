package io.element.android.libraries.push.impl.troubleshoot

class DiagnosticPushHandler {
    class MetroFactory
}
