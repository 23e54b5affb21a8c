// Stand-in for the rich text editor library's EditorEditText (io.element.android.wysiwyg), whose
// native editing core can't be had: the rich editor's text field, an EditText of plain text.
package io.element.android.wysiwyg

import android.content.Context
import android.widget.EditText

class EditorEditText(context: Context) : EditText(context)
