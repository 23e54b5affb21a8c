package io.element.android.features.ftue.impl

class FtueFlowNode {
    class MetroFactory
}
