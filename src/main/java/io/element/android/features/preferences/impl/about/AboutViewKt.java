/*
 * Renders the About preferences page and its app-update section with Jetpack Compose, calling the
 * composer directly. AboutView wraps a PreferencePage whose content comes from a remembered
 * lambda. That lambda captures the state, two of the callbacks and the extra content lambda.
 * AppUpdatesView emits one column node and picks which list rows to show from the AppUpdateState
 * stage, whether a release is present, and getAutomaticWork. Both methods use the same restart
 * sequence: startRestartGroup, a changed-flag check that can skip the body, then endRestartGroup
 * and updateScope with every argument captured. The static content lambdas used by the rows are
 * built once when the class loads and are shared by every composition.
 */
package io.element.android.features.preferences.impl.about;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import io.element.android.features.migration.impl.MigrationViewKt$$ExternalSyntheticLambda0;
import io.element.android.features.poll.impl.create.PollFormStateFunction2;
import io.element.android.features.space.impl.root.SpaceViewKt$$ExternalSyntheticLambda54;
import io.element.android.libraries.appupdate.AppUpdateState;
import io.element.android.libraries.appupdate.UpdateRelease;
import io.element.android.libraries.appupdate.UpdateStage;
import io.element.android.libraries.designsystem.components.list.ListItemContent;
import io.element.android.libraries.designsystem.components.preferences.PreferenceRowKt;
import io.element.android.libraries.designsystem.theme.components.IconKt;
import io.element.android.libraries.designsystem.theme.components.ListItemStyle;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.element.android.x.merged.ScaffoldKt$$ExternalSyntheticLambda1;
import io.element.android.x.merged.SnackbarHostKt$$ExternalSyntheticLambda1;

import ru.goga.chat.internal.debug.R;

public abstract class AboutViewKt {
    /**
     * Each field holds a non-tracking ComposableLambdaImpl whose key equals the number in its
     * name. All are created in the static block and reused as fixed row content.
     */
    public static final ComposableLambdaImpl lambda$730679263;
    public static final ComposableLambdaImpl _lambda$_102117021;
    public static final ComposableLambdaImpl _lambda$_1107433593;
    public static final ComposableLambdaImpl lambda$826972798;
    public static final ComposableLambdaImpl lambda$1003301055;
    public static final ComposableLambdaImpl _lambda$_1460344355;
    public static final ComposableLambdaImpl lambda$74211236;

