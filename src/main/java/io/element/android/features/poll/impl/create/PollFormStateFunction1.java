/*
 * Bundles many unrelated one-argument callbacks into one Function1. The classId fixed at
 * construction picks which branch invoke runs. Branch 0 rebuilds a PollFormState from the map
 * written by PollFormStateFunction2 variant 0, and PollFormStateKt pairs the two into a saver.
 * Other branches set Compose semantics on a node, pull a key or field out of a model object, test
 * files or strings, configure JSON output, or only check their argument and return Unit. Each
 * branch casts the argument to the type it expects, so pairing a classId with the wrong argument
 * fails with ClassCastException.
 */
package io.element.android.features.poll.impl.create;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import io.element.android.features.messages.impl.timeline.components.layout.ContentAvoidingLayoutData;
import io.element.android.features.messages.impl.timeline.model.TimelineItem;
import io.element.android.features.messages.impl.timeline.model.TimelineItem$Event;
import io.element.android.features.messages.impl.timeline.model.event.AttachmentItem;
import io.element.android.features.messages.impl.timeline.retention.RetainedRoomTimelines$Key;
import io.element.android.features.rageshake.impl.bugreport.AttachmentDiagnosticParser$Record;
import io.element.android.libraries.featureflag.ui.model.FeatureUiModel;
import io.element.android.libraries.matrix.api.core.UniqueId;
import io.element.android.libraries.matrix.api.media.MediaPreviewConfig;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.api.room.JoinedRoom;
import io.element.android.wysiwyg.link.Link;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt__StringsJVMKt;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Shared one-argument function whose behaviour is selected by {@link #classId}.
 */
public final class PollFormStateFunction1 implements Function1 {
    /**
     * Selects the branch and never changes after construction. Values 0 through 28 have their own
     * case, and every other value, including negative ones, falls to the default branch.
     */
    public final int classId;

    public PollFormStateFunction1(int i) {
        this.classId = i;
    }

    /**
     * Branches that only act on their argument return the shared Unit.INSTANCE held in unit2. The
     * rest return a PollFormState, a key, a field value or a Boolean.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Unit unit2 = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                Map it = (Map) arg;
                // Calling getClass() on a null reference throws NullPointerException. Each such
                // call here and below therefore rejects a null argument, or a missing map entry,
                // before the value is cast or used.
                it.getClass();
                Object questionValue = it.get("question");
                // A map without a "question" key gives null from get and fails here. The keys read
                // in this branch must match the ones written by PollFormStateFunction2 variant 0.
                questionValue.getClass();
                String question = (String) questionValue;
                Object answersValue = it.get("answers");
                answersValue.getClass();
                // The saver stores answers as a String[]. Reading it as Object[] accepts that
                // array, and each element is then null-checked and cast back to String below.
                Object[] answerArray = (Object[]) answersValue;
                // The list is sized to the array length, so a poll with four answers allocates
                // room for exactly four entries.
                ArrayList answerList = new ArrayList(answerArray.length);
                for (Object answer : answerArray) {
                    answer.getClass();
                    answerList.add((String) answer);
                }
                ImmutableList answers = AutoCloseableKt.toImmutableList(answerList);
                Object disclosedValue = it.get("isDisclosed");
                disclosedValue.getClass();
                boolean booleanValue = ((Boolean) disclosedValue).booleanValue();
                Object maxSelectionsValue = it.get("maxSelections");
                maxSelectionsValue.getClass();
                // maxSelections is read through Number rather than Integer, so any boxed numeric
                // type restores. For example, a stored Integer 2 gives 2.
                return new PollFormState(question, answers, booleanValue, ((Number) maxSelectionsValue).intValue());
            // Branches 1, 2, 6 to 9, 11, 18, 26 and 27 only null-check and cast their argument,
            // then return Unit. They act as no-op callbacks of the expected type.
            case 1:
                ((Boolean) arg).getClass();
                return unit2;
            case 2:
                ((TimelineItem$Event) arg).getClass();
                return unit2;
            // Unboxing through intValue throws NullPointerException on null and ClassCastException
            // on a non-Number. The value itself is discarded, as in branch 5.
            case 3:
                ((Number) arg).intValue();
                return unit2;
            case 4:
                // Branches 4 and 10 are identical: both mark the node hidden from accessibility
                // services.
                SemanticsPropertyReceiver fakeClickable = (SemanticsPropertyReceiver) arg;
                fakeClickable.getClass();
                SemanticsPropertiesKt.hideFromAccessibility(fakeClickable);
                return unit2;
            case 5:
                ((Number) arg).intValue();
                return unit2;
            case 6:
                ((Link) arg).getClass();
                return unit2;
            case 7:
                ((Link) arg).getClass();
                return unit2;
            case 8:
                ((ContentAvoidingLayoutData) arg).getClass();
                return unit2;
            case 9:
                ((ContentAvoidingLayoutData) arg).getClass();
                return unit2;
            case 10:
                SemanticsPropertyReceiver clickable = (SemanticsPropertyReceiver) arg;
                clickable.getClass();
                SemanticsPropertiesKt.hideFromAccessibility(clickable);
                return unit2;
            case 11:
                ((SemanticsPropertyReceiver) arg).getClass();
                return unit2;
            case 12:
                // Branches 12 and 17 both mark the node as a heading.
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) arg;
                semantics.getClass();
                SemanticsPropertiesKt.heading(semantics);
                return unit2;
            case 13:
                MediaPreviewConfig mediaPreviewConfig = (MediaPreviewConfig) arg;
                mediaPreviewConfig.getClass();
                return mediaPreviewConfig.mediaPreviewValue;
            case 14:
                BaseRoom joinedRoom = (JoinedRoom) arg;
                joinedRoom.getClass();
                // The key is built from the room's session id and room id together.
                return new RetainedRoomTimelines$Key(joinedRoom.getSessionId_91diXzY(), joinedRoom.getRoomId_GZsgYHY());
            case 15:
                TimelineItem it2 = (TimelineItem) arg;
                it2.getClass();
                // Wraps the item's identifier in a UniqueId.
                return new UniqueId(it2.identifier_4tCSk38());
            case 16:
                ((JoinedRoom) arg).destroy();
                return unit2;
            case 17:
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) arg;
                semantics2.getClass();
                SemanticsPropertiesKt.heading(semantics2);
                return unit2;
            case 18:
                ((SemanticsPropertyReceiver) arg).getClass();
                return unit2;
            case 19:
                AttachmentItem attachmentItem = (AttachmentItem) arg;
                attachmentItem.getClass();
                return attachmentItem.fileExtension;
            case 20:
                File it3 = (File) arg;
                it3.getClass();
                String name = it3.getName();
                name.getClass();
                // The prefix test is case-sensitive because ignoreCase is false. "logs-2.txt"
                // gives true, while "Logs-2.txt" and "app-logs-2.txt" give false.
                return Boolean.valueOf(StringsKt__StringsJVMKt.startsWith(name, "logs-", false));
            case 21:
                SemanticsPropertyReceiver semantics3 = (SemanticsPropertyReceiver) arg;
                semantics3.getClass();
                SemanticsPropertiesKt.setTraversalGroup(semantics3, true);
                return unit2;
            case 22:
                JsonBuilder json = (JsonBuilder) arg;
                json.getClass();
                // Turns on pretty-printed JSON and sets the indent to two spaces.
                json.prettyPrint = true;
                json.prettyPrintIndent = "  ";
                return unit2;
            case 23:
                String text = (String) arg;
                // Unlike the other branches, this one accepts null. Both null and "" give false,
                // while " " gives true because whitespace is not trimmed.
                return Boolean.valueOf(!(text == null || text.length() == 0));
            case 24:
                FeatureUiModel featureUiModel = (FeatureUiModel) arg;
                featureUiModel.getClass();
                return featureUiModel.key;
            case 25:
                SemanticsPropertyReceiver semantics4 = (SemanticsPropertyReceiver) arg;
                semantics4.getClass();
                // Sets the live-region semantics on the node, passing the mode argument 0.
                SemanticsPropertiesKt.setLiveRegion_hR3wRGc(semantics4, 0);
                return unit2;
            case 26:
                ((Unit) arg).getClass();
                return unit2;
            case 27:
                ((Unit) arg).getClass();
                return unit2;
            case 28:
                ((File) arg).getClass();
                // Returns true for every non-null File, unlike branch 20, which filters by name.
                return Boolean.TRUE;
            // Reached for any classId other than 0 to 28. The argument must then be a record, and
            // its text field is returned.
            default:
                AttachmentDiagnosticParser$Record record = (AttachmentDiagnosticParser$Record) arg;
                record.getClass();
                return record.text;
        }
    }
}
