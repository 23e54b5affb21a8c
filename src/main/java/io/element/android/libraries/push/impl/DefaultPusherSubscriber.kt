package io.element.android.libraries.push.impl

import android.os.Build
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.pusher.SetHttpPusherData
import io.element.android.x.BuildConfig
import java.util.Locale

/** Puts a session's pusher on its homeserver: the push key that the provider gave, at the push gateway. */
class DefaultPusherSubscriber(
    private val buildMeta: io.element.android.libraries.core.meta.BuildMeta,
    private val pushClientSecret: io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret,
    private val userPushStoreFactory: io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory,
) {
    suspend fun registerPusher(matrixClient: MatrixClient, pushKey: String, gateway: String): Result<Unit> {
        val data = SetHttpPusherData(
            pushKey = pushKey,
            appId = BuildConfig.APPLICATION_ID,
            url = gateway,
            // The push gateway hands it back with each push, so that a push names its session.
            defaultPayload = """{"cs":"${pushClientSecret.getSecretForUser(matrixClient.sessionId)}"}""",
            appDisplayName = buildMeta.productionApplicationName,
            deviceDisplayName = Build.MODEL,
            profileTag = null,
            lang = Locale.getDefault().language,
        )
        return matrixClient.pushersService().setHttpPusher(data)
            .onSuccess { userPushStoreFactory.getOrCreate(matrixClient.sessionId).setCurrentRegisteredPushKey(pushKey) }
    }
}
