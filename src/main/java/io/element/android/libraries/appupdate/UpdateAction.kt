package io.element.android.libraries.appupdate

/**
 * What a run of [AppUpdateService] goes as far as: CHECK looks for a release, DOWNLOAD fetches and
 * verifies it, INSTALL installs it after asking, PERIODIC is the background run, which installs
 * unattended only when automatic updates are on.
 */
enum class UpdateAction {
    CHECK,
    DOWNLOAD,
    INSTALL,
    PERIODIC,
}
