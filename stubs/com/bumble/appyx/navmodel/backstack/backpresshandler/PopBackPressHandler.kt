// Stand-in for Appyx's PopBackPressHandler (com.bumble.appyx.navmodel.backstack.backpresshandler):
// handed to a navigation model with the optimiser's class id; it handles nothing itself: a back
// press reaches the flows through Node.handleBackPress, and a flow pops its own back stack.
package com.bumble.appyx.navmodel.backstack.backpresshandler

class PopBackPressHandler(private val classId: Int)
