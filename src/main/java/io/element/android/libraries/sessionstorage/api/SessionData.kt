/*
 * Holds one stored session: user and device IDs, tokens, homeserver, login details, storage paths,
 * ordering counters and profile info.
 */
package io.element.android.libraries.sessionstorage.api

import java.util.Date

/**
 * Only accountPolicy has a default, so every other field must be passed in.
 */
data class SessionData(
    val userId: String,
    val deviceId: String,
    val accessToken: String,
    val refreshToken: String?,
    val homeserverUrl: String,
    val oAuthData: String?,
    val loginTimestamp: Date?,
    val isTokenValid: Boolean,
    val loginType: LoginType,
    val passphrase: String?,
    val sessionPath: String,
    val cachePath: String,
    val position: Long,
    val lastUsageIndex: Long,
    val userDisplayName: String?,
    val userAvatarUrl: String?,
    val accountPolicy: String? = null,
)
