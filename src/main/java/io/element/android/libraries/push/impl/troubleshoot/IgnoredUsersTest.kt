package io.element.android.libraries.push.impl.troubleshoot

class IgnoredUsersTest {
    class MetroFactory
}
