/*
 * Decides whether a downloaded archive may replace the running app. It returns the archive's
 * target SDK when every check passes and throws UpdateException otherwise. verify compares the
 * release against installed(), then checks the file's size and SHA-256, the metadata Android
 * parses from the archive, and finally the zip contents in verifyArchive. Each failure maps to one
 * UpdateProblem.
 */
package io.element.android.libraries.appupdate

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipFile
import okio.HashingSource
import okio.blackholeSink
import okio.buffer
import okio.ByteString.Companion.toByteString
import okio.source

/** Validates a downloaded archive against the installed app. */
class AndroidArchiveVerifier(private val context: Context) {
    /**
     * Reads the running package with the signature flag its SDK level supports, and widens the
     * legacy Int version code to Long so it compares with the archive's.
     */
    fun installed(): InstalledUpdateIdentity {
        val package_ = context.packageManager.getPackageInfo(
            context.packageName,
            if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES,
        )

        return InstalledUpdateIdentity(
            context.packageName,
            if (Build.VERSION.SDK_INT >= 28) package_.longVersionCode else @Suppress("DEPRECATION") package_.versionCode.toLong(),
            package_.certificates(),
            Build.VERSION.SDK_INT,
            Build.SUPPORTED_ABIS.toSet(),
        )
    }

    @Throws(UpdateException::class)
    fun verify(file: File, release: UpdateRelease): Int {
        val installed = installed()
        release.validate(installed)
        // The message lambda throws, so a failed require surfaces as UpdateException. An equal
        // version, such as 100 against an installed 100, is rejected.
        require(release.versionCode > installed.versionCode) { throw UpdateException(UpdateProblem.INCOMPATIBLE) }
        // Length is checked first and && short-circuits, so the file is hashed only when its size
        // already matches.
        require(file.length() == release.bytes && file.sha256() == release.sha256) { throw UpdateException(UpdateProblem.DOWNLOAD) }

        // A parse exception and a null result both end as null, which fails the identity check
        // below.
        val metadata = try {
            context.packageManager.getPackageArchiveInfo(
                file.absolutePath,
                if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES,
            )
        } catch (e: Exception) {
            null
        }
        // Certificates on both sides pass through the same certificates() helper, so the signer
        // sets compare as SHA-256 hex strings. Split names must be null or empty.
        require(metadata != null
                && metadata.packageName == installed.packageName
                && (if (Build.VERSION.SDK_INT >= 28) metadata.longVersionCode else @Suppress("DEPRECATION") metadata.versionCode.toLong()) == release.versionCode
                && metadata.versionName == release.versionName
                && metadata.certificates() == installed.certificateSha256
                && metadata.applicationInfo?.minSdkVersion == release.minSdk
                && metadata.splitNames.isNullOrEmpty()) {
            throw UpdateException(UpdateProblem.UNTRUSTED_ARCHIVE)
        }

        // UpdateException and non-Exception throwables pass through unchanged. Any other exception
        // from reading the zip becomes UNTRUSTED_ARCHIVE.
        return runCatching { verifyArchive(file, release, metadata) }
            .onFailure { if (it is UpdateException || it !is Exception) throw it }
            .getOrElse { throw UpdateException(UpdateProblem.UNTRUSTED_ARCHIVE) }
    }

    private fun verifyArchive(file: File, release: UpdateRelease, metadata: PackageInfo): Int {
        return ZipFile(file).use { archive ->
            require(archive.getEntry("AndroidManifest.xml") != null && archive.getEntry("classes.dex") != null) {
                throw UpdateException(UpdateProblem.UNTRUSTED_ARCHIVE)
            }
            val abis = mutableSetOf<String>()
            var entryCount = 0
            archive.entries().asSequence().forEach { entry ->
                entryCount += 1
                // The scan stops at 10,000 entries, so a 10,001st entry fails the archive.
                require(entryCount <= 10_000) { throw UpdateException(UpdateProblem.UNTRUSTED_ARCHIVE) }
                // Each native library must start with a 64-bit little-endian AArch64 ELF header.
                ABI_ENTRY.matchEntire(entry.name)?.let { match ->
                    abis += match.groupValues[1]
                    archive.getInputStream(entry).use { stream ->
                        val header = ByteArray(20)
                        // read may return fewer bytes than asked, so the loop runs until all 20
                        // are filled. Reaching end of stream first means INCOMPATIBLE.
                        var position = 0
                        while (position < header.size) {
                            val read = stream.read(header, position, header.size - position)
                            require(read >= 0) { throw UpdateException(UpdateProblem.INCOMPATIBLE) }
                            position += read
                        }
                        require(header[0] == 0x7F.toByte() && header[1] == 0x45.toByte() && header[2] == 0x4C.toByte() && header[3] == 0x46.toByte() && header[4] == 2.toByte() && header[5] == 1.toByte() && header[18] == 0xB7.toByte() && header[19] == 0.toByte()) {
                            throw UpdateException(UpdateProblem.INCOMPATIBLE)
                        }
                    }
                }
            }
            // Native libraries must sit under exactly one ABI directory equal to release.abi. An
            // archive with no .so files gives an empty set and fails.
            require(abis == setOf(release.abi)) { throw UpdateException(UpdateProblem.INCOMPATIBLE) }
            metadata.applicationInfo?.targetSdkVersion ?: throw UpdateException(UpdateProblem.UNTRUSTED_ARCHIVE)
        }
    }

    private companion object {
        /**
         * Neither group admits a slash, so only direct children of lib/<abi>/ match:
         * lib/arm64-v8a/libx.so captures arm64-v8a.
         */
        val ABI_ENTRY = Regex("lib/([^/]+)/[^/]+\\.so")
    }
}

/**
 * Missing signers give an empty set, and each signer is hashed with a fresh SHA-256 digest.
 */
private fun PackageInfo.certificates(): Set<String> = if (Build.VERSION.SDK_INT >= 28) {
    val signatures = signingInfo?.apkContentsSigners ?: emptyArray()
    signatures
} else {
    @Suppress("DEPRECATION")
    signatures ?: emptyArray()
}.map { signature -> MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).hex() }.toSet()

private fun ByteArray.hex(): String = toByteString().hex()

/**
 * The file must be drained through the hashing source before hash is read, or the digest covers
 * only part of it.
 */
private fun File.sha256(): String = HashingSource.sha256(source()).use { hashing ->
    hashing.buffer().readAll(blackholeSink())
    hashing.hash.hex()
}
