/*
 * Wraps a native wake source id whose lifetime is tracked by the core object. The constructor
 * registers the wrapper with HandleLeakCleaner, and close delegates to the core's closeOnce.
 * signal counts an active use around a liveness check and the native signal call.
 */
package org.maplibre.nativeffi.runtime;

import okhttp3.internal.connection.RealConnectionPool;

import okio.Options$Companion;
import okio.internal.ResourceFileSystem$$ExternalSyntheticLambda0;

import org.maplibre.compose.style.MlnFfiStyleBinding$$ExternalSyntheticLambda1;
import org.maplibre.nativeffi.NativeAccess;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;
import org.maplibre.nativeffi.internal.lifecycle.HandleLeakCleaner;
import org.maplibre.nativeffi.internal.lifecycle.UnreachableActions;

import retrofit2.Retrofit;

public final class WakeSource implements AutoCloseable {
    public final long sourceId;
    public final Retrofit core;

    public WakeSource(long sourceId) {
        this.sourceId = sourceId;
        this.core = new Retrofit("WakeSource", sourceId);
        UnreachableActions reportActions = HandleLeakCleaner.leakReportActions;
        HandleLeakCleaner.register(this, (RealConnectionPool) this.core.baseUrl);
    }

    @Override
    public final void close() {
        this.core.closeOnce(new ResourceFileSystem$$ExternalSyntheticLambda0(10, this),
            new MlnFfiStyleBinding$$ExternalSyntheticLambda1(2));
    }

    public final void signal() {
        NativeAccess.ensureLoaded();
        // The active-use count is raised before requireLive and lowered in finally, so it returns
        // to its prior value even when the liveness check or the native call throws.
        this.core.addActiveUse(1);
        try {
            this.core.requireLive();
            // The native result goes to Options$Companion.check instead of being discarded.
            Options$Companion.check(MaplibreNativeC.mln_wake_source_signal(this.sourceId));
        } finally {
            this.core.addActiveUse(-1);
        }
    }
}
