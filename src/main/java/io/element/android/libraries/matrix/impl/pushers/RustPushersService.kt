/*
 * Registers an HTTP pusher for the session by passing the fields of the app's SetHttpPusherData to
 * the SDK client's setPusher.
 */
package io.element.android.libraries.matrix.impl.pushers

import io.element.android.libraries.matrix.api.pusher.PushersService
import io.element.android.libraries.matrix.api.pusher.SetHttpPusherData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.HttpPusherData
import org.gallarel.rustcomponents.sdk.PusherIdentifiers
import org.gallarel.rustcomponents.sdk.PusherKind

/**
 * Holds nothing but the client; RustMatrixClient.pushersService makes a new instance on every
 * call.
 */
class RustPushersService(private val client: Client) : PushersService {
    /**
     * The SDK call runs on Dispatchers.IO, whichever dispatcher the caller is on.
     */
    override suspend fun setHttpPusher(setHttpPusherData: SetHttpPusherData): Result<Unit> = withContext(Dispatchers.IO) {
        // An exception from setPusher becomes a failed Result; on success the Result holds Unit.
        runCatching {
            // The fields are copied one by one: pushKey and appId go into the identifiers, and the
            // kind is always Http with the given url and default payload.
            client.setPusher(
                identifiers = PusherIdentifiers(pushkey = setHttpPusherData.pushKey, appId = setHttpPusherData.appId),
                kind = PusherKind.Http(HttpPusherData(url = setHttpPusherData.url, defaultPayload = setHttpPusherData.defaultPayload)),
                appDisplayName = setHttpPusherData.appDisplayName,
                deviceDisplayName = setHttpPusherData.deviceDisplayName,
                profileTag = setHttpPusherData.profileTag,
                lang = setHttpPusherData.lang,
            )
        }
    }
}
