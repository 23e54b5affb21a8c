package io.element.android.libraries.appupdate

import kotlin.text.Regex

data class UpdateRelease(
    val versionCode: Long,
    val versionName: String,
    val url: String,
    val bytes: Long,
    val sha256: String,
    val certificateSha256: String,
    val minSdk: Int,
    val abi: String,
) {
    internal fun validate(identity: InstalledUpdateIdentity) {
        validateTarget()
        if (
            identity.packageName != "org.example.chat.internal.debug" ||
            abi != "arm64-v8a" ||
            abi !in identity.supportedAbis ||
            minSdk !in 1..identity.sdk
        ) {
            throw UpdateException(UpdateProblem.INCOMPATIBLE)
        }
        // The installed signer set must be exactly this one digest; several signers never match.
        if (identity.certificateSha256 != setOf(certificateSha256)) {
            throw UpdateException(UpdateProblem.UNTRUSTED_ARCHIVE)
        }
    }

    internal fun validateTarget() {
        if (
            versionCode <= 0 ||
            bytes !in 1..536_870_912L ||
            !NAME.matches(versionName) ||
            !HEX.matches(sha256) ||
            !HEX.matches(certificateSha256) ||
            url != "https://updates.example/downloads/example-messenger-$versionName-arm64.apk"
        ) {
            throw UpdateException(UpdateProblem.METADATA)
        }
    }

    companion object {
        /**
         * Lowercase only: 64 hex digits encode a 32-byte SHA-256 digest.
         */
        internal val HEX = Regex("[0-9a-f]{64}")
        internal val NAME = Regex("[A-Za-z0-9][A-Za-z0-9._+-]{0,63}")
        /**
         * Leading zeros are rejected, so "007" fails and "0" passes.
         */
        internal val INTEGER = Regex("0|[1-9][0-9]*")
        internal val NUMBERS = setOf("schema", "versionCode", "bytes", "minSdk")
        internal val FIELDS = NUMBERS + setOf(
            "channel",
            "package",
            "versionName",
            "url",
            "sha256",
            "certificateSha256",
            "abi"
        )
    }
}
