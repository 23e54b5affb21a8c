// Stand-in for Appyx's PopBackPressHandler (com.bumble.appyx.navmodel.backstack.backpresshandler):
// a back press pops the active element. The callers give it the optimiser's class id.
package com.bumble.appyx.navmodel.backstack.backpresshandler

class PopBackPressHandler(private val classId: Int)
