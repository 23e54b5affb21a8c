package io.element.android.features.securebackup.api

/** Whether the session still has to set up or confirm its recovery protection. */
enum class RecoveryProtectionStatus { Loading, Required, Complete }
