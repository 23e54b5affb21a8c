package io.element.android.libraries.push.impl.test

class DefaultTestPush {
    class MetroFactory
}
