/*
 * Exercises RecoveryExportController, which drives creating a recovery key and exporting it to a
 * file the user picks. It runs against an SQLite-backed DatabaseRecoveryExportStore and an SDK
 * Client. The stage shown to the user is derived by recoverySetupStage from the controller's state
 * flows, so tests assert on that stage rather than on single flags. Every store() call opens the
 * same database file, so a later store sees what an earlier one persisted. The last test checks
 * the account-page URL filter on its own.
 */
package io.element.android.features.securebackup.impl.setup

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.mediaupload.impl.ImageCompressor
import io.element.android.libraries.sessionstorage.api.RecoveryExportOwner
import io.element.android.libraries.sessionstorage.api.RecoveryExportPhase
import io.element.android.libraries.sessionstorage.impl.DatabaseRecoveryExportStore
import io.element.android.libraries.sessionstorage.impl.impl.SessionDatabaseImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecoveryExportControllerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined)
    private val sdk = Client("@alice:example.org", "DEVICE")
    private val owner = RecoveryExportOwner("@alice:example.org", "DEVICE")

    private fun store(): DatabaseRecoveryExportStore {
        val driver = AndroidSqliteDriver(SessionDatabaseImpl.Schema, context, "session.db")
        // INSERT OR IGNORE lets every store() call run this on the same database without failing
        // on the row already there. Only user and device are bound; token and homeserver are fixed
        // literals.
        driver.execute(null, "INSERT OR IGNORE INTO SessionData (userId, deviceId, accessToken, homeserverUrl) VALUES (?, ?, 't', 'h')", 2) {
            bindString(0, owner.userId)
            bindString(1, owner.deviceId)
        }
        return DatabaseRecoveryExportStore(SessionDatabaseImpl(driver), dispatchers)
    }

    /**
     * Each controller gets a fresh unconfined supervisor scope, so launched work runs at once and
     * the returned jobs can be joined.
     */
    private fun controller(store: DatabaseRecoveryExportStore = store()) = RecoveryExportController(
        RustMatrixClient(sdk),
        store,
        ImageCompressor(context, dispatchers),
        CoroutineScope(SupervisorJob() + Dispatchers.Unconfined),
    )

    /**
     * Reads each flow's current value, so the stage reflects the moment of the call.
     */
    private fun RecoveryExportController.stage() =
        recoverySetupStage(loaded.value, busy.value, retryPersistence.value, record.value, recoveryState.value, false)

    @Test
    fun `an interrupted generation is replaced only when confirmed`() = runBlocking {
        val store = store()
        // Persists a record with operation id lost and both flags false before any controller
        // exists.
        store.transaction(owner, store.EnsureRecord(owner, false, false, "lost"))
        val controller = controller(store)
        assertEquals(RecoverySetupStage.Interrupted, controller.stage())
        // Without replaceExisting, the interrupted record is kept and the attempt ends in error;
        // dismissError clears that before the retry.
        controller.create(replaceExisting = false).join()
        assertTrue(controller.error.value)
        controller.dismissError()
        controller.create(replaceExisting = true, changingRecoveryKey = true).join()
        // A confirmed replacement writes a new operation id and leaves the key waiting for export.
        assertNotEquals("lost", controller.record.value!!.operationId)
        assertEquals(RecoverySetupStage.KeyPending, controller.stage())
    }

    @Test
    fun `a cancelled file request keeps the key and refuses its late result`() = runBlocking {
        val controller = controller()
        controller.create(replaceExisting = false).join()
        controller.requestFile().join()
        val request = controller.pickerRequest.value!!
        // A null result cancels the picker: the attempt id is cleared and the key stays pending.
        controller.fileResult(request, null).join()
        assertNull(controller.record.value!!.pickerAttemptId)
        assertEquals(RecoverySetupStage.KeyPending, controller.stage())
        // The same request answered later, now with a file, is rejected: an error is raised, and
        // the phase read through a fresh store is still KEY_PENDING.
        controller.fileResult(request, "content://docs/key.txt").join()
        assertTrue(controller.error.value)
        assertEquals(RecoveryExportPhase.KEY_PENDING, store().get(owner)!!.phase)
    }

    @Test
    fun `only an https page on the account host, on its default port, without user info or fragment, is opened as the account page`() {
        assertTrue(isOwnAccountManagementUrl("https://login.example/account/"))
        // Each rejected case breaks one rule: another host, plain http, a non-default port, user
        // info, a fragment, or null.
        listOf("https://auth.messenger.example/account/", "http://login.example/account/", "https://login.example:8443/", "https://me@login.example/", "https://login.example/#x", null)
            .forEach { assertFalse(it, isOwnAccountManagementUrl(it)) }
    }
}
