// Stand-in for the chat SDK's room history visibility type, which can't be had: the base of the
// first commit's HistoryVisibility$Joined, $Invited, $Shared, $WorldReadable and $Custom.
package org.gallarel.rustcomponents.sdk;

/**
 * Who can read a room's history.
 */
public abstract class HistoryVisibility {
}
