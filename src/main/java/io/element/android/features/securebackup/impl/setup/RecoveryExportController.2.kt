package io.element.android.features.securebackup.impl.setup

import io.element.android.libraries.sessionstorage.api.RecoveryExportPhase
import java.net.URI

val completedPhases = setOf(
    RecoveryExportPhase.FILE_CONFIRMED,
    RecoveryExportPhase.EXISTING_COPY_DECLARED,
)

val exportablePhases = setOf(
    RecoveryExportPhase.KEY_PENDING,
    RecoveryExportPhase.FILE_WRITTEN,
)

/**
 * Accepts only plain https URLs on the account management host, on the default port,
 * without user info or fragment. Anything unparsable is rejected.
 */
internal fun isOwnAccountManagementUrl(value: String?): Boolean {
    // URI.port is -1 when no port is written, so both -1 and an explicit 443 count as the default
    // port.
    return try {
        // A null value throws here and is caught below, so it returns false.
        val uri = URI(requireNotNull(value))
        uri.scheme == "https" &&
            uri.host == "login.example" &&
            uri.rawUserInfo == null &&
            uri.rawFragment == null &&
            uri.port in setOf(-1, 443)
    } catch (e: Exception) {
        false
    }
}
