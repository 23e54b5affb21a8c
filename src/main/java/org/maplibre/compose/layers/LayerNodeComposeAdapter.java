/*
 * Captures the arguments of one composable call so that the call can be replayed later as a
 * (composer, changed) function. Each constructor records a variant number and places its arguments
 * into five untyped slots. The matching case in invoke reads those slots back, casts each one to
 * the callee's parameter type and passes them in the callee's order. The flags passed on come from
 * the changed mask captured at construction, run through EffectsKt.updateChangedFlags with bit 0
 * set. All fields are final, so one instance replays the same arguments every time it is invoked.
 */
package org.maplibre.compose.layers;

import android.net.Uri;

import androidx.compose.animation.core.ArcSplineKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition$TransitionAnimationState;
import androidx.compose.animation.core.TransitionInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme$StandardMotionSchemeImpl;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Dp;
import androidx.work.OperationKt;

import coil3.util.DrawableUtils;

import com.google.common.base.Suppliers;

import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderState;
import io.element.android.features.messages.impl.attachments.preview.AttachmentMediaInfoKt;
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemFileViewKt;
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemVoiceContent;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsState;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsViewKt;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsState;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsViewKt;
import io.element.android.features.preferences.impl.root.PreferencesRootState;
import io.element.android.features.preferences.impl.root.PreferencesRootViewKt;
import io.element.android.features.roommembermoderation.impl.RoomMemberModerationViewKt;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupState;
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState;
import io.element.android.features.space.impl.leave.LeaveSpaceState;
import io.element.android.features.space.impl.leave.LeaveSpaceViewKt;
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationState;
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationViewKt;
import io.element.android.libraries.architecture.AsyncData;
import io.element.android.libraries.designsystem.components.avatar.AvatarData;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState;
import io.element.android.libraries.matrix.api.user.MatrixUser;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper;
import io.element.android.libraries.matrix.ui.media.contentvalidation.ContentValidationValue;
import io.element.android.libraries.matrix.ui.room.address.RoomAddressFieldKt;
import io.element.android.libraries.mediaviewer.api.MediaInfo;
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState;
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset;
import io.element.android.libraries.voiceplayer.api.VoiceMessageState;

import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.random.RandomKt;
import kotlin.text.CharsKt;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;

import okio.Options$Companion;

import org.maplibre.compose.camera.CameraState;
import org.maplibre.compose.overlay.MapOverlay;
import org.maplibre.compose.overlay.ScaleBarKt;
import org.maplibre.compose.style.StyleState;
import org.symevik.android.connector.internal.InternalPushServiceConnection$Event$Message;

// Restarts one of several composables, chosen by variant, with five captured arguments and the changed flags.
public final class LayerNodeComposeAdapter implements Function2 {
	/**
	 * Selects the case in invoke. Values 0 to 22 each have their own case, and every other value,
	 * 23 and negatives included, falls to the map overlay case at the end.
	 */
	public final int variant;
	/**
	 * The five slots hold arguments of different types for each variant. A slot's meaning comes
	 * only from the constructor and the case that share a variant. If a constructor's assignments
	 * are reordered without changing its case, arguments reach the wrong parameters or a cast
	 * fails.
	 */
	public final Object first;
	public final Object second;
	public final Object fifth;
	public final Object third;
	public final Object fourth;
	/**
	 * Mask given with the original call. invoke derives the callee's flags from this value on
	 * every replay, never from its own second argument.
	 */
	public final int changed;

	/**
	 * Variant 10 layout: the scope goes in second, the state in third, and the three actions in
	 * first, fourth and fifth. Case 10 reads them back in that order for ManageAppSection.
	 */
	public LayerNodeComposeAdapter(
		ColumnScopeInstance columnScope,
		PreferencesRootState state,
		Function0 firstAction,
		Function0 secondAction,
		Function0 thirdAction,
		int changed
	) {
		this.variant = 10;
		this.second = columnScope;
		this.third = state;
		this.first = firstAction;
		this.fourth = secondAction;
		this.fifth = thirdAction;
		this.changed = changed;
	}

