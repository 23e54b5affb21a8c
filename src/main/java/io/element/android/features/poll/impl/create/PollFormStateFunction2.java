/*
 * Bundles many two-argument callbacks behind one Function2, with classId choosing the branch that
 * invoke runs. Most branches are composable content lambdas: the first argument is the composer,
 * the second is the boxed changed-flags int, and each branch either emits an icon or a
 * string-resource text or skips its group. Branch 0 is the save half of the PollFormState saver,
 * turning a state into a map that PollFormStateFunction1 variant 0 reads back. Branch 11 compares
 * two timeline items by unique id. Arguments are cast per branch, so pairing a classId with the
 * wrong argument types fails with ClassCastException.
 */
package io.element.android.features.poll.impl.create;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import io.element.android.compound.theme.ElementTheme;
import io.element.android.compound.tokens.generated.TypographyTokens;
import io.element.android.features.messages.impl.timeline.components.MessagesReactionButtonKt;
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemFileViewKt;
import io.element.android.features.messages.impl.timeline.model.TimelineItem;
import io.element.android.libraries.designsystem.theme.components.IconKt;
import io.element.android.libraries.designsystem.theme.components.TextKt;
import io.element.android.libraries.matrix.api.timeline.MatrixTimelineItem;
import io.element.android.x.merged.DrawableUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import ru.goga.chat.internal.debug.R;

/**
 * Shared two-argument function whose behaviour is selected by {@link #classId}.
 */
public final class PollFormStateFunction2 implements Function2 {
    /**
     * Fixed after construction. Values 0 to 28 select their own case, and any other value runs the
     * default branch, which shows the media compression description text.
     */
    public final int classId;

    public PollFormStateFunction2(int i) {
        this.classId = i;
    }

