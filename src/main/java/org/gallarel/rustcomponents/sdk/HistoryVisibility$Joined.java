package org.gallarel.rustcomponents.sdk;

/**
 * Describes who can access a room's history.
 */
public final class HistoryVisibility$Joined extends HistoryVisibility {
    /**
     * Single shared instance; this case carries no data of its own.
     */
    public static final HistoryVisibility$Joined INSTANCE = new HistoryVisibility$Joined();
}
