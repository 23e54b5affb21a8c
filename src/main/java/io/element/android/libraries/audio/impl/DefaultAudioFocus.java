/*
 * Requests and releases Android audio focus for an AudioFocusRequester, choosing the audio usage
 * or stream type, the focus gain and the ducking behaviour from the requester. It wires in a
 * DefaultAudioFocusChangeListener that calls back when focus is lost. requestAudioFocus stores
 * either the AudioFocusRequest (API 26 and up) or the listener (older releases), and
 * releaseAudioFocus abandons whichever one the same SDK branch stored, so a release only has an
 * effect after a request. The nested MetroFactory is a shared provider that takes one dependency
 * from an InstanceFactory and, based on an integer id, builds one of many objects, this class
 * among them.
 */
package io.element.android.libraries.audio.impl;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import io.element.android.libraries.audio.api.AudioFocus;
import io.element.android.libraries.audio.api.AudioFocusRequester;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import android.hardware.SensorManager;
import dev.zacsweers.metro.internal.Factory;
import dev.zacsweers.metro.internal.InstanceFactory;
import io.element.android.features.joinroom.impl.JoinRoomViewKt$$ExternalSyntheticLambda36;
import io.element.android.features.joinroom.impl.di.DefaultCancelKnockRoom;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom;
import io.element.android.features.knockrequests.api.KnockRequestPermissions;
import io.element.android.features.knockrequests.impl.data.KnockRequestsService;
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler;
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler;
import io.element.android.features.location.impl.common.actions.AndroidLocationActions;
import io.element.android.features.logout.impl.AccountDeactivationPresenter;
import io.element.android.features.messages.impl.crypto.sendfailure.VerifiedUserSendFailureFactory;
import io.element.android.features.messages.impl.utils.messagesummary.DefaultMessageSummaryFormatter;
import io.element.android.features.migration.impl.migrations.AppMigration03;
import io.element.android.features.poll.impl.model.DefaultPollContentStateFactory;
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake;
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper;
import io.element.android.libraries.androidutils.file.DefaultTemporaryUriDeleter;
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver;
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.api.room.JoinedRoom;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.wysiwyg.utils.AndroidResourcesHelper;
import io.element.android.x.merged.AssetHelper;
import io.element.android.x.merged.Tags;
import io.element.android.x.merged.zzaa;

// Coordinates audio focus requests through the Android AudioManager
public final class DefaultAudioFocus implements AudioFocus {
    /**
     * Set only by the pre-API-26 path of requestAudioFocus and read by releaseAudioFocus on that
     * same path; it stays null until then.
     */
    public DefaultAudioFocusChangeListener audioFocusChangeListener;
    /**
     * Set only by the API 26+ path; each new request replaces the previous one, and release uses
     * the latest.
     */
    public AudioFocusRequest audioFocusRequest;
    public final AudioManager audioManager;

    /**
     * Looks up AudioManager by class, and a null service throws IllegalStateException, so the
     * field is never null after construction.
     */
    public DefaultAudioFocus(Context context) {
        Object systemService = context.getSystemService(AudioManager.class);
        if (systemService == null) {
            throw new IllegalStateException("Required value was null.");
        }
        audioManager = (AudioManager) systemService;
    }

