/*
 * Checks the round trip of the attachment picker's diagnostics. AttachmentPickerDiagnostic writes
 * tagged lines into the bug reporter's log file, and the reader parses them back into a versioned
 * report. The first test runs five attempts and expects only the last four. Each attempt is
 * reduced to its stages, with the mime type lowered to its top-level kind and the exception cut to
 * its simple class name. The second test feeds a hand-written log file to
 * readAttachmentDiagnostics to check which lines are dropped.
 */
package io.element.android.features.rageshake.impl.bugreport

import io.element.android.features.messages.impl.AttachmentPickerDiagnostic
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowProcess
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AttachmentDiagnosticsReaderTest {
    @Test
    fun `attempts logged by the picker come back from the log files as the last four`() {
        ShadowProcess.setPid(4242) // Robolectric's own pid is 0, which the parser refuses
        val bugReporter = DefaultBugReporter(RuntimeEnvironment.getApplication())
        // Each attempt's number is read back from the last log line, the token after attempt= up
        // to the next space, so the expected report needs no assumption about numbering.
        val attempts = (1..5).map {
            AttachmentPickerDiagnostic.begin()
            AttachmentPickerDiagnostic.markPreview("PREVIEW_VIEW") // dropped: no preview requested yet
            AttachmentPickerDiagnostic.previewRequested(count = 2)
            // The exception message must not reach the report: only IOException appears below, and
            // IMAGE/PNG becomes image.
            AttachmentPickerDiagnostic.mark("PICKER_RESULT", index = 0, mimeType = "IMAGE/PNG", failure = java.io.IOException("secret"))
            AttachmentPickerDiagnostic.finish("ATTEMPT_END")
            File(bugReporter.logDirectory(), "logs").readLines().last().substringAfter("attempt=").substringBefore(' ').toInt()
        }
        AttachmentPickerDiagnostic.mark("PICKER_RESULT") // dropped: no attempt is active

        val report = runBlocking { AttachmentDiagnosticsReader(bugReporter, CoroutineDispatchers(Dispatchers.IO)).read() }.getOrThrow()

        // drop(1) keeps the last four attempts; each gives four lines in the order they were
        // written, without the early markPreview.
        val expected = attempts.drop(1).flatMap { attempt ->
            listOf(
                "v=1 pid=4242 attempt=$attempt stage=PICKER_LAUNCH",
                "v=1 pid=4242 attempt=$attempt stage=NAV_REQUEST count=2",
                "v=1 pid=4242 attempt=$attempt stage=PICKER_RESULT index=0 mime=image error=IOException",
                "v=1 pid=4242 attempt=$attempt stage=ATTEMPT_END",
            )
        }
        // A header line followed by every entry, joined with newlines and with no trailing
        // newline.
        assertEquals((listOf("GO-GA attachment diagnostics v1") + expected).joinToString("\n"), report)
    }

    @Test
    fun `other lines are skipped, unknown errors are masked and an empty directory gives null`() {
        val directory = Files.createTempDirectory("logs").toFile()
        // An empty directory gives null rather than a bare header.
        assertNull(readAttachmentDiagnostics(directory))
        // Only the FACTORY_THROW entry survives. Untagged text, an unknown stage, pid 0 and a line
        // with a tab are skipped. The unknown SecretException becomes OtherException, and the text
        // after it is dropped.
        File(directory, "logs.1").writeText(
            listOf(
                "I [App] started",
                "I [GoGaAttachDiag] v=1 pid=7 attempt=1 stage=UNKNOWN_STAGE",
                "I [GoGaAttachDiag] v=1 pid=0 attempt=1 stage=ATTEMPT_END",
                "I [GoGaAttachDiag] v=1 pid=7 attempt=1 stage=FACTORY_THROW error=SecretException | AttachmentPickerDiagnostic.kt:12",
                "I [GoGaAttachDiag] v=1 pid=7 attempt=1 stage=ATTEMPT_END\tinjected",
            ).joinToString("\n"),
        )
        // A file with this name is not read, so attempt 2 never appears.
        File(directory, "other.txt").writeText("I [GoGaAttachDiag] v=1 pid=7 attempt=2 stage=ATTEMPT_END")
        assertEquals(
            "GO-GA attachment diagnostics v1\nv=1 pid=7 attempt=1 stage=FACTORY_THROW error=OtherException",
            readAttachmentDiagnostics(directory),
        )
    }
}
