package io.element.android.features.signedout.impl

class SignedOutNode {
    class MetroFactory
}
