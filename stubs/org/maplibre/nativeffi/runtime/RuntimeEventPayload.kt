// Stand-in for the MapLibre native bindings' runtime event payload type, which can't be had.
package org.maplibre.nativeffi.runtime

/** What a runtime event carries; the first commit's RuntimeEventPayload$* classes are its cases. */
interface RuntimeEventPayload

/** Which runtime events are delivered, as the native bit mask. */
data class RuntimeEventMask(val value: Long)
