package io.element.android.libraries.appupdate

/** What the app graph hands to [AppUpdateReceiver]: its one [AppUpdateService]. */
interface AppUpdateBindings {
    fun appUpdateService(): AppUpdateService
}
