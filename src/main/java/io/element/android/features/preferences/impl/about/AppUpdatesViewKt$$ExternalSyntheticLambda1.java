/*
 * Supplies the text for two app-update rows as one Function2 that takes a GapComposer and change
 * flags. Variant 0 maps the state's stage ordinal to a status string resource, using the problem
 * to choose the text for ordinal 10. Any other variant shows a confirm or install label. Both
 * variants call skipToGroupEnd when shouldExecute reports nothing to do.
 */
package io.element.android.features.preferences.impl.about;

import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.res.StringResources_androidKt;

import io.element.android.libraries.appupdate.AppUpdateState;
import io.element.android.libraries.appupdate.UpdateProblem;
import io.element.android.libraries.appupdate.UpdateStage;
import io.element.android.libraries.designsystem.theme.components.TextKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.goga.chat.internal.debug.R;

public final class AppUpdatesViewKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * 0 selects the status text; any other value selects the action label.
     */
    public final int $r8$classId;
    /**
     * Read fresh on every invocation, so the text follows the state's current stage and progress.
     */
    public final AppUpdateState f$0;

    public AppUpdatesViewKt$$ExternalSyntheticLambda1(AppUpdateState appUpdateState, int i) {
        this.$r8$classId = i;
        this.f$0 = appUpdateState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        GapComposer gapComposer = (GapComposer) obj;
        int intValue = ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                // The body runs unless the low two flag bits equal 2, and bit 0 is also passed as
                // shouldExecute's second argument.
                if (gapComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    int i;
                    // Switches on the raw stage ordinal, with one string per ordinal from 0 to 10.
                    // Any ordinal outside that range throws NoWhenBranchMatchedException.
                    switch (this.f$0.getStage().ordinal()) {
                        case 0:
                            i = R.string.screen_app_update_idle;
                            break;
                        case 1:
                            i = R.string.screen_app_update_checking;
                            break;
                        case 2:
                            i = R.string.screen_app_update_current;
                            break;
                        case 3:
                            i = R.string.screen_app_update_available;
                            break;
                        case 4:
                            i = R.string.screen_app_update_downloading;
                            break;
                        case 5:
                            i = R.string.screen_app_update_ready;
                            break;
                        case 6:
                            i = R.string.screen_app_update_permission;
                            break;
                        case 7:
                            i = R.string.screen_app_update_deferred;
                            break;
                        case 8:
                            i = R.string.screen_app_update_installing;
                            break;
                        case 9:
                            i = R.string.screen_app_update_confirmation;
                            break;
                        case 10:
                            UpdateProblem updateProblem = this.f$0.getProblem();
                            // A null problem maps to -1 and shares the install-error text with
                            // table value 6. The table turns problem ordinals into case numbers:
                            // for example, ordinal 4 gives 1 and the network-error text. An
                            // ordinal without an entry gives 0, falls to default and throws.
                            switch (updateProblem == null ? -1 : AppUpdatesViewKt$WhenMappings.$EnumSwitchMapping$0[updateProblem.ordinal()]) {
                                case -1:
                                case 6:
                                    i = R.string.screen_app_update_install_error;
                                    break;
                                case 1:
                                    i = R.string.screen_app_update_network_error;
                                    break;
                                case 2:
                                case 3:
                                    i = R.string.screen_app_update_validation_error;
                                    break;
                                case 4:
                                    i = R.string.screen_app_update_incompatible;
                                    break;
                                case 5:
                                    i = R.string.screen_app_update_download_error;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    String text = StringResources_androidKt.stringResource(i, gapComposer, 0);
                    // During DOWNLOADING the percentage is appended after a space: progress 42
                    // gives the downloading text followed by " 42%".
                    TextKt.Text(this.f$0.getStage() == UpdateStage.DOWNLOADING ? text + " " + this.f$0.getProgressPercent() + "%" : text, null, 0L, null, gapComposer, 0, 14);
                    return unit;
                }
                gapComposer.skipToGroupEnd();
                return unit;
            default:
                if (gapComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // CONFIRMATION gets the confirm label, and every other stage gets the install
                    // label.
                    TextKt.Text(StringResources_androidKt.stringResource(this.f$0.getStage() == UpdateStage.CONFIRMATION ? R.string.screen_app_update_confirm : R.string.screen_app_update_install, gapComposer, 0), null, 0L, null, gapComposer, 0, 14);
                    return unit;
                }
                gapComposer.skipToGroupEnd();
                return unit;
        }
    }
}
