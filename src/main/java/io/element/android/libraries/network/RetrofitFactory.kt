package io.element.android.libraries.network

class RetrofitFactory {
    class MetroFactory
}
