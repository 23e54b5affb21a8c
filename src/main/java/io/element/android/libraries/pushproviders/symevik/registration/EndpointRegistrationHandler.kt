package io.element.android.libraries.pushproviders.symevik.registration

class EndpointRegistrationHandler {
    class MetroFactory
}
