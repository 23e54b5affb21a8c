// Stand-in for Material 3's TextField (androidx.compose.material3): an EditText that shows [value]
// and hands each edit of the user to [onValueChange] (not the value it is given); a password
// transformation hides what is typed; the keyboard's Done key runs the keyboard actions' onDone.
package androidx.compose.material3

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ViewNode
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    val onChange by rememberUpdatedState(onValueChange)
    val actions by rememberUpdatedState(keyboardActions)
    ViewNode(
        factory = { context ->
            EditText(context).apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable) {
                        if (tag !== GIVEN_VALUE) onChange(s.toString())
                    }
                })
                setOnEditorActionListener { _, action, _ ->
                    val onDone = actions.onDone?.takeIf { action == EditorInfo.IME_ACTION_DONE } ?: return@setOnEditorActionListener false
                    onDone(object : KeyboardActionScope {})
                    true
                }
            }
        },
        modifier = modifier,
        update = {
            set(value) {
                if (text.toString() != it) {
                    tag = GIVEN_VALUE
                    setText(it)
                    tag = null
                }
            }
            set(visualTransformation) {
                inputType = InputType.TYPE_CLASS_TEXT or
                    if (it is PasswordVisualTransformation) InputType.TYPE_TEXT_VARIATION_PASSWORD else 0
            }
        },
    )
}

/** Marks the field while it shows the value that it is given. */
private val GIVEN_VALUE = Any()
