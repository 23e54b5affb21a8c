// Stand-in for Appyx's Plugin (com.bumble.appyx.core.plugin): a value handed to a node when it is
// built, such as its inputs.
package com.bumble.appyx.core.plugin

interface Plugin
