/*
 * Holds one update release read from a manifest and checks it before use. parse requires the exact
 * field set and value types, checks schema and package, builds the release and then runs validate.
 * validate runs validateTarget before checking compatibility and the signing certificate. Each
 * failure throws UpdateException with METADATA, INCOMPATIBLE or UNTRUSTED_ARCHIVE.
 */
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
        // The installed package must match a fixed name, abi must be arm64-v8a and supported by
        // the device, and minSdk must lie between 1 and the device sdk, so a minSdk of 0 fails.
        if (
            identity.packageName != "org.example.chat.internal.debug" ||
            abi != "arm64-v8a" ||
            abi !in identity.supportedAbis ||
            minSdk !in 1..identity.sdk
        ) {
            throw UpdateException(UpdateProblem.INCOMPATIBLE)
        }
        // The installed app must have exactly one certificate digest, equal to the release's; any
        // extra digest fails.
        if (identity.certificateSha256 != setOf(certificateSha256)) {
            throw UpdateException(UpdateProblem.UNTRUSTED_ARCHIVE)
        }
    }

    internal fun validateTarget() {
        // bytes must be from 1 to 536,870,912, and url must be the fixed download address built
        // from versionName.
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
         * Reads the release from [manifest]: exactly the [FIELDS], the [NUMBERS] as bare decimal
         * integers and the rest as strings, schema 1, for the installed package. The release is
         * then validated against [identity].
         */
        internal fun parse(manifest: UpdateManifest, identity: InstalledUpdateIdentity): UpdateRelease {
            val fields = manifest.fields
            // Numbers must be non-string values matching INTEGER, so "-1" or a quoted 5 fails;
            // every other field must be a string.
            if (fields.keys != FIELDS || fields.any { (name, value) ->
                    if (name in NUMBERS) value.isString || !INTEGER.matches(value.content) else !value.isString
                }
            ) {
                throw UpdateException(UpdateProblem.METADATA)
            }
            val text = { name: String -> fields.getValue(name).content }
            // A digit string too large for Long gives METADATA rather than a parse exception.
            val number = { name: String -> text(name).toLongOrNull() ?: throw UpdateException(UpdateProblem.METADATA) }
            if (number("schema") != 1L) throw UpdateException(UpdateProblem.METADATA)
            // A package mismatch counts as INCOMPATIBLE, not as malformed metadata.
            if (text("package") != identity.packageName) throw UpdateException(UpdateProblem.INCOMPATIBLE)
            val minSdk = text("minSdk").toIntOrNull() ?: throw UpdateException(UpdateProblem.METADATA)
            return UpdateRelease(
                number("versionCode"),
                text("versionName"),
                text("url"),
                number("bytes"),
                text("sha256"),
                text("certificateSha256"),
                minSdk,
                text("abi"),
            ).also { it.validate(identity) }
        }

        /**
         * Lowercase only: a digest written in uppercase hex is rejected.
         */
        internal val HEX = Regex("[0-9a-f]{64}")
        internal val NAME = Regex("[A-Za-z0-9][A-Za-z0-9._+-]{0,63}")
        /**
         * Unsigned decimal without leading zeros: "0" and "42" match, "042" does not.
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
