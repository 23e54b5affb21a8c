package io.element.android.x.merged

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.textcomposer.imagepacks.NativeImageComposerCodec
import io.element.android.libraries.voiceplayer.impl.DefaultVoiceMessageMediaRepo

/** Holds the app classes merged under OkHttp's `FormBody.Builder` name. */
class FormBody {
    class Builder {
        constructor(classId: Int, codec: NativeImageComposerCodec, dispatchers: CoroutineDispatchers)

        constructor(preferencesDataStoreFactory: DefaultPreferencesDataStoreFactory)

        /** The voice message player factory, from the media player and the voice media repo factory. */
        constructor(mediaPlayer: DefaultMediaPlayer, voiceMessageMediaRepoFactory: DefaultVoiceMessageMediaRepo.Factory)
    }
}
