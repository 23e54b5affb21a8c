package io.element.android.features.securebackup.impl.setup.views

enum class RecoveryKeyUserStory { Setup, Change }

/** The recovery key as the setup screen shows it. */
data class RecoveryKeyViewState(
    val userStory: RecoveryKeyUserStory,
    val recoveryKey: String?,
    val supportsMedia: Boolean,
    val isBusy: Boolean,
) {
    /** The key in groups of four characters. */
    val formattedRecoveryKey: String?
        get() = recoveryKey?.replace(" ", "")?.chunked(4)?.joinToString(" ")
}
