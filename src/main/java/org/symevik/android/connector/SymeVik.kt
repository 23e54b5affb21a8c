package org.symevik.android.connector

import android.content.Context
import android.content.Intent
import io.element.android.x.merged.NioMover
import org.symevik.android.connector.internal.data.WebPushKeysRecord
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64

/**
 * The push connector: finds the distributors on the device, keeps the one chosen, and registers an
 * instance of the app with it. The distributor answers with [ACTION_NEW_ENDPOINT], and delivers each
 * push to the instance's endpoint as [ACTION_MESSAGE]; the connector hands both to the app's [PushService].
 */
object SymeVik {
    /** Sent to a distributor: register [EXTRA_INSTANCE] of [EXTRA_APPLICATION], with its Web Push keys. */
    const val ACTION_REGISTER = "org.symevik.android.distributor.REGISTER"

    /** Sent by a distributor: the push endpoint [EXTRA_ENDPOINT] of [EXTRA_INSTANCE]. */
    const val ACTION_NEW_ENDPOINT = "org.symevik.android.connector.NEW_ENDPOINT"

    /** Sent by a distributor: the push [EXTRA_BYTES_MESSAGE] that came to the endpoint of [EXTRA_INSTANCE]. */
    const val ACTION_MESSAGE = "org.symevik.android.connector.MESSAGE"

    /** The action of the app's [PushService]. */
    const val ACTION_PUSH_EVENT = "org.symevik.android.connector.PUSH_EVENT"

    const val EXTRA_INSTANCE = "instance"
    const val EXTRA_APPLICATION = "application"
    const val EXTRA_ENDPOINT = "endpoint"
    const val EXTRA_BYTES_MESSAGE = "bytesMessage"
    const val EXTRA_PUB_KEY = "pub_key"
    const val EXTRA_AUTH = "auth"

    private const val PREFERENCES = "symevik.connector"
    private const val PREF_DISTRIBUTOR = "distributor"
    private val db = NioMover()

    /** The packages of the distributors on this device. */
    fun getDistributors(context: Context): List<String> =
        context.packageManager.queryBroadcastReceivers(Intent(ACTION_REGISTER), 0).map { it.activityInfo.packageName }.distinct()

    fun saveDistributor(context: Context, distributor: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(PREF_DISTRIBUTOR, distributor).apply()
    }

    fun getSavedDistributor(context: Context): String? =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(PREF_DISTRIBUTOR, null)

    /** Asks the saved distributor for an endpoint for [instance], with the instance's Web Push keys. */
    fun register(context: Context, instance: String) {
        val distributor = checkNotNull(getSavedDistributor(context)) { "No distributor saved" }
        val keys = webPushKeys(context, instance)
        context.sendBroadcast(
            Intent(ACTION_REGISTER).setPackage(distributor)
                .putExtra(EXTRA_INSTANCE, instance)
                .putExtra(EXTRA_APPLICATION, context.packageName)
                .putExtra(EXTRA_PUB_KEY, keys.pubKey)
                .putExtra(EXTRA_AUTH, keys.auth),
        )
    }

    /** The instance's Web Push keys, made and kept the first time: a P-256 key pair and an auth secret. */
    private fun webPushKeys(context: Context, instance: String): WebPushKeysRecord = synchronized(this) {
        val store = db.get(context)
        store.getWebPushKeys(instance) ?: run {
            val generator = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }
            val pair = generator.generateKeyPair()
            val point = (pair.public as ECPublicKey).w
            val publicKey = byteArrayOf(4) + point.affineX.fixed() + point.affineY.fixed()
            val auth = ByteArray(16).also(SecureRandom()::nextBytes)
            WebPushKeysRecord(instance, auth.base64(), publicKey.base64(), pair.private.encoded.base64(), iv = null)
                .also(store::saveWebPushKeys)
        }
    }

    private fun BigInteger.fixed(): ByteArray = toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }

    private fun ByteArray.base64(): String = Base64.getUrlEncoder().withoutPadding().encodeToString(this)
}