    /**
     * The flags in i use three bits per parameter, starting at bit 1, and bit 0 is passed to
     * shouldExecute as its second argument. For each slot the caller left at 0, the method asks
     * the composer and writes 4 (changed) or 2 (same) into that slot of i2, so i2 ends up
     * describing every argument.
     */
    public static final void AboutView(AboutState aboutState, Function1 function1, Function0 function0, Function0 function02, ComposableLambdaImpl composableLambdaImpl, Modifier modifier, GapComposer gapComposer, int i) {
        int i2;
        gapComposer.startRestartGroup(988629134);
        if ((i & 6) == 0) {
            // Bit 8 of i picks identity comparison (changedInstance) over equals-based changed for
            // aboutState. Either way the result fills bits 1-3 with 4 or 2.
            i2 = (((i & 8) == 0 ? gapComposer.changed(aboutState) : gapComposer.changedInstance(aboutState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            if (gapComposer.changedInstance(function1)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if ((i & 384) == 0) {
            if (gapComposer.changedInstance(function0)) {
                i2 |= 256;
            } else {
                i2 |= 128;
            }
        }
        if ((i & 3072) == 0) {
            i2 |= gapComposer.changedInstance(function02) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= gapComposer.changedInstance(composableLambdaImpl) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= gapComposer.changed(modifier) ? 131072 : 65536;
        }
        // The body is skipped only when every slot's "same" bit is set and bit 0 is clear.
        // Example: with i = 0 and nothing changed, i2 = 2+16+128+1024+8192+65536 = 74898, so
        // (74898 & 74899) == 74898 and the body is skipped. Any argument reporting 4 clears its
        // "same" bit and forces execution.
        if (!gapComposer.shouldExecute((74899 & i2) != 74898, i2 & 1)) {
            gapComposer.skipToGroupEnd();
        } else {
            // Flags are forwarded by shifting slots. i2 >> 6 moves function02's slot (bits 10-12)
            // to bits 4-6 (mask 112) for PreferencePage's second argument, and i2 >> 9 moves
            // modifier's slot (bits 16-18) to bits 7-9 (mask 896) for the third. 24576 fills the
            // fifth slot, and the trailing 8 marks the fourth argument, passed as null, as
            // defaulted.
            PreferenceRowKt.PreferencePage(StringResources_androidKt.stringResource(R.string.common_about, gapComposer, 0), function02, modifier, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1900748793, true, new SnackbarHostKt$$ExternalSyntheticLambda1(composableLambdaImpl, aboutState, function0, function1, 9), gapComposer, 0), gapComposer, ((i2 >> 6) & 112) | 24576 | ((i2 >> 9) & 896), 8);
        }
        // endRestartGroup may return null, and then no restart lambda is registered. Otherwise the
        // lambda captures all six arguments and the original i, not i2.
        ScopeUpdateScope endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScaffoldKt$$ExternalSyntheticLambda1(aboutState, function1, function0, function02, composableLambdaImpl, modifier, i, 9));
        }
    }

    /**
     * Unlike AboutView, this method ignores the caller's slot bits. It queries changedInstance for
     * the state and each of the six callbacks, then ORs in i.
     */
    public static final void AppUpdatesView(AppUpdateState appUpdateState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function1, Modifier modifier, GapComposer gapComposer, int i) {
        boolean contains;
        Modifier modifier2;
        gapComposer.startRestartGroup(1920104016);
        // 12582912 (3 << 22) sets bits 22-23 in modifier's slot, which covers that slot's "same"
        // bit, so the modifier never forces execution. With nothing changed, the expected pattern
        // 4793490 is AboutView's 74898 plus the "same" bits 524288 and 4194304.
        int changed = ((gapComposer.changedInstance(appUpdateState) ? 4 : 2) | i | (gapComposer.changedInstance(function0) ? 32 : 16) | (gapComposer.changedInstance(function02) ? 256 : 128) | (gapComposer.changedInstance(function03) ? 2048 : 1024) | (gapComposer.changedInstance(function04) ? 16384 : 8192) | (gapComposer.changedInstance(function05) ? 131072 : 65536) | (gapComposer.changedInstance(function1) ? 1048576 : 524288)) | 12582912;
        if (!gapComposer.shouldExecute((4793491 & changed) != 4793490, changed & 1)) {
            gapComposer.skipToGroupEnd();
            // On skip the caller's modifier is kept, so a later restart passes it through
            // unchanged.
            modifier2 = modifier;
        } else {
            UpdateRelease updateRelease = appUpdateState.getRelease();
            UpdateStage updateStage = appUpdateState.getStage();
            // True during CHECKING, DOWNLOADING or INSTALLING. The second ListItem uses !contains
            // to disable its row in those stages, and the variable is reassigned further down for
            // the function02 row.
            contains = ArraysKt.toSet(new UpdateStage[]{UpdateStage.CHECKING, UpdateStage.DOWNLOADING, UpdateStage.INSTALLING}).contains(updateStage);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), gapComposer, 0);
            // The composite key hash is a long, and Long.hashCode folds it to the int that
            // setCompositeKeyHash takes.
            int i2 = Long.hashCode(gapComposer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope = gapComposer.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(gapComposer, companion);
            ComposeUiNode.Companion.getClass();
            // Emitting a ComposeUiNode needs an Applier; otherwise invalidApplier is called before
            // any node is created.
            if (!(gapComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the column node that endNode closes after the last row, so every row composed
            // in between becomes a child. A node is created only while inserting; recompositions
            // reuse the existing one through useNode.
            gapComposer.startReusableNode();
            if (gapComposer.getInserting()) {
                gapComposer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                gapComposer.useNode();
            }
            // The node's setters apply through the composer, as the runtime's Updater does.
            gapComposer.apply(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            gapComposer.apply(currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            gapComposer.apply(i2, ComposeUiNode.Companion.getSetCompositeKeyHash());
            gapComposer.apply(materializeModifier, ComposeUiNode.Companion.getSetModifier());
            // The section header comes first, then the rows in a fixed order: status, the row
            // disabled while busy, the stage-dependent rows, and the getAutomatic switch last.
            IconKt.ListSectionHeader(StringResources_androidKt.stringResource(R.string.screen_app_update_title, gapComposer, 0), null, false, null, gapComposer, 0, 14);
            ComposableLambdaImpl releaseLambda = null;
            // Without a release, the second ListItem argument stays null. Each branch opens a
            // replace group with its own key, so the slot table stays aligned when a release
            // appears or disappears.
            if (updateRelease == null) {
                gapComposer.startReplaceGroup(-874354886);
                gapComposer.endReplaceGroup();
            } else {
                gapComposer.startReplaceGroup(-874354885);
                releaseLambda = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-990828119, true, new MigrationViewKt$$ExternalSyntheticLambda0(2, updateRelease), gapComposer, 0);
                gapComposer.endReplaceGroup();
            }
            // Status row: its headline is variant 0 of AppUpdatesViewKt$$ExternalSyntheticLambda1,
            // which shows the stage text. The trailing 253 sets bits 0 and 2-7, matching the
            // arguments passed as null or false, while the second and ninth arguments are
            // supplied.
            IconKt.ListItem(null, (Function2) releaseLambda, null, null, null, false, false, null, (Function2) ComposableLambdaKt.rememberComposableLambda(911709100, true, new AppUpdatesViewKt$$ExternalSyntheticLambda1(appUpdateState, 0), gapComposer, 0), gapComposer, 100663296, 253);
            // changed << 18 moves function0's slot (bits 4-6) into bits 22-24 (mask 29360128), the
            // slot of ListItem's eighth argument. Later rows use shifts of 15, 12, 9 and 6 for
            // function02 through function05, whose slots sit 3, 6, 9 and 12 bits higher. Trailing
            // 95 leaves bit 5 clear because the sixth argument, !contains, is supplied.
            IconKt.ListItem((Modifier) null, (Function2) null, (ListItemContent) null, (ListItemContent) null, (ListItemStyle) null, !contains, false, function0, (Function2) _lambda$_102117021, gapComposer, ((changed << 18) & 29360128) | 100663296, 95);
            UpdateStage updateStage2 = UpdateStage.FAILED;
            if (updateRelease != null) {
                // contains becomes true only when a release is present and the stage is AVAILABLE
                // or FAILED. For example, FAILED with a null release gives false, and no
                // function02 row is shown.
                contains = ArraysKt.toSet(new UpdateStage[]{UpdateStage.AVAILABLE, updateStage2}).contains(updateStage);
            } else {
                contains = false;
            }
            if (contains) {
                gapComposer.startReplaceGroup(-873954985);
                IconKt.ListItem((Modifier) null, (Function2) null, (ListItemContent) null, (ListItemContent) null, (ListItemStyle) null, false, false, function02, (Function2) _lambda$_1107433593, gapComposer, ((changed << 15) & 29360128) | 100663296, 127);
                gapComposer.endReplaceGroup();
            } else {
                gapComposer.startReplaceGroup(-873827172);
                gapComposer.endReplaceGroup();
            }
            // Shown only mid-download and only when getAutomaticWork() is false, so an automatic
            // download gets no function04 row.
            if (updateStage == UpdateStage.DOWNLOADING && !appUpdateState.getAutomaticWork()) {
                gapComposer.startReplaceGroup(-873746789);
                IconKt.ListItem((Modifier) null, (Function2) null, (ListItemContent) null, (ListItemContent) null, (ListItemStyle) null, false, false, function04, (Function2) lambda$826972798, gapComposer, ((changed << 9) & 29360128) | 100663296, 127);
                gapComposer.endReplaceGroup();
            } else {
                gapComposer.startReplaceGroup(-873622820);
                gapComposer.endReplaceGroup();
            }
            // With a release present, PERMISSION_REQUIRED also shows the function03 row below, so
            // two rows appear for this stage.
            if (updateStage == UpdateStage.PERMISSION_REQUIRED) {
                gapComposer.startReplaceGroup(-873557844);
                IconKt.ListItem((Modifier) null, (Function2) null, (ListItemContent) null, (ListItemContent) null, (ListItemStyle) null, false, false, function05, (Function2) lambda$1003301055, gapComposer, ((changed << 6) & 29360128) | 100663296, 127);
                gapComposer.endReplaceGroup();
            } else {
                gapComposer.startReplaceGroup(-873419460);
                gapComposer.endReplaceGroup();
            }
            // CONFIRMATION shows this row even without a release, while READY,
            // PERMISSION_REQUIRED, DEFERRED and FAILED need one. With FAILED and a release, both
            // this row and the function02 row appear.
            if (updateStage == UpdateStage.CONFIRMATION || (updateRelease != null && ArraysKt.toSet(new UpdateStage[]{UpdateStage.READY, UpdateStage.PERMISSION_REQUIRED, UpdateStage.DEFERRED, updateStage2}).contains(updateStage))) {
                gapComposer.startReplaceGroup(-873189533);
                IconKt.ListItem((Modifier) null, (Function2) null, (ListItemContent) null, (ListItemContent) null, (ListItemStyle) null, false, false, function03, (Function2) ComposableLambdaKt.rememberComposableLambda(1179629312, true, new AppUpdatesViewKt$$ExternalSyntheticLambda1(appUpdateState, 1), gapComposer, 0), gapComposer, ((changed << 12) & 29360128) | 100663296, 127);
                gapComposer.endReplaceGroup();
            } else {
                gapComposer.startReplaceGroup(-872765732);
                gapComposer.endReplaceGroup();
            }
            // The switch's state comes from getAutomatic(), and the second constructor argument is
            // fixed at true.
            ListItemContent.Switch switchContent = new ListItemContent.Switch(appUpdateState.getAutomatic(), true);
            // The remembered callback is rebuilt when appUpdateState is a different instance or
            // when function1's slot (bits 19-21, mask 3670016) holds the changed value 1048576. On
            // first composition rememberedValue returns Empty, which also triggers the build.
            boolean changed2 = gapComposer.changedInstance(appUpdateState) | ((3670016 & changed) == 1048576);
            Object rememberedValue = gapComposer.rememberedValue();
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new AboutNode$$ExternalSyntheticLambda5(10, function1, appUpdateState);
                gapComposer.updateRememberedValue(rememberedValue);
            }
            // Flag 100663344 adds 48 (bits 4-5) for the supplied second argument. Trailing 117
            // (binary 1110101) marks arguments one, three, five, six and seven as defaulted.
            IconKt.ListItem((Modifier) null, (Function2) _lambda$_1460344355, (ListItemContent) null, switchContent, (ListItemStyle) null, false, false, (Function0) rememberedValue, (Function2) lambda$74211236, gapComposer, 100663344, 117);
            // Must pair with startReusableNode above. Rows placed after this call would no longer
            // be children of the column.
            gapComposer.endNode();
            // The modifier is always treated as defaulted, so restarts get the plain Modifier
            modifier2 = companion;
        }
        // The restart lambda captures the original i, so a restart recomputes every change flag
        // from scratch.
        ScopeUpdateScope endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SpaceViewKt$$ExternalSyntheticLambda54(appUpdateState, function0, function02, function03, function04, function05, function1, modifier2, i));
        }
    }

    static {
        // Each content lambda wraps a PollFormStateFunction2 chosen by a distinct int from 18 to
        // 25. The false argument makes it a non-tracking lambda.
        PollFormStateFunction2 pollFormStateKt$$ExternalSyntheticLambda0 = new PollFormStateFunction2(18);
        new ComposableLambdaImpl(71832875, false, pollFormStateKt$$ExternalSyntheticLambda0);
        PollFormStateFunction2 pollFormStateKt$$ExternalSyntheticLambda02 = new PollFormStateFunction2(19);
        lambda$730679263 = new ComposableLambdaImpl(730679263, false, pollFormStateKt$$ExternalSyntheticLambda02);
        PollFormStateFunction2 pollFormStateKt$$ExternalSyntheticLambda03 = new PollFormStateFunction2(20);
        _lambda$_102117021 = new ComposableLambdaImpl(-102117021, false, pollFormStateKt$$ExternalSyntheticLambda03);
        PollFormStateFunction2 pollFormStateKt$$ExternalSyntheticLambda04 = new PollFormStateFunction2(21);
        _lambda$_1107433593 = new ComposableLambdaImpl(-1107433593, false, pollFormStateKt$$ExternalSyntheticLambda04);
        PollFormStateFunction2 pollFormStateKt$$ExternalSyntheticLambda05 = new PollFormStateFunction2(22);
        lambda$826972798 = new ComposableLambdaImpl(826972798, false, pollFormStateKt$$ExternalSyntheticLambda05);
        PollFormStateFunction2 pollFormStateKt$$ExternalSyntheticLambda06 = new PollFormStateFunction2(23);
        lambda$1003301055 = new ComposableLambdaImpl(1003301055, false, pollFormStateKt$$ExternalSyntheticLambda06);
        PollFormStateFunction2 pollFormStateKt$$ExternalSyntheticLambda07 = new PollFormStateFunction2(24);
        _lambda$_1460344355 = new ComposableLambdaImpl(-1460344355, false, pollFormStateKt$$ExternalSyntheticLambda07);
        PollFormStateFunction2 pollFormStateKt$$ExternalSyntheticLambda08 = new PollFormStateFunction2(25);
        lambda$74211236 = new ComposableLambdaImpl(74211236, false, pollFormStateKt$$ExternalSyntheticLambda08);
    }
}
