// Stand-in for Appyx's Plugin (com.bumble.appyx.core.plugin): something handed to a node when
// it is built.
package com.bumble.appyx.core.plugin

interface Plugin
