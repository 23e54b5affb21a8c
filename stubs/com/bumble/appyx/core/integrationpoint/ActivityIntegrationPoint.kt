// Stand-in for Appyx's integration points (com.bumble.appyx.core.integrationpoint): the tie
// between the root node and the activity that hosts it, with the state that activity saved.
package com.bumble.appyx.core.integrationpoint

import android.app.Activity
import android.os.Bundle

abstract class IntegrationPoint(val savedInstanceState: Bundle?)

class ActivityIntegrationPoint(val activity: Activity, savedInstanceState: Bundle?) : IntegrationPoint(savedInstanceState)
