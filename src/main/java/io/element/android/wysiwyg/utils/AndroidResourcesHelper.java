package io.element.android.wysiwyg.utils;

import android.content.Context;

import androidx.appcompat.widget.TooltipPopup;
import androidx.camera.core.ImageCapture$1;

import coil3.ComponentRegistry$Builder;
import coil3.ImageLoader$Builder;
import coil3.memory.MemoryCacheService;
import coil3.svg.internal.AndroidSvg;

import com.caverock.androidsvg.SVG;
import com.google.android.datatransport.runtime.DaggerTransportRuntimeComponent;
import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory$InstanceHolder;
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.gms.tasks.zzaa;

import javax.inject.Provider;

/**
 * Holds a Context and builds a transport runtime component from it. The no-argument constructor
 * leaves the context null until build() checks it.
 */
public final class AndroidResourcesHelper {
    public Context context;

    public AndroidResourcesHelper(Context context) {
        // getClass() throws NullPointerException here for a null context, so the failure happens
        // at construction rather than later in build().
        context.getClass();
        this.context = context;
    }

    public AndroidResourcesHelper() {
    }

    /**
     * Stores the context without a null check. A null context is accepted here and only fails when
     * build() runs.
     */
    public AndroidResourcesHelper(Context context, boolean unused) {
        this.context = context;
    }

    /**
     * Wires up the providers of the transport runtime component around the stored context.
     */
    public DaggerTransportRuntimeComponent build() {
        Context context = this.context;
        // Fails fast with an IllegalStateException naming android.content.Context, before any
        // provider is wired.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        DaggerTransportRuntimeComponent component = new DaggerTransportRuntimeComponent();
        // DoubleCheck.provider memoizes, so each wrapped dependency is created once and then
        // shared.
        component.executorProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory$InstanceHolder.INSTANCE);
        InstanceFactory contextFactory = new InstanceFactory(context);
        component.setApplicationContextProvider = contextFactory;
        zzaa contextWrapper = new zzaa(5, contextFactory);
        component.metadataBackendRegistryProvider = DoubleCheck.provider(new AndroidSvg(9, contextFactory, contextWrapper));
        // Read back from the component so every later provider shares the same context factory.
        // The fields must be assigned before they are read here and at the reads below.
        InstanceFactory applicationContextProvider = component.setApplicationContextProvider;
        component.schemaManagerProvider = new zzaa(6, applicationContextProvider);
        Provider storeConfigProvider = DoubleCheck.provider(new MemoryCacheService(8, applicationContextProvider));
        zzaa schemaManagerProvider = component.schemaManagerProvider;
        // This single memoized event store is passed in several roles to the scheduler, uploader
        // and initializer, so they all share one store.
        Provider eventStoreProvider = DoubleCheck.provider(new AndroidSvg(10, schemaManagerProvider, storeConfigProvider));
        component.sQLiteEventStoreProvider = eventStoreProvider;
        ImageCapture$1 clockProvider = new ImageCapture$1(25);
        SVG schedulerProvider = new SVG(applicationContextProvider, eventStoreProvider, clockProvider, 18);
        Provider executorProvider = component.executorProvider;
        Provider metadataBackendRegistryProvider = component.metadataBackendRegistryProvider;
        ComponentRegistry$Builder schedulerBuilder = new ComponentRegistry$Builder(executorProvider,
                metadataBackendRegistryProvider, schedulerProvider, eventStoreProvider, eventStoreProvider);
        TooltipPopup uploader = new TooltipPopup(applicationContextProvider, metadataBackendRegistryProvider,
                eventStoreProvider, schedulerProvider, executorProvider, eventStoreProvider, eventStoreProvider, 5);
        ImageLoader$Builder workInitializer = new ImageLoader$Builder(executorProvider, eventStoreProvider,
                schedulerProvider, eventStoreProvider);
        // Built last because it needs the scheduler builder, uploader and work initializer, which
        // in turn need every provider above.
        component.transportRuntimeProvider = DoubleCheck.provider(new SVG(schedulerBuilder, uploader, workInitializer, 16));
        return component;
    }
}
