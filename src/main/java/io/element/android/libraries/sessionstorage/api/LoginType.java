/*
 * Enumerates eight login methods as plain constants with no fields or behaviour.
 */
package io.element.android.libraries.sessionstorage.api;

public enum LoginType {
    PASSWORD,
    OIDC,
    SSO,
    UNSUPPORTED,
    CUSTOM,
    DIRECT,
    UNKNOWN,
    QR;
}
