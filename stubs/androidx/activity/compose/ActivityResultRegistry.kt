// Stand-in for AndroidX Activity's Compose result launcher (androidx.activity.compose): a launcher
// that starts the contract's intent for a result from the hosting activity, and hands the parsed
// result to the latest onResult while it stays in the composition.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val activity = LocalContext.current as ComponentActivity
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    val launcher = remember(activity) { ManagedActivityResultLauncher(activity, { currentContract.value }) { currentOnResult.value(it) } }
    DisposableEffect(launcher) { onDispose { activity.unregisterForResult(launcher.requestCode) } }
    return launcher
}

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val activity: ComponentActivity,
    private val contract: () -> ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
) {
    internal val requestCode = activity.registerForResult { resultCode, data -> onResult(contract().parseResult(resultCode, data)) }

    fun launch(input: I) = activity.startActivityForResult(contract().createIntent(activity, input), requestCode)
}
