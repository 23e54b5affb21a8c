// Stand-in for Appyx's Plugin (com.bumble.appyx.core.plugin): what a node is built with
// besides its BuildContext.
package com.bumble.appyx.core.plugin

interface Plugin
