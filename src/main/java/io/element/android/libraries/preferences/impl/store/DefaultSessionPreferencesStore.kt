package io.element.android.libraries.preferences.impl.store

/** The preferences of one session; callers only hand it on. */
class DefaultSessionPreferencesStore
