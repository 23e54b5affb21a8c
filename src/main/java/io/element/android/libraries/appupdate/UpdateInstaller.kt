/*
 * Installs a downloaded update archive through the platform package installer. install verifies
 * the file, checks install permission and, for silent updates, the archive level, then asks
 * confirm. It then streams the file into a new session and asks confirm again before committing
 * with a broadcast to AppUpdateReceiver. Any path that creates a session but does not commit it
 * abandons that session and reports it through onAbandoned.
 */
package io.element.android.libraries.appupdate

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.util.UUID
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class UpdateInstaller(
    private val context: Context,
    private val verifier: AndroidArchiveVerifier,
) {
    /**
     * Below Android O there is no per-app install permission to check, so installing is allowed.
     */
    fun canInstall(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()

    suspend fun install(
        file: File,
        release: UpdateRelease,
        silent: Boolean,
        confirm: suspend () -> Boolean,
        onSessionStarted: (sessionId: Int, nonce: String) -> Unit = { _, _ -> },
        onAbandoned: (sessionId: Int) -> Unit = {},
    ): Boolean {
        val archive = verifier.verify(file, release)
        if (!canInstall()) return false
        if (silent) {
            // Lowest verified archive level accepted for a silent update on the running platform.
            val requiredArchive = when (Build.VERSION.SDK_INT) {
                // Example: on SDK 33 the archive must be at least Build.VERSION_CODES.R; on SDK
                // levels outside 31 to 37 a silent update is refused before any session exists.
                31, 32 -> Build.VERSION_CODES.Q
                33 -> Build.VERSION_CODES.R
                34 -> Build.VERSION_CODES.S
                35 -> Build.VERSION_CODES.TIRAMISU
                36 -> Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                37 -> Build.VERSION_CODES.VANILLA_ICE_CREAM
                else -> return false
            }
            if (archive < requiredArchive) return false
        }
        // This first confirmation comes before a session exists, so refusing here leaves nothing
        // to abandon.
        if (!confirm()) return false
        val installer = context.packageManager.packageInstaller
        val parameters = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
            setAppPackageName(context.packageName)
            setSize(file.length())
            // A silent update asks the platform to skip the user prompt; before S no preference is
            // set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setRequireUserAction(
                    if (silent) {
                        PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED
                    } else {
                        PackageInstaller.SessionParams.USER_ACTION_REQUIRED
                    }
                )
            }
        }
        val sessionId = installer.createSession(parameters)
        // Set only after commit; the finally block relies on it to abandon a session left open by
        // an exception, cancellation or a refused second confirmation.
        var committed = false
        try {
            val accepted = installer.openSession(sessionId).use { session ->
                FileInputStream(file).use { input ->
                    session.openWrite("base.apk", 0, file.length()).use { output ->
                        val buffer = ByteArray(65536)
                        while (true) {
                            // Checked for each 64 KiB chunk, so cancellation stops the copy and
                            // the finally block then abandons the session.
                            currentCoroutineContext().ensureActive()
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                        }
                        session.fsync(output)
                    }
                }
                currentCoroutineContext().ensureActive()
                // A second confirmation after the copy decides the commit, and its result is what
                // install returns.
                confirm().also { commit ->
                    if (commit) {
                        val nonce = UUID.randomUUID().toString()
                        val intent = Intent(context, AppUpdateReceiver::class.java)
                            .setAction("io.element.android.libraries.appupdate.INSTALL_RESULT")
                            .putExtra("update_nonce", nonce)
                        // FLAG_MUTABLE lets the installer add its status extras to the broadcast;
                        // the session id as request code keeps one PendingIntent per session.
                        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
                        val callback = PendingIntent.getBroadcast(context, sessionId, intent, flags)
                        // Called before commit so the caller can record the nonce before any
                        // result broadcast arrives.
                        onSessionStarted(sessionId, nonce)
                        session.commit(callback.intentSender)
                        committed = true
                    }
                }
            }
            return accepted
        } finally {
            if (!committed) {
                // Abandon failures are ignored so onAbandoned still runs and the pending exception
                // is not replaced.
                runCatching { installer.abandonSession(sessionId) }
                onAbandoned(sessionId)
            }
        }
    }
}
