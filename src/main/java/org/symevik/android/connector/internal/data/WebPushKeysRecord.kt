/*
 * Value holder for an instance's web push keys, where only iv may be null.
 */
package org.symevik.android.connector.internal.data

internal data class WebPushKeysRecord(
    val instance: String,
    val auth: String,
    val pubKey: String,
    val privKey: String,
    val iv: String?
)
