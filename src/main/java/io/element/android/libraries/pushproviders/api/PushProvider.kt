package io.element.android.libraries.pushproviders.api

import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.SessionId

/** A way for this device to get pushes (Firebase, SymeVik), and to register a session's pusher with it. */
interface PushProvider {
    /** The providers' order: a session that names none takes the first available one. */
    val index: Int
    val name: String

    fun isAvailable(): Boolean

    /** The apps on this device that deliver this provider's pushes. */
    fun getDistributors(): List<Distributor>

    /** The distributor that the session registered with, if any. */
    fun getCurrentDistributor(sessionId: SessionId): Distributor?

    /** Registers the session with [distributor] and puts the session's pusher on the homeserver. */
    suspend fun registerWith(matrixClient: MatrixClient, distributor: Distributor): Result<Unit>

    /** Where the session's pusher gets its pushes: its gateway and push key, once registered. */
    fun getPushConfig(sessionId: SessionId): PushConfig?
}

data class PushConfig(val url: String, val pushKey: String)

/** A push: the event that it announces, in [roomId], with the room's [unread] count, for the session of [clientSecret]. */
data class PushData(val eventId: String, val roomId: String?, val unread: Int?, val clientSecret: String)

/** An app that delivers a provider's pushes: [value] names it (for SymeVik, its package), [name] is what it shows. */
data class Distributor(val value: String, val name: String)
