package io.element.android.features.logout.impl.direct

class DefaultDirectLogoutView

