package io.element.android.features.home.impl

class HomePresenter {
    typealias MetroFactory = HomePresenterMetroFactory
}
