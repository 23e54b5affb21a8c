package org.gallarel.rustcomponents.sdk;

import kotlin.io.TextStreamsKt;

/**
 * Describes who can access a room's history.
 */
public final class HistoryVisibility$Invited extends TextStreamsKt {
    /**
     * Single shared instance; this case carries no data of its own.
     */
    public static final HistoryVisibility$Invited INSTANCE = new HistoryVisibility$Invited();
}
