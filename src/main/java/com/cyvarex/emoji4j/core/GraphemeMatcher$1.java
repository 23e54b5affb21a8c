/*
 * One class serves several interfaces, with classId and limit choosing the behaviour. It gives a
 * digit-count parse error message, a duration-based animation spec that jumps from the initial to
 * the target value after limit milliseconds, an image size capped at limit on its longer side, and
 * a property delegate that reads an array map at index limit.
 */
package com.cyvarex.emoji4j.core;

import android.util.Size;

import androidx.camera.camera2.pipe.CameraGraph$RepeatingRequestRequirementsBeforeCapture$CompletionBehavior;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

import com.cyvarex.emoji4j.core.grapheme.Emoji;

import kotlin.math.MathKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

import kotlinx.datetime.internal.format.parser.NumberConsumptionError;

public final class GraphemeMatcher$1 implements VectorizedDurationBasedAnimationSpec, NumberConsumptionError{
    public final int classId;

    public final int limit;
    public GraphemeMatcher$1(int limit, CameraGraph$RepeatingRequestRequirementsBeforeCapture$CompletionBehavior completion) {
        classId = 1;
        this.limit = limit;
    }

    @Override
    public String errorMessage() {
        // classId 6 gives the at-least message; every other id, including the 1, 5 and 0 set by
        // the constructors, gives the at-most message.
        switch (classId) {
            case 6 -> {
                final StringBuilder sb = new StringBuilder("expected at least ");
                sb.append(this.limit);
                sb.append(" digits");
                return sb.toString();
            }
            default -> {
                final StringBuilder digits = new StringBuilder("expected at most ");
                digits.append(this.limit);
                digits.append(" digits");
                return digits.toString();
            }
        }
    }

    @Override
    public int getDelayMillis() {
        return limit;
    }

    @Override
    public int getDurationMillis() {
        return 0;
    }

    public Size getOutputSize(Size size) {
        // Caps the longer side at limit and scales the shorter side by the aspect ratio. For
        // example, 4000x3000 with limit 1920 gives a ratio of 1.333 and a result of 1920x1440; a
        // square keeps both sides at min(side, limit).
        final int limitSize = Math.min(size.getWidth() > size.getHeight()?size.getWidth() : size.getHeight(), limit);
        float ratio = (float) (size.getWidth() > size.getHeight()?size.getWidth() : size.getHeight()) /
                (size.getWidth() > size.getHeight()?size.getHeight() : size.getWidth());
        if (size.getWidth() > size.getHeight()){
            return new Size(limitSize, MathKt.roundToInt(limitSize / ratio));
        }else {
            return new Size(MathKt.roundToInt(limitSize / ratio), limitSize);
        }
    }

    public Object getValue(Object thisRef, KProperty property) {
        TypeAttributes _this = (TypeAttributes) thisRef;
        return _this.arrayMap.get(limit);
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // limit is taken in milliseconds: with 300, a play time under 300,000,000 ns returns the
        // initial value and anything later returns the target.
        if (playTimeNanos < limit*1000000L){
            return initialValue;
        }else
            return targetValue;
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Velocity passes through unchanged, since the value jumps rather than moves.
        return initialVelocity;
    }

    public GraphemeMatcher$1(KClass<?> messageType, int limit){
        classId = 5;
        this.limit = limit;
    }
    public GraphemeMatcher$1(int limit, int classId){
        this.classId = classId;
        this.limit = limit;
    }
    public GraphemeMatcher$1(int classId, int limit, String val, Emoji ver){
        // Ignores its classId argument and always stores 0.
        this.classId = 0;
        this.limit = limit;
    }
}
