/*
 * Implements one Kotlin one-argument lambda whose body is chosen by an integer fixed at
 * construction, with each body closing over a single string. Most bodies set Compose accessibility
 * semantics on a SemanticsPropertyReceiver, such as test tags, content descriptions, headings,
 * focus, role, traversal order or click. Other bodies are predicates that test a room id set, a
 * room member, an emoji or a slash command against the string, and two bind the string into a
 * SQLDelight statement. The caller must pass an argument of the type its chosen branch casts to,
 * or a ClassCastException is thrown. Semantics branches return Unit, and predicate branches return
 * a boxed Boolean.
 */
package io.element.android.libraries.testtags;

import androidx.compose.ui.semantics.SemanticsNodeKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.cash.sqldelight.driver.android.AndroidStatement;

import io.element.android.emojibasebindings.Emoji;
import io.element.android.features.roomdetails.impl.members.RoomMemberWithIdentityState;
import io.element.android.libraries.matrix.api.core.RoomId;
import io.element.android.libraries.matrix.api.room.RoomMember;
import io.element.android.libraries.slashcommands.impl.Command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlinx.collections.immutable.ImmutableList;

public final class ComposeLambda implements Function1 {
    /**
     * Selects the branch of invoke. Values 0 to 28 pick a numbered case, and any other value falls
     * through to the default clickable branch.
     */
    public final int classId;
    /**
     * The captured string. Only cases 14, 15 and 18 check it for null and skip the call when it is
     * null, and case 17 replaces null with an empty string. Cases 3, 11, 19 and 28 use it in
     * string operations directly.
     */
    public final String value;

