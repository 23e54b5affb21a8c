package io.element.android.features.login.impl.screens.onboarding

class OnBoardingPresenter {
    interface Factory {
        /** The assisted factory that the graph builds from the presenter's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
