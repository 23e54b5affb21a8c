// Stand-in for Appyx's integration points (com.bumble.appyx.core.integrationpoint): the tie
// between the root node and the activity that hosts it, with the state that activity saved.
package com.bumble.appyx.core.integrationpoint

import android.app.Activity
import android.os.Bundle

@Suppress("UNUSED_PARAMETER")
abstract class IntegrationPoint(savedInstanceState: Bundle?)

@Suppress("UNUSED_PARAMETER")
class ActivityIntegrationPoint(activity: Activity, savedInstanceState: Bundle?) : IntegrationPoint(savedInstanceState)
