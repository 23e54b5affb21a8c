package io.element.android.libraries.mediapickers.impl

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/** Gives the screens their media, file and camera pickers. */
class DefaultPickerProvider(private val context: Context) {
    /** A file picker for [mimeType]: launching it lets the user pick a file, whose URI (or null) goes to [onResult]. */
    @Composable
    fun registerFilePicker(mimeType: String, onResult: (Uri?) -> Unit): () -> Unit {
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onResult)
        return { launcher.launch(mimeType) }
    }
}
