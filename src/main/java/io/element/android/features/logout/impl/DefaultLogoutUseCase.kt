package io.element.android.features.logout.impl

class DefaultLogoutUseCase {
    class MetroFactory
}
