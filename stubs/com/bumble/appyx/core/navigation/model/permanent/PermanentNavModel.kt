// Stand-in for Appyx's PermanentNavModel (com.bumble.appyx.core.navigation.model.permanent): it
// holds the targets of a parent node's permanent children; no flow of this build shows any.
package com.bumble.appyx.core.navigation.model.permanent

class PermanentNavModel<T : Any>(val navTargets: Set<T>, savedStateMap: Map<String, Any?>?)