    /**
     * Uses the same SDK test as requestAudioFocus, so it abandons exactly what that method stored.
     * Without a prior request the stored value is null and nothing is called, and the fields are
     * not cleared afterwards.
     */
    public final void releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest request = this.audioFocusRequest;
            if (request != null) {
                audioManager.abandonAudioFocusRequest(request);
            }
        } else {
            DefaultAudioFocusChangeListener listener = this.audioFocusChangeListener;
            if (listener != null) {
                audioManager.abandonAudioFocus(listener);
            }
        }
    }

    /**
     * Builds a fresh listener on each call, so onFocusLost and the requester's transient-loss
     * rules apply to the most recent request.
     */
    public final void requestAudioFocus(AudioFocusRequester requester, Function0 onFocusLost) {
        DefaultAudioFocusChangeListener listener = new DefaultAudioFocusChangeListener(requester, onFocusLost);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            int usage;
            // Requester ordinals 0 and 2 map to voice communication and ordinals 1 and 3 to media;
            // the same pairing picks the legacy stream type below. Any other ordinal raises
            // NoWhenBranchMatchedException.
            switch (requester.ordinal()) {
                case 0:
                case 2:
                    usage = AudioAttributes.USAGE_VOICE_COMMUNICATION;
                    break;
                case 1:
                case 3:
                    usage = AudioAttributes.USAGE_MEDIA;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            AudioAttributes attributes = attributesBuilder.setUsage(usage).build();
            // Recording a voice message takes exclusive focus
            int focusGain = requester != AudioFocusRequester.RecordVoiceMessage
                    ? AudioManager.AUDIOFOCUS_GAIN
                    : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE;
            // The listener is attached to the request itself, so the system reports focus changes
            // for this request to it.
            AudioFocusRequest.Builder requestBuilder = new AudioFocusRequest.Builder(focusGain)
                    .setAudioAttributes(attributes)
                    .setOnAudioFocusChangeListener(listener);
            boolean willPauseWhenDucked;
            // Only ordinal 3 lets the system lower its volume automatically. For ordinals 0, 1 and
            // 2, willPauseWhenDucked is true, so a duck event is delivered to the listener
            // instead: ordinal 0 then calls onFocusLost, while 1 and 2 ignore it.
            switch (requester.ordinal()) {
                case 0:
                case 1:
                case 2:
                    willPauseWhenDucked = true;
                    break;
                case 3:
                    willPauseWhenDucked = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            AudioFocusRequest request = requestBuilder.setWillPauseWhenDucked(willPauseWhenDucked).build();
            // The grant result is not inspected; the request is stored either way so that release
            // can abandon it.
            audioManager.requestAudioFocus(request);
            audioFocusRequest = request;
            return;
        }
        // Before API 26, focus is requested by stream: ordinals 0 and 2 use the voice-call stream
        // and 1 and 3 the music stream, e.g. a media requester on API 25 asks for STREAM_MUSIC.
        int streamType;
        switch (requester.ordinal()) {
            case 0:
            case 2:
                streamType = AudioManager.STREAM_VOICE_CALL;
                break;
            case 1:
            case 3:
                streamType = AudioManager.STREAM_MUSIC;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Legacy requests always ask for transient exclusive focus, whatever the requester, unlike
        // the API 26+ path, where only RecordVoiceMessage does.
        audioManager.requestAudioFocus(listener, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
        // Storing the listener lets releaseAudioFocus abandon it later, since the legacy API
        // identifies the focus holder by its listener.
        audioFocusChangeListener = listener;
    }

    // Shared factory for several bindings; classId selects what is created
    public static final class MetroFactory implements Factory<Object> {
        /**
         * Chooses the product built in invoke and is fixed for each factory instance.
         */
        public final int classId;
        /**
         * Supplies the single dependency each case needs. Its value is cast to Context,
         * RustMatrixClient, BaseRoom or JoinedRoom depending on classId, so the id and the
         * instance must agree or a ClassCastException follows.
         */
        public final InstanceFactory context;

        public MetroFactory(InstanceFactory context, int classId) {
            this.classId = classId;
            this.context = context;
        }

        /**
         * Resolves the dependency on every call and builds a new object each time. The exception
         * is case 11, which returns the room's live timeline instead of constructing anything.
         */
        @Override
        public final Object invoke() {
            InstanceFactory context = this.context;
            // Several ids build the same type: 4, 17, 20, 21 and any unlisted id give
            // DefaultKnockRoom, 2 and 12 give DefaultCancelKnockRoom, and 1 and 9 give
            // AccountDeactivationPresenter with second arguments 1 and 0.
            switch (classId) {
                case 0:
                    {
                        // Cases 0, 8, 14, 15, 18, 19, 22 and 24 to 28 all read a Context from the
                        // instance factory.
                        Context appContext = (Context) context.invoke();
                        return new DefaultAudioFocus(appContext);
                    }
                case 1:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new AccountDeactivationPresenter(client, 1);
                    }
                case 2:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new DefaultCancelKnockRoom(client);
                    }
                case 3:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new zzaa(18, client);
                    }
                case 4:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new DefaultKnockRoom(client);
                    }
                case 5:
                    {
                        JoinedRoom room = (JoinedRoom) context.invoke();
                        // Passes the room's knock-request flow, a flow from Tags.permissionsFlow
                        // for this room starting from KnockRequestPermissions.DEFAULT, and the
                        // room's coroutine scope.
                        return new KnockRequestsService(room.getKnockRequestsFlow(),
                                Tags.permissionsFlow(room, KnockRequestPermissions.DEFAULT,
                                new JoinRoomViewKt$$ExternalSyntheticLambda36(7)), room.getRoomCoroutineScope());
                    }
                case 6:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new LinkNewDesktopHandler(client);
                    }
                case 7:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new LinkNewMobileHandler(client);
                    }
                case 8:
                    {
                        Context appContext = (Context) context.invoke();
                        return new AndroidLocationActions(appContext);
                    }
                case 9:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new AccountDeactivationPresenter(client, 0);
                    }
                case 10:
                    {
                        BaseRoom room = (BaseRoom) context.invoke();
                        return new VerifiedUserSendFailureFactory(room);
                    }
                case 11:
                    {
                        JoinedRoom room = (JoinedRoom) context.invoke();
                        return room.getLiveTimeline();
                    }
                case 12:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new DefaultCancelKnockRoom(client);
                    }
                case 13:
                    {
                        BaseRoom room = (BaseRoom) context.invoke();
                        return new LeaveSpacePresenter(9, room);
                    }
                case 14:
                    {
                        Context appContext = (Context) context.invoke();
                        return new DefaultMessageSummaryFormatter(appContext);
                    }
                case 15:
                    {
                        Context appContext = (Context) context.invoke();
                        return new AppMigration03(1, appContext);
                    }
                case 16:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new DefaultPollContentStateFactory(client);
                    }
                case 17:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new DefaultKnockRoom(client);
                    }
                case 18:
                    {
                        Context appContext = (Context) context.invoke();
                        // The sensor manager is assigned after construction from the supplied
                        // context; if getSystemService returns null, that null is stored as is.
                        DefaultRageShake shake = new DefaultRageShake();
                        shake.sensorManager = appContext.getSystemService(SensorManager.class);
                        return shake;
                    }
                case 19:
                    {
                        Context appContext = (Context) context.invoke();
                        return new DefaultScreenshotHolder(appContext);
                    }
                case 20:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new DefaultKnockRoom(client);
                    }
                case 21:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new DefaultKnockRoom(client);
                    }
                case 22:
                    {
                        Context appContext = (Context) context.invoke();
                        return new AndroidResourcesHelper(appContext, false);
                    }
                case 23:
                    {
                        JoinedRoom room = (JoinedRoom) context.invoke();
                        return new LeaveSpacePresenter(12, room);
                    }
                case 24:
                    {
                        Context appContext = (Context) context.invoke();
                        return new AndroidClipboardHelper(appContext);
                    }
                case 25:
                    {
                        Context appContext = (Context) context.invoke();
                        return new DefaultTemporaryUriDeleter(appContext);
                    }
                case 26:
                    {
                        Context appContext = (Context) context.invoke();
                        return new DefaultDateTimeObserver(appContext);
                    }
                case 27:
                    {
                        Context appContext = (Context) context.invoke();
                        return new AssetHelper(appContext, false);
                    }
                case 28:
                    {
                        Context appContext = (Context) context.invoke();
                        return new DefaultLocaleChangeObserver(appContext);
                    }
                // Any classId outside 0 to 28, including negative values, lands here and expects a
                // RustMatrixClient.
                default:
                    {
                        RustMatrixClient client = (RustMatrixClient) context.invoke();
                        return new DefaultKnockRoom(client);
                    }
            }
        }
    }
}
