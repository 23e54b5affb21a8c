/*
 * A room-history visibility value that carries an arbitrary string, and is compared, hashed and
 * printed by that string alone.
 */
package org.gallarel.rustcomponents.sdk;

/**
 * Describes who can access a room's history.
 */
public final class HistoryVisibility$Custom extends HistoryVisibility {
    private final String repr;

    public HistoryVisibility$Custom(String repr) {
        this.repr = repr;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Any other subclass, or null, is unequal; a null repr would make this line and
            // hashCode throw.
            return o instanceof HistoryVisibility$Custom && repr.equals(((HistoryVisibility$Custom) o).repr);
        }
        return true;
    }

    public final String getRepr() {
        return this.repr;
    }

    @Override
    public final int hashCode() {
        return this.repr.hashCode();
    }

    @Override
    public final String toString() {
        return "Custom(repr=" + this.repr + ')';
    }
}
