// Stand-in for Compose foundation's keyboard actions (androidx.compose.foundation.text): what a
// text field does when the keyboard's action key (Done) is pressed.
package androidx.compose.foundation.text

interface KeyboardActionScope

class KeyboardActions(val onDone: (KeyboardActionScope.() -> Unit)? = null) {
    companion object {
        val Default = KeyboardActions()
    }
}
