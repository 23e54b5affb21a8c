// Stand-in for Appyx's BuildContext (com.bumble.appyx.core.modality): what a node is built
// with, here the state saved for it and the Context of the host that shows it.
package com.bumble.appyx.core.modality

import android.content.Context

class BuildContext(val savedStateMap: Map<String, Any?>?, val context: Context? = null)