    /**
     * The parameters come string first, then id, which is the reverse of the field order, so
     * callers must keep this order when creating an instance.
     */
    public ComposeLambda(String str, int id) {
        this.classId = id;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both fields are read into locals once, so every branch shares the same id and string for
        // this call.
        int i = this.classId;
        String str = this.value;
        switch (i) {
            case 0:
                SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) obj;
                // Setting TestTagsAsResourceId to true alongside the tag makes the tag visible as
                // a resource id to UI automation outside Compose's own test APIs.
                SemanticsPropertiesKt.setTestTag($this$semantics, str);
                SemanticsPropertyKey key = SemanticsNodeKt.TestTagsAsResourceId;
                $this$semantics.set(key, Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                SemanticsPropertyReceiver $this$semantics2 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics2, str);
                return Unit.INSTANCE;
            case 2:
                SemanticsPropertyReceiver $this$semantics3 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics3, str);
                return Unit.INSTANCE;
            case 3:
                Set allRoomIds = (Set) obj;
                // The string is wrapped as a RoomId and looked up in the given set, so the result
                // depends on the set's contains and RoomId equality. The returned boolean is
                // autoboxed to satisfy the Object return type.
                RoomId aboutToRemove = new RoomId(str);
                return allRoomIds.contains(aboutToRemove);
            case 4:
                SemanticsPropertyReceiver $this$semantics4 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading($this$semantics4);
                SemanticsPropertiesKt.setContentDescription($this$semantics4, str);
                return Unit.INSTANCE;
            case 5:
                SemanticsPropertyReceiver $this$semantics5 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics5, str);
                return Unit.INSTANCE;
            case 6:
                SemanticsPropertyReceiver $this$semantics6 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics6, str);
                return Unit.INSTANCE;
            case 7:
                SemanticsPropertyReceiver $this$semantics7 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics7, str);
                return Unit.INSTANCE;
            case 8:
                SemanticsPropertyReceiver $this$semantics8 = (SemanticsPropertyReceiver) obj;
                // The test tag is fixed and does not depend on the captured string, which only
                // becomes the content description here.
                SemanticsPropertiesKt.setTestTag($this$semantics8, "message_read_receipts");
                SemanticsPropertiesKt.setContentDescription($this$semantics8, str);
                SemanticsPropertiesKt.setRole_kuIjeqM($this$semantics8, 0);
                return Unit.INSTANCE;
            case 9:
                SemanticsPropertyReceiver $this$semantics9 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading($this$semantics9);
                SemanticsPropertiesKt.setContentDescription($this$semantics9, str);
                return Unit.INSTANCE;
            case 10:
                SemanticsPropertyReceiver $this$semantics10 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics10, str);
                return Unit.INSTANCE;
            case 11:
                RoomMemberWithIdentityState it = (RoomMemberWithIdentityState) obj;
                RoomMember roomMember = it.roomMember;
                // Matches if the user id contains the string, ignoring case, or the display name
                // does. A null display name yields null, which orFalse turns into false. For
                // example, "ali" matches user id "@alice:server" even when the display name is
                // null.
                return StringsKt.contains(roomMember.userId, str, true) || CharsKt.orFalse(roomMember.displayName != null ? Boolean.valueOf(StringsKt.contains(roomMember.displayName, str, true)) : null);
            case 12:
                SemanticsPropertyReceiver $this$semantics11 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics11, str);
                // Besides the description, the node is marked as focused, and case 13 does the
                // same.
                SemanticsPropertiesKt.setFocused($this$semantics11, true);
                return Unit.INSTANCE;
            case 13:
                SemanticsPropertyReceiver $this$semantics12 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics12, str);
                SemanticsPropertiesKt.setFocused($this$semantics12, true);
                return Unit.INSTANCE;
            case 14:
                SemanticsPropertyReceiver $this$semantics13 = (SemanticsPropertyReceiver) obj;
                // With a null string, no content description is set and the receiver is left
                // unchanged.
                if (str != null) {
                    SemanticsPropertiesKt.setContentDescription($this$semantics13, str);
                }
                return Unit.INSTANCE;
            case 15:
                SemanticsPropertyReceiver $this$semantics14 = (SemanticsPropertyReceiver) obj;
                if (str != null) {
                    SemanticsPropertiesKt.setContentDescription($this$semantics14, str);
                }
                return Unit.INSTANCE;
            case 16:
                SemanticsPropertyReceiver $this$semantics15 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics15, str);
                return Unit.INSTANCE;
            case 17:
                SemanticsPropertyReceiver $this$semantics16 = (SemanticsPropertyReceiver) obj;
                // A null string becomes an empty description, so the property is set on every call
                // of this case.
                SemanticsPropertiesKt.setContentDescription($this$semantics16, str == null ? "" : str);
                return Unit.INSTANCE;
            case 18:
                SemanticsPropertyReceiver $this$semantics17 = (SemanticsPropertyReceiver) obj;
                if (str != null) {
                    SemanticsPropertiesKt.setContentDescription($this$semantics17, str);
                }
                return Unit.INSTANCE;
            case 19:
                Emoji $this$contains = (Emoji) obj;
                Collection collection = $this$contains.tags;
                // Null tags are treated as an empty list, so an emoji without tags goes straight
                // to the shortcode check.
                if (collection == null) {
                    collection = EmptyList.INSTANCE;
                }
                Collection tagsToCheck = collection;
                if (!tagsToCheck.isEmpty()) {
                    Iterator it2 = tagsToCheck.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else if (StringsKt.contains((String) it2.next(), str, false)) {
                            return true;
                        }
                    }
                }
                // Shortcodes are scanned the same way, with a case-sensitive substring test that
                // returns on the first hit.
                ImmutableList shortcodesToCheck = $this$contains.shortcodes;
                if (!shortcodesToCheck.isEmpty()) {
                    Iterator it3 = shortcodesToCheck.iterator();
                    while (it3.hasNext()) {
                        if (StringsKt.contains((String) it3.next(), str, false)) {
                            return true;
                        }
                    }
                }
                // Reached only when neither the tags nor the shortcodes contain the string.
                return false;
            case 20:
                SemanticsPropertyReceiver $this$semantics18 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics18, str);
                return Unit.INSTANCE;
            case 21:
                AndroidStatement execute = (AndroidStatement) obj;
                // Binds the string to parameter index 0 of the prepared statement. Case 22 does
                // the same under a different local name.
                execute.bindString(0, str);
                return Unit.INSTANCE;
            case 22:
                AndroidStatement bindPlatform = (AndroidStatement) obj;
                bindPlatform.bindString(0, str);
                return Unit.INSTANCE;
            case 23:
                SemanticsPropertyReceiver $this$semantics24 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics24, str);
                return Unit.INSTANCE;
            case 24:
                SemanticsPropertyReceiver $this$semantics19 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics19, str);
                // The node becomes a traversal group with index 1.0f. Accessibility services visit
                // lower indices first, and the default is 0, so this group is read after siblings
                // that keep the default.
                SemanticsPropertiesKt.setTraversalGroup($this$semantics19, true);
                SemanticsPropertiesKt.setTraversalIndex($this$semantics19, 1.0f);
                return Unit.INSTANCE;
            case 25:
                SemanticsPropertyReceiver $this$semantics20 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics20, str);
                return Unit.INSTANCE;
            case 26:
                SemanticsPropertyReceiver $this$semantics21 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics21, str);
                return Unit.INSTANCE;
            case 27:
                SemanticsPropertyReceiver $this$semantics22 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading($this$semantics22);
                SemanticsPropertiesKt.setContentDescription($this$semantics22, str);
                return Unit.INSTANCE;
            case 28:
                Command it4 = (Command) obj;
                String prefix = str;
                // Commands that are not supported never match, whatever their aliases.
                if (it4.isSupported) {
                    ArrayList allAliases = it4.allAliases;
                    Iterator it5 = allAliases.iterator();
                    while (it5.hasNext()) {
                        // For example, the alias "/join" with prefix "JO" compares "jo" against
                        // "JO" ignoring case and matches. A prefix longer than the alias minus its
                        // first character makes regionMatches return false.
                        String alias = (String) it5.next();
                        // Compares the alias after its leading character with the prefix, ignoring case
                        if (StringsKt.regionMatchesImpl(alias, 1, prefix, 0, prefix.length(), true)) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                SemanticsPropertyReceiver $this$semantics23 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setContentDescription($this$semantics23, str);
                // Adds an onClick semantics entry with no label and no action, after setting the
                // description.
                SemanticsPropertiesKt.onClick($this$semantics23, null, null);
                return Unit.INSTANCE;
        }
    }
}
