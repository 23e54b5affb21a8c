/*
 * Deferred constructor for a BlockRenderer: invoke reads two ints from the shared builder and
 * takes the stored drawable, and kind picks which of two BlockRenderer constructors receives them.
 */
package io.element.android.wysiwyg.view.inlinebg;

import android.graphics.drawable.Drawable;

import com.google.firebase.components.Component$Builder;

import kotlin.jvm.functions.Function0;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

public final class SpanBackgroundHelper$$ExternalSyntheticLambda0 implements Function0 {

    // Selects which BlockRenderer constructor is used.
    public final int kind;

    public final Component$Builder builder;

    public final Drawable drawable;

    public SpanBackgroundHelper$$ExternalSyntheticLambda0(Component$Builder builder, Drawable drawable, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.drawable = drawable;
    }

    @Override
    public Object invoke() {
        switch (kind) {

            case 0:
                // The builder fields are read each time invoke runs, not when this object is
                // built, so changes made to the builder in between are seen.
                int verticalGapPx = builder.instantiation;
                int cornerRadius = builder.type;
                if (this.drawable != null) {
                    return new BlockRenderer(verticalGapPx, cornerRadius, this.drawable);
                }

                // With a null drawable no renderer is built: the message goes to the helper and
                // invoke returns null.
                _UtilJvmKt$$ExternalSyntheticLambda0.m$1("Required value was null.");
                return null;

            // Every kind other than 0 lands here, including negatives.
            default:
                int instantiation = builder.instantiation;
                int type = builder.type;
                if (this.drawable != null) {
                    // Same inputs as case 0 but in a different order: drawable first, then
                    // instantiation and type.
                    return new BlockRenderer(this.drawable, instantiation, type);
                }

                _UtilJvmKt$$ExternalSyntheticLambda0.m$1("Required value was null.");
                return null;

        }
    }
}
