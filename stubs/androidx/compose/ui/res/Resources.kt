// Stand-in for Compose UI's resource functions (androidx.compose.ui.res): they read the app's
// Android resources through the composition's Context.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getString(id, *formatArgs)

@Composable
fun painterResource(id: Int): Painter {
    val drawable = LocalContext.current.getDrawable(id)!!
    return object : Painter() {
        override val drawable = drawable
    }
}
