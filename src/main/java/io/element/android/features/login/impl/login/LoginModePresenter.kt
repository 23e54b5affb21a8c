package io.element.android.features.login.impl.login

class LoginModePresenter {
    class MetroFactory
}
