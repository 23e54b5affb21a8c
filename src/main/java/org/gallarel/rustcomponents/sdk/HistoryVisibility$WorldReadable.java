package org.gallarel.rustcomponents.sdk;

/**
 * Describes who can access a room's history.
 */
public final class HistoryVisibility$WorldReadable extends HistoryVisibility {
    /**
     * Single shared instance; this case carries no data of its own.
     */
    public static final HistoryVisibility$WorldReadable INSTANCE = new HistoryVisibility$WorldReadable();
}
