// Stand-in for Compose UI's visual transformations (androidx.compose.ui.text.input): how a text
// field shows its text; the TextField stand-in hides a password's.
package androidx.compose.ui.text.input

interface VisualTransformation {
    companion object {
        val None: VisualTransformation = object : VisualTransformation {}
    }
}

class PasswordVisualTransformation : VisualTransformation
