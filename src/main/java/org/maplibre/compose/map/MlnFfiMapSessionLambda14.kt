/*
 * Releases one part of a render session, chosen by classId: close the handle, destroy the native
 * render session by its handleId, or close its mapRetention. The result of that call is returned.
 */
package org.maplibre.compose.map

import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.render.RenderSessionHandle

internal class MlnFfiMapSessionLambda14(private val handle: RenderSessionHandle, private val classId: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when(classId) {
            0 -> {
                this.handle.close()
            }
            1 -> {
                MaplibreNativeC.mln_render_session_destroy(this.handle.handleId)
            }
            else -> {
                this.handle.mapRetention.close()
            }
        }
    }
}
