// Stand-in for Appyx's Plugin (com.bumble.appyx.core.plugin): a part that a node is built with.
package com.bumble.appyx.core.plugin

interface Plugin
