/*
 * Enumerates five recovery states; their declaration order fixes each one's ordinal.
 */
package io.element.android.libraries.matrix.api.encryption

enum class RecoveryState { UNKNOWN, WAITING_FOR_SYNC, ENABLED, DISABLED, INCOMPLETE }
