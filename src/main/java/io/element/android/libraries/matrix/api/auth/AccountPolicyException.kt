/*
 * Signals a rejected account-policy check with a fixed message that never echoes the rejected
 * input.
 */
package io.element.android.libraries.matrix.api.auth

class AccountPolicyException : IllegalArgumentException("This sign-in is not supported by Example Messenger.")
