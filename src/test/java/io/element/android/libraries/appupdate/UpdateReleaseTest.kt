/*
 * Checks which UpdateProblem UpdateRelease.parse raises for a manifest file and an installed
 * identity. Each case is built by text edits on the file's JSON, so every test changes only the
 * one rule it checks. Format faults come back as METADATA. A release for another package, ABI or
 * SDK comes back as INCOMPATIBLE. A signer set that is not exactly the installed one comes back as
 * UNTRUSTED_ARCHIVE.
 */
package io.element.android.libraries.appupdate

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

/** The update manifest's rules: what UpdateRelease.parse and validate refuse, and as which problem. */
class UpdateReleaseTest {
    /**
     * Read relative to the working directory, so the tests must run from the module's root.
     */
    private val manifest = File("stubs/server/files/updates/android-preview-arm64.json").readText()
    private val signer = "9a8b7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e2f1a0b9c8d7e6f5a4b3c2d1e0f9a8b"
    private val identity = InstalledUpdateIdentity("org.example.chat.internal.debug", 1, setOf(signer), 34, setOf("arm64-v8a"))

    /**
     * Returns null when the manifest decodes and parses. Only an UpdateException is turned into
     * its problem, so any other exception fails the test.
     */
    private fun problem(json: String, installed: InstalledUpdateIdentity = identity): UpdateProblem? =
        try {
            UpdateRelease.parse(Json.decodeFromString<UpdateManifest>(json), installed)
            null
        } catch (e: UpdateException) {
            e.problem
        }

    /** The manifest with [field]'s value replaced by the JSON [value]. */
    private fun with(field: String, value: String) = manifest.replace(Regex("\"$field\":(\"[^\"]*\"|[0-9]+)"), "\"$field\":$value")

    @Test
    fun `a manifest holds exactly its fields, numbers as bare integers, schema 1, lowercase digests and the release's own URL`() {
        // The unchanged manifest must be accepted, or every refusal below proves nothing.
        assertEquals(null, problem(manifest))
        // The variants are an extra field, a missing channel, a number given as a string, a
        // leading zero, a fraction, a wrong type, another schema, a zero size, an uppercase digest
        // and a URL for another file.
        listOf(
            manifest.replace("}", ",\"notes\":\"\"}"),
            manifest.replace("\"channel\":\"preview\",", ""),
            with("versionCode", "\"202610010\""),
            with("bytes", "048213504"),
            with("minSdk", "26.0"),
            with("abi", "64"),
            with("schema", "2"),
            with("bytes", "0"),
            with("sha256", "\"3F9C2A51D07E4B8896C1E0A7D2F45B6C8E9A0B1C2D3E4F5A6B7C8D9E0F1A2B3C\""),
            with("url", "\"https://updates.example/downloads/other-26.10.0-arm64.apk\""),
        ).forEach { assertEquals(it, UpdateProblem.METADATA, problem(it)) }
    }

    @Test
    fun `a release is for this package, ABI and SDK, and signed by exactly the installed signer`() {
        // A package or ABI that does not match the installed identity makes the release
        // incompatible.
        assertEquals(UpdateProblem.INCOMPATIBLE, problem(with("package", "\"org.example.other\"")))
        assertEquals(UpdateProblem.INCOMPATIBLE, problem(with("abi", "\"x86_64\"")))
        // Here the manifest is unchanged and the installed side differs instead: first its ABIs,
        // then an SDK of 25.
        assertEquals(UpdateProblem.INCOMPATIBLE, problem(manifest, InstalledUpdateIdentity(identity.packageName, 1, setOf(signer), 34, setOf("x86_64"))))
        assertEquals(UpdateProblem.INCOMPATIBLE, problem(manifest, InstalledUpdateIdentity(identity.packageName, 1, setOf(signer), 25, setOf("arm64-v8a"))))
        // A second signer makes the set differ, so even a set that holds the right signer is
        // refused.
        assertEquals(UpdateProblem.UNTRUSTED_ARCHIVE, problem(manifest, InstalledUpdateIdentity(identity.packageName, 1, setOf(signer, "0".repeat(64)), 34, setOf("arm64-v8a"))))
        assertEquals(UpdateProblem.UNTRUSTED_ARCHIVE, problem(manifest, InstalledUpdateIdentity(identity.packageName, 1, setOf("0".repeat(64)), 34, setOf("arm64-v8a"))))
    }
}
