/*
 * Defines a navigation model whose elements carry back-stack states and use back-stack screen
 * resolution. It starts with no elements, so nothing is shown until an operation adds one, and its
 * key is this class's qualified name.
 */
package io.element.android.libraries.architecture.overlay;

import com.bumble.appyx.core.navigation.BaseNavModel;
import com.bumble.appyx.navmodel.backstack.BackStack;
import com.bumble.appyx.navmodel.backstack.BackStackOnScreenResolver;
import com.bumble.appyx.navmodel.backstack.backpresshandler.PopBackPressHandler;
import io.element.android.x.merged.zzaa;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

// Nav model that shows a child node above the rest
public final class Overlay<T> extends BaseNavModel<T, BackStack.State> {
    /**
     * The map argument is handed to the base model unchanged, and back presses go through
     * PopBackPressHandler.
     */
    public Overlay(Map map) {
        super(new PopBackPressHandler(1), new zzaa(3), BackStackOnScreenResolver.INSTANCE, requireQualifiedName(),
                map);
    }

    // The nav model key is the qualified name of this class
    private static String requireQualifiedName() {
        String qualifiedName = Reflection.getOrCreateKotlinClass(Overlay.class).getQualifiedName();
        // Kotlin reflection yields no qualified name for local or anonymous classes; failing here
        // keeps the model from being built without a key.
        if (qualifiedName == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return qualifiedName;
    }

    @Override
    public final List getInitialElements() {
        return EmptyList.INSTANCE;
    }
}
