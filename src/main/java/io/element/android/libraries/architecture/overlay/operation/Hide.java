/*
 * Defines a stateless Appyx operation that moves the active element of a back-stack state to
 * DESTROYED and leaves every other element as it is. isApplicable checks that some element targets
 * ACTIVE, and invoke throws when no active index is found. Parceling and equality carry no data,
 * so all Hide instances are interchangeable.
 */
package io.element.android.libraries.architecture.overlay.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumble.appyx.core.navigation.NavElement;
import com.bumble.appyx.core.navigation.Operation;
import com.bumble.appyx.navmodel.backstack.BackStack;
import com.bumble.appyx.navmodel.backstack.BackStackExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

// Navigation operation that hides the active element
public final class Hide implements Operation {
    /**
     * Reading consumes the single int that writeToParcel writes, which keeps the parcel position
     * aligned; the value itself is ignored.
     */
    public static final Parcelable.Creator<Hide> CREATOR = new Parcelable.Creator<Hide>() {
        @Override
        public Hide createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new Hide();
        }

        @Override
        public Hide[] newArray(int size) {
            return new Hide[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by exact class only, which matches the constant hashCode, because the
        // operation has no fields.
        Class otherClass = other != null ? other.getClass() : null;
        return Hide.class.equals(otherClass);
    }

    @Override
    public final int hashCode() {
        return Hide.class.hashCode();
    }

    @Override
    public final Object invoke(Object state) {
        List elements = (List) state;
        // An index of -1 means no element is active. Otherwise the list is rebuilt in the same
        // order, and only the element at that position is transitioned, e.g. for two elements with
        // the active one at index 1, only the second is moved to DESTROYED.
        int activeIndex = BackStackExtKt.getActiveIndex(elements);
        if (activeIndex != -1) {
            ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elements, 10));
            Iterator iterator = elements.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // The index only goes negative after int overflow, which the Kotlin helper reports
                // as an error.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                NavElement element = (NavElement) next;
                if (index == activeIndex) {
                    element = element.transitionTo(BackStack.State.DESTROYED, this);
                }
                result.add(element);
                index = nextIndex;
            }
            return result;
        }
        // With no active element there is nothing to hide.
        throw new IllegalStateException("Nothing to hide, state=" + elements);
    }

    @Override
    public final boolean isApplicable(List state) {
        if (!state.isEmpty()) {
            Iterator iterator = state.iterator();
            while (iterator.hasNext()) {
                // Returns true as soon as one element's target state is ACTIVE; an empty list
                // gives false.
                if (((NavElement) iterator.next()).targetState == BackStack.State.ACTIVE) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }
}