	/**
	 * The first argument must be a GapComposer and the second a non-null Integer. Every case casts
	 * both, so a wrong type throws ClassCastException and a null Integer throws
	 * NullPointerException from getClass or intValue.
	 */
	@Override
	public final Object invoke(Object composerObject, Object changedObject) {
		int selected = this.variant;
		Unit unit = Unit.INSTANCE;
		GapComposer composer;
		int flags;
		switch (selected) {
			case 0: {
				Function0 action = (Function0)this.first;
				Function1 firstHandler = (Function1)this.second;
				Function1 secondHandler = (Function1)this.third;
				Function1 thirdHandler = (Function1)this.fourth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				// Bit 0 is set before the mask is normalised, so the replayed call always gets a
				// mask with bit 0 on. For example, a captured changed of 6 (0b110) goes into
				// updateChangedFlags as 7 (0b111).
				flags = EffectsKt.updateChangedFlags(this.changed | 1);
				InternalPushServiceConnection$Event$Message.LayerNode(action, firstHandler, secondHandler, thirdHandler, this.fifth, composer, flags);
				break;
			}
			// The constructor stored its third argument (initialValue) in fifth and its fourth
			// (targetValue) in third. Passing fifth before third therefore hands them to
			// UpdateInitialAndTargetValues in the constructor's order.
			case 1: {
				TransitionInstance transition = (TransitionInstance)this.first;
				Transition$TransitionAnimationState animationState = (Transition$TransitionAnimationState)this.second;
				FiniteAnimationSpec animationSpec = (FiniteAnimationSpec)this.fourth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				flags = EffectsKt.updateChangedFlags(this.changed | 1);
				// Only first, second and fourth are cast; the two values in fifth and third pass
				// through as plain Objects.
				ArcSplineKt.UpdateInitialAndTargetValues(transition, animationState, this.fifth, this.third, animationSpec, composer, flags);
				break;
			}
			// Built by the generic seven-argument constructor, which keeps call order, so first
			// through fifth map straight to MaterialTheme's five parameters.
			case 2: {
				ColorScheme colorScheme = (ColorScheme)this.first;
				MotionScheme$StandardMotionSchemeImpl motionScheme = (MotionScheme$StandardMotionSchemeImpl)this.second;
				Shapes shapes = (Shapes)this.third;
				Typography typography = (Typography)this.fourth;
				ComposableLambdaImpl content = (ComposableLambdaImpl)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				MaterialThemeKt.MaterialTheme(colorScheme, motionScheme, shapes, typography, content, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// Replays a composable lambda with four arguments. The constructor put its first
			// argument in fifth, which is why fifth is passed ahead of second, third and fourth.
			case 3: {
				ComposableLambdaImpl lambda = (ComposableLambdaImpl)this.first;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				// Unlike every other case, bit 0 is set after updateChangedFlags rather than
				// before it. The mask passed on still always has bit 0 on.
				flags = EffectsKt.updateChangedFlags(this.changed) | 1;
				lambda.invoke(this.fifth, this.second, this.third, this.fourth, composer, flags);
				break;
			}
			// Slots follow the AsyncData constructor: data in third, the handler in second, and
			// the actions in first, fourth and fifth. They are passed in the constructor's own
			// parameter order.
			case 4: {
				AsyncData data = (AsyncData)this.third;
				Function0 firstAction = (Function0)this.first;
				Function0 secondAction = (Function0)this.fourth;
				Function1 handler = (Function1)this.second;
				Function0 thirdAction = (Function0)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).intValue();
				OperationKt.LoginModeView(data, firstAction, secondAction, handler, thirdAction, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// This layout matches the constructor taking (state, handler, action, action,
			// modifier), which case 9 shares. The state sits in third and the handler in second.
			case 5: {
				ConfirmAccountProviderState state = (ConfirmAccountProviderState)this.third;
				Function1 handler = (Function1)this.second;
				Function0 firstAction = (Function0)this.first;
				Function0 secondAction = (Function0)this.fourth;
				Modifier modifier = (Modifier)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				Suppliers.ConfirmAccountProviderView(state, handler, firstAction, secondAction, modifier, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// This layout matches the constructor whose second parameter is an ImmutableList,
			// which case 12 shares. The size slot may hold null, because casting null to Long
			// succeeds.
			case 6: {
				VideoCompressionPreset preset = (VideoCompressionPreset)this.third;
				ImmutableList presets = (ImmutableList)this.fourth;
				Long size = (Long)this.fifth;
				Function1 handler = (Function1)this.second;
				Function0 action = (Function0)this.first;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				AttachmentMediaInfoKt.VideoQualitySelectorDialog(preset, presets, size, handler, action, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// Slots follow the voice message constructor. The state is in first and the content in
			// third, and they are reordered back to state, content, handler, validation, modifier.
			case 7: {
				VoiceMessageState voiceState = (VoiceMessageState)this.first;
				TimelineItemVoiceContent voiceContent = (TimelineItemVoiceContent)this.third;
				Function1 handler = (Function1)this.second;
				ContentValidationValue validation = (ContentValidationValue)this.fourth;
				Modifier modifier = (Modifier)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				TimelineItemFileViewKt.TimelineItemVoiceView(voiceState, voiceContent, handler, validation, modifier, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// This layout matches the constructor taking a state and two actions, which cases 13,
			// 15 and 16 share. Here the fourth slot is a Modifier and the fifth a composable
			// lambda.
			case 8: {
				DeveloperSettingsState state = (DeveloperSettingsState)this.second;
				Function0 firstAction = (Function0)this.first;
				Function0 secondAction = (Function0)this.third;
				Modifier modifier = (Modifier)this.fourth;
				ComposableLambdaImpl content = (ComposableLambdaImpl)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				DeveloperSettingsViewKt.DeveloperSettingsView(state, firstAction, secondAction, modifier, content, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// Same slot layout as case 5, with the state in third and the handler in second, ahead
			// of the two actions.
			case 9: {
				NotificationSettingsState state = (NotificationSettingsState)this.third;
				Function1 handler = (Function1)this.second;
				Function0 firstAction = (Function0)this.first;
				Function0 secondAction = (Function0)this.fourth;
				Modifier modifier = (Modifier)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				NotificationSettingsViewKt.NotificationSettingsView(state, handler, firstAction, secondAction, modifier, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			case 10: {
				ColumnScopeInstance columnScope = (ColumnScopeInstance)this.second;
				PreferencesRootState state = (PreferencesRootState)this.third;
				Function0 firstAction = (Function0)this.first;
				Function0 secondAction = (Function0)this.fourth;
				Function0 thirdAction = (Function0)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				PreferencesRootViewKt.ManageAppSection(columnScope, state, firstAction, secondAction, thirdAction, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// Uses the same scope and state types as case 10 but a different layout: the scope
			// moves to third and the state to fourth. The two variants are therefore not
			// interchangeable even though their argument types overlap.
			case 11: {
				ColumnScopeInstance columnScope = (ColumnScopeInstance)this.third;
				PreferencesRootState state = (PreferencesRootState)this.fourth;
				Function1 handler = (Function1)this.second;
				Function0 firstAction = (Function0)this.first;
				Function0 secondAction = (Function0)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				PreferencesRootViewKt.ManageAccountSection(columnScope, state, handler, firstAction, secondAction, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// selectHandler, taken from fifth, is a two-argument function, unlike the one-argument
			// handler in second. Both must keep their slots or the Function2 cast fails.
			case 12: {
				MatrixUser user = (MatrixUser)this.third;
				ImmutableList actions = (ImmutableList)this.fourth;
				Function2 selectHandler = (Function2)this.fifth;
				Function1 handler = (Function1)this.second;
				Function0 action = (Function0)this.first;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).intValue();
				RoomMemberModerationViewKt.RoomMemberActionsBottomSheet(user, actions, selectHandler, handler, action, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// Same layout as case 8, but the fifth slot holds an action here instead of a
			// composable lambda.
			case 13: {
				SecureBackupSetupState state = (SecureBackupSetupState)this.second;
				Function0 firstAction = (Function0)this.first;
				Function0 secondAction = (Function0)this.third;
				Modifier modifier = (Modifier)this.fourth;
				Function0 thirdAction = (Function0)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				Suppliers.SecureBackupSetupView(state, firstAction, secondAction, modifier, thirdAction, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// Two actions and two handlers are interleaved. The actions sit in first and fifth and
			// the handlers in second and third, so swapping a Function0 slot with a Function1 slot
			// fails the cast.
			case 14: {
				RecoveryKeyViewState state = (RecoveryKeyViewState)this.fourth;
				Function0 firstAction = (Function0)this.first;
				Function1 firstHandler = (Function1)this.second;
				Function0 secondAction = (Function0)this.fifth;
				Function1 secondHandler = (Function1)this.third;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				DrawableUtils.RecoveryKeyContent(state, firstAction, firstHandler, secondAction, secondHandler, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// Cases 15 and 16 share one layout: the state in second, three actions in first, third
			// and fourth, and the modifier in fifth.
			case 15: {
				LeaveSpaceState state = (LeaveSpaceState)this.second;
				Function0 firstAction = (Function0)this.first;
				Function0 secondAction = (Function0)this.third;
				Function0 thirdAction = (Function0)this.fourth;
				Modifier modifier = (Modifier)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				LeaveSpaceViewKt.LeaveSpaceView(state, firstAction, secondAction, thirdAction, modifier, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			case 16: {
				OutgoingVerificationState state = (OutgoingVerificationState)this.second;
				Function0 firstAction = (Function0)this.first;
				Function0 secondAction = (Function0)this.third;
				Function0 thirdAction = (Function0)this.fourth;
				Modifier modifier = (Modifier)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				OutgoingVerificationViewKt.OutgoingVerificationView(state, firstAction, secondAction, thirdAction, modifier, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// Built by the generic constructor with slots in call order. The avatar is in first
			// and the description in fifth.
			case 17: {
				AvatarData avatarData = (AvatarData)this.first;
				Shape shape = (Shape)this.second;
				Dp size = (Dp)this.third;
				Modifier modifier = (Modifier)this.fourth;
				String description = (String)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				AutoCloseableKt.ImageAvatar_NLLMnGE(avatarData, shape, size, modifier, description, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// The image object sits in fifth and is passed first. This undoes the constructor,
			// which moved the blur hash and the following arguments into first to fourth.
			case 18: {
				String blurHash = (String)this.first;
				Modifier modifier = (Modifier)this.second;
				ContentScale contentScale = (ContentScale)this.third;
				String description = (String)this.fourth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				flags = EffectsKt.updateChangedFlags(this.changed | 1);
				CharsKt.BlurHashAsyncImage(this.fifth, blurHash, modifier, contentScale, description, composer, flags);
				break;
			}
			// Generic layout in call order. The content slot is cast to a four-argument function.
			case 19: {
				DefaultEmojiPickerState pickerState = (DefaultEmojiPickerState)this.first;
				Function1 handler = (Function1)this.second;
				ImmutableSet selectedEmojis = (ImmutableSet)this.third;
				Modifier modifier = (Modifier)this.fourth;
				Function4 content = (Function4)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				RandomKt.EmojiPickerView(pickerState, handler, selectedEmojis, modifier, content, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// This layout matches the constructor whose last parameter is a Function1 stored in
			// second, which case 21 shares. The handler is passed last even though it is kept in
			// second.
			case 20: {
				String title = (String)this.first;
				String message = (String)this.third;
				Modifier modifier = (Modifier)this.fourth;
				PaddingValues padding = (PaddingValues)this.fifth;
				Function1 handler = (Function1)this.second;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				InternalPushServiceConnection$Event$Message.ContentErrorView(title, message, modifier, padding, handler, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// Same layout as case 20: the client in first, the handler in second, and the alias
			// helper and the two strings in third to fifth.
			case 21: {
				RustMatrixClient client = (RustMatrixClient)this.first;
				DefaultRoomAliasHelper aliasHelper = (DefaultRoomAliasHelper)this.third;
				String firstText = (String)this.fourth;
				String secondText = (String)this.fifth;
				Function1 handler = (Function1)this.second;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				RoomAddressFieldKt.RoomAddressValidityEffect(client, aliasHelper, firstText, secondText, handler, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// Slots follow the media constructor. The action is kept in first but passed fourth,
			// after the state, uri and media info.
			case 22: {
				LocalMediaViewState mediaState = (LocalMediaViewState)this.second;
				Uri uri = (Uri)this.third;
				MediaInfo mediaInfo = (MediaInfo)this.fourth;
				Function0 action = (Function0)this.first;
				Modifier modifier = (Modifier)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				Options$Companion.MediaFileView(mediaState, uri, mediaInfo, action, modifier, composer, EffectsKt.updateChangedFlags(this.changed | 1));
				break;
			}
			// Catches every variant without its own case, so 23 or any out-of-range number renders
			// MapOverlayHost. Slots built for another case fail the first cast here.
			default: {
				MapOverlay overlay = (MapOverlay)this.first;
				CameraState cameraState = (CameraState)this.second;
				StyleState styleState = (StyleState)this.third;
				WindowInsets insets = (WindowInsets)this.fourth;
				Modifier modifier = (Modifier)this.fifth;
				composer = (GapComposer)composerObject;
				((Integer)changedObject).getClass();
				ScaleBarKt.MapOverlayHost(overlay, cameraState, styleState, insets, modifier, composer, EffectsKt.updateChangedFlags(this.changed | 1));
			}
		}

		// Reached after any case that completes, giving Function2 its Object result; the
		// composables return nothing.
		return unit;
	}

	/**
	 * Variant 1 layout: the initial value goes in fifth and the target in third, which case 1
	 * reads back in that order.
	 */
	public LayerNodeComposeAdapter(
		TransitionInstance transition,
		Transition$TransitionAnimationState animationState,
		Object initialValue,
		Object targetValue,
		FiniteAnimationSpec animationSpec,
		int changed
	) {
		this.variant = 1;
		this.first = transition;
		this.second = animationState;
		this.fifth = initialValue;
		this.third = targetValue;
		this.fourth = animationSpec;
		this.changed = changed;
	}

	/**
	 * Variant 11 layout: the scope goes in third, the state in fourth, the handler in second, and
	 * the two actions in first and fifth.
	 */
	public LayerNodeComposeAdapter(
		ColumnScopeInstance columnScope,
		PreferencesRootState state,
		Function1 handler,
		Function0 firstAction,
		Function0 secondAction,
		int changed
	) {
		this.variant = 11;
		this.third = columnScope;
		this.fourth = state;
		this.second = handler;
		this.first = firstAction;
		this.fifth = secondAction;
		this.changed = changed;
	}

	/**
	 * Variant 3 layout: the lambda goes in first, and its four arguments fill fifth, second, third
	 * and fourth in that order.
	 */
	public LayerNodeComposeAdapter(
		ComposableLambdaImpl lambda,
		Object firstArg,
		Object secondArg,
		Object thirdArg,
		Object fourthArg,
		int changed
	) {
		this.variant = 3;
		this.first = lambda;
		this.fifth = firstArg;
		this.second = secondArg;
		this.third = thirdArg;
		this.fourth = fourthArg;
		this.changed = changed;
	}

	/**
	 * Variant 14 layout: the state goes in fourth, the actions in first and fifth, and the
	 * handlers in second and third.
	 */
	public LayerNodeComposeAdapter(
		RecoveryKeyViewState state,
		Function0 firstAction,
		Function1 firstHandler,
		Function0 secondAction,
		Function1 secondHandler,
		int changed
	) {
		this.variant = 14;
		this.fourth = state;
		this.first = firstAction;
		this.second = firstHandler;
		this.fifth = secondAction;
		this.third = secondHandler;
		this.changed = changed;
	}

	/**
	 * Variant 4 layout: the data goes in third, the handler in second, and the three actions in
	 * first, fourth and fifth.
	 */
	public LayerNodeComposeAdapter(
		AsyncData data,
		Function0 firstAction,
		Function0 secondAction,
		Function1 handler,
		Function0 thirdAction,
		int changed
	) {
		this.variant = 4;
		this.third = data;
		this.first = firstAction;
		this.fourth = secondAction;
		this.second = handler;
		this.fifth = thirdAction;
		this.changed = changed;
	}

	/**
	 * Variant 22 layout: the action goes in first and the state, uri, media info and modifier in
	 * second to fifth.
	 */
	public LayerNodeComposeAdapter(
		LocalMediaViewState mediaState,
		Uri uri,
		MediaInfo mediaInfo,
		Function0 action,
		Modifier modifier,
		int changed
	) {
		this.variant = 22;
		this.second = mediaState;
		this.third = uri;
		this.fourth = mediaInfo;
		this.first = action;
		this.fifth = modifier;
		this.changed = changed;
	}

	/**
	 * Variant 7 layout: the voice state goes in first, the handler in second, the content in
	 * third, the validation in fourth and the modifier in fifth.
	 */
	public LayerNodeComposeAdapter(
		VoiceMessageState voiceState,
		TimelineItemVoiceContent voiceContent,
		Function1 handler,
		ContentValidationValue validation,
		Modifier modifier,
		int changed
	) {
		this.variant = 7;
		this.first = voiceState;
		this.third = voiceContent;
		this.second = handler;
		this.fourth = validation;
		this.fifth = modifier;
		this.changed = changed;
	}

	/**
	 * Keeps arguments in slot order, with the variant chosen by the caller. This is the layout
	 * that cases 0, 2, 17, 19 and the default read.
	 */
	public LayerNodeComposeAdapter(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int changed, int variant) {
		this.variant = variant;
		this.first = firstArg;
		this.second = secondArg;
		this.third = thirdArg;
		this.fourth = fourthArg;
		this.fifth = fifthArg;
		this.changed = changed;
	}

	/**
	 * Layout for cases 20 and 21: the handler given last goes into second, and the other four go
	 * into first, third, fourth and fifth.
	 */
	public LayerNodeComposeAdapter(Object firstArg, Object thirdArg, Object fourthArg, Object fifthArg, Function1 handler, int changed, int variant) {
		this.variant = variant;
		this.first = firstArg;
		this.third = thirdArg;
		this.fourth = fourthArg;
		this.fifth = fifthArg;
		this.second = handler;
		this.changed = changed;
	}

	/**
	 * Variant 18 layout: the image goes into fifth, and the blur hash, modifier, scale and
	 * description go into first to fourth.
	 */
	public LayerNodeComposeAdapter(Object image, String blurHash, Modifier modifier, ContentScale contentScale, String description, int changed) {
		this.variant = 18;
		this.fifth = image;
		this.first = blurHash;
		this.second = modifier;
		this.third = contentScale;
		this.fourth = description;
		this.changed = changed;
	}

	/**
	 * Layout for cases 8, 13, 15 and 16: the state goes in second, the two actions in first and
	 * third, and the last two arguments in fourth and fifth.
	 */
	public LayerNodeComposeAdapter(Object state, Function0 firstAction, Function0 secondAction, Object fourthArg, Object fifthArg, int changed, int variant) {
		this.variant = variant;
		this.second = state;
		this.first = firstAction;
		this.third = secondAction;
		this.fourth = fourthArg;
		this.fifth = fifthArg;
		this.changed = changed;
	}

	/**
	 * Layout for cases 5 and 9: the state goes in third, the handler in second, the actions in
	 * first and fourth, and the modifier in fifth.
	 */
	public LayerNodeComposeAdapter(Object state, Function1 handler, Function0 firstAction, Function0 secondAction, Modifier modifier, int changed, int variant) {
		this.variant = variant;
		this.third = state;
		this.second = handler;
		this.first = firstAction;
		this.fourth = secondAction;
		this.fifth = modifier;
		this.changed = changed;
	}

	/**
	 * Layout for cases 6 and 12: the action goes in first, the handler in second, and the
	 * remaining three arguments in third, fourth and fifth.
	 */
	public LayerNodeComposeAdapter(Object thirdArg, ImmutableList list, Object fifthArg, Function1 handler, Function0 action, int changed, int variant) {
		this.variant = variant;
		this.third = thirdArg;
		this.fourth = list;
		this.fifth = fifthArg;
		this.second = handler;
		this.first = action;
		this.changed = changed;
	}
}
