// Stand-in for Appyx's PermanentNavModel (com.bumble.appyx.core.navigation.model.permanent): the
// targets of a parent node whose children stay built, whatever its other models show.
package com.bumble.appyx.core.navigation.model.permanent

class PermanentNavModel<T : Any>(val navTargets: Set<T>, savedStateMap: Map<String, Any?>?)
