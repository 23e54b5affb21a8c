/*
 * Owns a native GeoJSON source data handle id. The constructor registers it with
 * HandleLeakCleaner, and close delegates to the core's closeOnce. Callers reach the raw id only
 * through withNativeHandle, which counts an active use while the action runs.
 */
package org.maplibre.nativeffi.style;

import kotlin.jvm.functions.Function1;

import okhttp3.internal.connection.RealConnectionPool;

import okio.internal.ResourceFileSystem$$ExternalSyntheticLambda0;

import org.maplibre.compose.style.MlnFfiStyleBinding$$ExternalSyntheticLambda1;
import org.maplibre.nativeffi.internal.lifecycle.HandleLeakCleaner;
import org.maplibre.nativeffi.internal.lifecycle.UnreachableActions;

import retrofit2.Retrofit;

public final class GeoJsonSourceDataHandle implements AutoCloseable {
    public final long handleId;
    public final Retrofit core;

    public GeoJsonSourceDataHandle(long handleId) {
        this.handleId = handleId;
        this.core = new Retrofit("GeoJsonSourceDataHandle", handleId);
        UnreachableActions reportActions = HandleLeakCleaner.leakReportActions;
        HandleLeakCleaner.register(this, (RealConnectionPool) this.core.baseUrl);
    }

    @Override
    public final void close() {
        this.core.closeOnce(new ResourceFileSystem$$ExternalSyntheticLambda0(11, this),
            new MlnFfiStyleBinding$$ExternalSyntheticLambda1(2));
    }

    public final void withNativeHandle$maplibre_native_ffi_bindings_kotlin(Function1 action) {
        this.core.addActiveUse(1);
        try {
            this.core.requireLive();
            // requireLive runs before the action, so the id is passed only after the core's
            // liveness check succeeds. The use count is lowered in finally even if the action
            // throws.
            action.invoke(this.handleId);
        } finally {
            this.core.addActiveUse(-1);
        }
    }
}
