// Stand-in for Appyx's BuildContext (com.bumble.appyx.core.modality): what a node is built
// with, here the state saved for it.
package com.bumble.appyx.core.modality

class BuildContext(val savedStateMap: Map<String, Any?>?) {
    companion object {
        fun root(savedStateMap: Map<String, Any?>?): BuildContext = BuildContext(savedStateMap)
    }
}
