package io.element.android.features.reportroom.impl

class ReportRoomNode {
    class MetroFactory
}