    // The first argument is ignored.
    public PollFormStateFunction2(int i, int i2) {
        // The classId comes from the second argument only, so new PollFormStateFunction2(9, 3)
        // behaves as variant 3.
        this.classId = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Assigned only in branch 3, on both of its paths, and then returned.
        Unit unit;
        // Holds the result of branch 11. It stays false unless both items are events.
        boolean z = false;
        Unit unit2 = Unit.INSTANCE;
        int i = this.classId;
        // The base modifier for the padding applied in branches 7 and 8.
        Modifier.Companion companion = Modifier.Companion;
        switch (i) {
            case 0:
                SaverScope listSaver = (SaverScope) first;
                PollFormState it = (PollFormState) second;
                listSaver.getClass();
                it.getClass();
                // These keys must stay in step with the ones read by PollFormStateFunction1
                // variant 0. Answers become a String[] sized from the list, so a two-answer poll
                // saves an array of length two. The boolean and the int are boxed into Boolean and
                // Integer.
                return MapsKt.mutableMapOf(new Pair("question", it.getQuestion()), new Pair("answers", it.getAnswers().toArray(new String[0])), new Pair("isDisclosed", it.isDisclosed()), new Pair("maxSelections", it.getMaxSelections()));
            case 1:
                GapComposer composer = (GapComposer) first;
                ((Number) second).intValue();
                // The incoming flags are only unboxed. A fixed value passed through
                // updateChangedFlags goes to IconContent instead, so the caller's flags are not
                // forwarded.
                MessagesReactionButtonKt.IconContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit2;
            case 2:
                TimelineItem.Event event = (TimelineItem.Event) first;
                ((Number) second).intValue();
                // The event is null-checked after the int is unboxed. Nothing is emitted, and Unit
                // is returned.
                event.getClass();
                return unit2;
            case 3:
                GapComposer composer2 = (GapComposer) first;
                int intValue = ((Number) second).intValue();
                // The first argument is true when the low two bits of the flags differ from 2. For
                // example, flags 3 give (3 & 3) != 2, which is true, while flags 2 give false and
                // leave the choice to the composer. The lowest bit goes in as the second argument.
                // When shouldExecute returns false, skipToGroupEnd is called instead of emitting
                // content. Every later composable branch repeats this pattern.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    unit = unit2;
                    // The stop icon gets a null content description and a null modifier, so it
                    // carries no spoken label.
                    IconKt.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_compound_stop, composer2, 6), (String) null, (Modifier) null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                    unit = unit2;
                }
                return unit;
            case 4:
                GapComposer composer3 = (GapComposer) first;
                int intValue2 = ((Number) second).intValue();
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Branches 4 to 6 (play, pause and retry) share ControlIcon and differ only in
                    // drawable and label. The label string is resolved through the composer before
                    // the call.
                    ImageVector vectorResource = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_compound_play_solid, composer3, 6);
                    String stringResource = StringResources_androidKt.stringResource(R.string.a11y_play, composer3, 0);
                    TimelineItemFileViewKt.ControlIcon(vectorResource, stringResource, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit2;
            case 5:
                GapComposer composer4 = (GapComposer) first;
                int intValue3 = ((Number) second).intValue();
                if (composer4.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // The pause icon is labelled from a11y_pause, mirroring the play branch.
                    ImageVector vectorResource2 = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_compound_pause_solid, composer4, 6);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.a11y_pause, composer4, 0);
                    TimelineItemFileViewKt.ControlIcon(vectorResource2, stringResource2, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit2;
            case 6:
                GapComposer composer5 = (GapComposer) first;
                int intValue4 = ((Number) second).intValue();
                if (composer5.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // The restart drawable is paired with the action_retry string as its label.
                    ImageVector vectorResource3 = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_compound_restart, composer5, 6);
                    String stringResource3 = StringResources_androidKt.stringResource(R.string.action_retry, composer5, 0);
                    TimelineItemFileViewKt.ControlIcon(vectorResource3, stringResource3, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit2;
            case 7:
                GapComposer composer6 = (GapComposer) first;
                int intValue5 = ((Number) second).intValue();
                if (composer6.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    // Both status icons, sending here and sent in branch 8, get a padding of 2.0f
                    // on the plain Modifier companion. They are tinted with the theme's secondary
                    // icon colour, read through the composer.
                    Modifier paddingModifier = DrawableUtils.padding(companion, 2.0f);
                    ImageVector vectorResource4 = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_compound_circle, composer6, 6);
                    String stringResource4 = StringResources_androidKt.stringResource(R.string.common_sending, composer6, 0);
                    TypographyTokens typographyTokens = ElementTheme.typography;
                    // The sending status uses the ic_compound_circle drawable with the
                    // common_sending label.
                    IconKt.Icon(vectorResource4, stringResource4, paddingModifier, ElementTheme.INSTANCE.getColors(composer6, 0).getIconSecondary(), composer6, 384, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit2;
            case 8:
                GapComposer composer7 = (GapComposer) first;
                int intValue6 = ((Number) second).intValue();
                if (composer7.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    Modifier paddingModifier2 = DrawableUtils.padding(companion, 2.0f);
                    // The sent status swaps in the check-circle drawable and the common_sent
                    // label, keeping the same padding and tint as branch 7.
                    ImageVector vectorResource5 = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_compound_check_circle, composer7, 6);
                    String stringResource5 = StringResources_androidKt.stringResource(R.string.common_sent, composer7, 0);
                    TypographyTokens typographyTokens2 = ElementTheme.typography;
                    IconKt.Icon(vectorResource5, stringResource5, paddingModifier2, ElementTheme.INSTANCE.getColors(composer7, 0).getIconSecondary(), composer7, 384, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit2;
            case 9:
                GapComposer composer8 = (GapComposer) first;
                int intValue7 = ((Number) second).intValue();
                // Emits nothing on either path. The group is only skipped when the composer does
                // not execute, so the slot stays empty.
                if (!composer8.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    composer8.skipToGroupEnd();
                }
                return unit2;
            case 10:
                GapComposer composer9 = (GapComposer) first;
                int intValue8 = ((Number) second).intValue();
                if (composer9.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    // Shows the string resource as Text, passing null and 0L for the optional
                    // parameters. Branches 13 to 17 and 19 onward use the same call shape with a
                    // different string.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.common_seen_by, composer9, 0), null, 0L, null, composer9, 0, 14);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit2;
            case 11:
                MatrixTimelineItem oldItem = (MatrixTimelineItem) first;
                MatrixTimelineItem newItem = (MatrixTimelineItem) second;
                // Only two events can compare equal. Two events with the same unique id give true,
                // while any pair involving a non-event item gives false, even the same item passed
                // twice.
                if ((oldItem instanceof MatrixTimelineItem.Event) && (newItem instanceof MatrixTimelineItem.Event)) {
                    z = ((MatrixTimelineItem.Event) oldItem).getUniqueId().equals(((MatrixTimelineItem.Event) newItem).getUniqueId());
                }
                return Boolean.valueOf(z);
            case 12:
                GapComposer composer10 = (GapComposer) first;
                ((Number) second).intValue();
                // As in branch 1, the incoming flags are ignored, and a fixed value goes through
                // updateChangedFlags to the notice.
                DrawableUtils.UndisclosedPollBottomNotice(composer10, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit2;
            case 13:
                GapComposer composer11 = (GapComposer) first;
                int intValue9 = ((Number) second).intValue();
                if (composer11.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    // Branches 13 to 17 supply labels for the poll creation screen: the add-option
                    // button, the max-selections headline, the anonymous-poll description and
                    // headline, and the delete action.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_create_poll_add_option_btn, composer11, 0), null, 0L, null, composer11, 0, 14);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit2;
            case 14:
                GapComposer composer12 = (GapComposer) first;
                int intValue10 = ((Number) second).intValue();
                if (composer12.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    // This branch shows the max-selections headline.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_create_poll_max_selections_headline, composer12, 0), null, 0L, null, composer12, 0, 14);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit2;
            case 15:
                GapComposer composer13 = (GapComposer) first;
                int intValue11 = ((Number) second).intValue();
                if (composer13.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    // Branches 15 and 16 show the anonymous-poll description and headline, in that
                    // order.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_create_poll_anonymous_desc, composer13, 0), null, 0L, null, composer13, 0, 14);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit2;
            case 16:
                GapComposer composer14 = (GapComposer) first;
                int intValue12 = ((Number) second).intValue();
                if (composer14.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_create_poll_anonymous_headline, composer14, 0), null, 0L, null, composer14, 0, 14);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit2;
            case 17:
                GapComposer composer15 = (GapComposer) first;
                int intValue13 = ((Number) second).intValue();
                if (composer15.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    // This branch shows the delete-poll action label.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.action_delete_poll, composer15, 0), null, 0L, null, composer15, 0, 14);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit2;
            case 18:
                GapComposer composer16 = (GapComposer) first;
                int intValue14 = ((Number) second).intValue();
                // Same empty content as branch 9: only the skip happens.
                if (!composer16.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    composer16.skipToGroupEnd();
                }
                return unit2;
            case 19:
                GapComposer composer17 = (GapComposer) first;
                int intValue15 = ((Number) second).intValue();
                if (composer17.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    // This branch shows the open source licenses label.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.common_open_source_licenses, composer17, 0), null, 0L, null, composer17, 0, 14);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit2;
            case 20:
                GapComposer composer18 = (GapComposer) first;
                int intValue16 = ((Number) second).intValue();
                if (composer18.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    // Branches 20 to 25 supply the app update labels: check, download, cancel, the
                    // permission action, and the automatic-update description and title.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_app_update_check, composer18, 0), null, 0L, null, composer18, 0, 14);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit2;
            case 21:
                GapComposer composer19 = (GapComposer) first;
                int intValue17 = ((Number) second).intValue();
                if (composer19.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_app_update_download, composer19, 0), null, 0L, null, composer19, 0, 14);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit2;
            case 22:
                GapComposer composer20 = (GapComposer) first;
                int intValue18 = ((Number) second).intValue();
                if (composer20.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_app_update_cancel, composer20, 0), null, 0L, null, composer20, 0, 14);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit2;
            case 23:
                GapComposer composer21 = (GapComposer) first;
                int intValue19 = ((Number) second).intValue();
                if (composer21.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    // This branch shows the app update permission action label.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_app_update_permission_action, composer21, 0), null, 0L, null, composer21, 0, 14);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit2;
            case 24:
                GapComposer composer22 = (GapComposer) first;
                int intValue20 = ((Number) second).intValue();
                if (composer22.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    // Branches 24 and 25 show the automatic-update description and then its title.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_app_update_automatic_description, composer22, 0), null, 0L, null, composer22, 0, 14);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit2;
            case 25:
                GapComposer composer23 = (GapComposer) first;
                int intValue21 = ((Number) second).intValue();
                if (composer23.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_app_update_automatic, composer23, 0), null, 0L, null, composer23, 0, 14);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit2;
            case 26:
                GapComposer composer24 = (GapComposer) first;
                int intValue22 = ((Number) second).intValue();
                if (composer24.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    // Branches 26 to 28 and the default show advanced settings labels: the ANR
                    // history copy action, the share presence description and title, and the media
                    // compression description.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_advanced_settings_anr_history_copy, composer24, 0), null, 0L, null, composer24, 0, 14);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit2;
            case 27:
                GapComposer composer25 = (GapComposer) first;
                int intValue23 = ((Number) second).intValue();
                if (composer25.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    // Branches 27 and 28 show the share presence description and then its title.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_advanced_settings_share_presence_description, composer25, 0), null, 0L, null, composer25, 0, 14);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit2;
            case 28:
                GapComposer composer26 = (GapComposer) first;
                int intValue24 = ((Number) second).intValue();
                if (composer26.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_advanced_settings_share_presence, composer26, 0), null, 0L, null, composer26, 0, 14);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit2;
            default:
                GapComposer composer27 = (GapComposer) first;
                int intValue25 = ((Number) second).intValue();
                if (composer27.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
                    // The default branch is reached for any classId outside 0 to 28, including
                    // negative values.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.screen_advanced_settings_media_compression_description, composer27, 0), null, 0L, null, composer27, 0, 14);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit2;
        }
    }
}
