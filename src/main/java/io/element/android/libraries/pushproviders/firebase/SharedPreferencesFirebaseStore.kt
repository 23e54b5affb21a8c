package io.element.android.libraries.pushproviders.firebase

class SharedPreferencesFirebaseStore(
    private val sharedPreferences: android.content.SharedPreferences,
)
