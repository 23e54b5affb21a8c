// Stand-in for MapLibre Compose's style expression type, which can't be had; only its name is used.
package org.maplibre.compose.expressions.ast

interface Expression<out T>
