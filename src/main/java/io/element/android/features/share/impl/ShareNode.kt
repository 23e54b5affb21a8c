package io.element.android.features.share.impl

class ShareNode {
    class MetroFactory
}
