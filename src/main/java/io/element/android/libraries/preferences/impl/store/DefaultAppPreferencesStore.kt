package io.element.android.libraries.preferences.impl.store

class DefaultAppPreferencesStore
