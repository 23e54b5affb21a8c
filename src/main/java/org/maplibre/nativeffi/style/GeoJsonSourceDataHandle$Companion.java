/*
 * Builds a GeoJSON source data handle by passing native views of the bytes and options to the
 * native create call. Three resources are opened in nesting order: byte view, options scope, then
 * a one-slot out pointer. Each catch records its throwable, so closeFinally can add a close
 * failure as suppressed instead of replacing the original error. The resources are closed in
 * reverse order on every path.
 */
package org.maplibre.nativeffi.style;

import kotlin.jdk7.AutoCloseableKt;

import okio.Options$Companion;

import org.bytedeco.javacpp.LongPointer;
import org.maplibre.nativeffi.NativeAccess;
import org.maplibre.nativeffi.internal.javacpp.ByteArrayViewScope;
import org.maplibre.nativeffi.internal.javacpp.GeoJsonSourceOptionsScope;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;

public abstract class GeoJsonSourceDataHandle$Companion {
    public static GeoJsonSourceDataHandle create(byte[] bytes, GeoJsonSourceOptions options) {
        NativeAccess.ensureLoaded();
        ByteArrayViewScope viewScope = new ByteArrayViewScope(bytes);
        Throwable viewError = null;
        try {
            GeoJsonSourceOptionsScope optionsScope = new GeoJsonSourceOptionsScope(options);
            Throwable optionsError = null;
            try {
                // Out-parameter that receives the native handle.
                LongPointer outHandle = new LongPointer(1L);
                Throwable pointerError = null;
                try {
                    // Zeroing the slot first means a call that reports success without writing a
                    // handle leaves 0, which the check below rejects.
                    outHandle.put(0L, 0L);
                    Options$Companion.check(MaplibreNativeC.mln_geojson_source_data_create(viewScope.getView(), optionsScope.getOptions(), outHandle));
                    long handleId = outHandle.get();
                    // A zero id is rejected even after the status check passes, so no handle
                    // object is ever built around 0.
                    if (handleId == 0L) {
                        throw new IllegalArgumentException("mln_geojson_source_data_create returned the null handle");
                    }
                    // The return value is computed before the finally blocks close the out pointer
                    // and both scopes. The handle keeps only the copied id, not those resources.
                    return new GeoJsonSourceDataHandle(handleId);
                } catch (Throwable e) {
                    pointerError = e;
                    throw e;
                } finally {
                    AutoCloseableKt.closeFinally(outHandle, pointerError);
                }
            } catch (Throwable e) {
                optionsError = e;
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(optionsScope, optionsError);
            }
        } catch (Throwable e) {
            viewError = e;
            throw e;
        } finally {
            AutoCloseableKt.closeFinally(viewScope, viewError);
        }
    }
}
