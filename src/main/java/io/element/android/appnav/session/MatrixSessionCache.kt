package io.element.android.appnav.session

class MatrixSessionCache {
    class MetroFactory
}
