package io.element.android.libraries.imagepacks

import android.content.Context
import android.util.AtomicFile
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.io.File

internal class DraftImageBindingsStore(
    private val context: Context,
    private val dispatchers: CoroutineDispatchers,
) {
    private val mutex = Mutex()

    private val directory by lazy {
        // Created once, on first use.
        File(context.filesDir, COMPOSER_IMAGE_BINDINGS_DIRECTORY).also { it.mkdirs() }
    }

    fun atomic(scope: ImageDraftScope): AtomicFile {
        // The file name is derived from every part of the scope, with a missing thread as an empty string.
        val digest = ImageDraftScope.hash(
            listOf(
                scope.session,
                scope.device,
                scope.room,
                scope.thread ?: "",
                scope.volatile_.toString(),
            )
        )
        // Equal scopes always map to the same file, so save, delete and clear reach one record.
        return AtomicFile(File(directory, "$digest.json"))
    }

    suspend fun save(scope: ImageDraftScope, text: String, bindings: ComposerImageBindings) = withContext(dispatchers.io) {
        writeBindings(bindings, scope, text)
    }

    fun delete(scope: ImageDraftScope) {
        val file = atomic(scope)
        file.delete()
        // AtomicFile.delete also removes its ".new" and ".bak" siblings, so a leftover of any of
        // the three could still be read back; throwing an IllegalStateException keeps a failed
        // clear from passing silently.
        if (file.baseFile.exists() || File("${file.baseFile.path}.bak").exists() || File("${file.baseFile.path}.new").exists()) {
            error("Image draft metadata could not be cleared")
        }
    }

    suspend fun clear(scope: ImageDraftScope) {
        withContext(dispatchers.io) {
            clearScope(scope)
        }
    }
}
