package io.element.android.libraries.sessionstorage.api;

import okio.ByteString.Companion;

/**
 * name() and valueOf() use these constant names; renaming one changes both.
 */
public enum LoginType {
    PASSWORD,
    OIDC,
    SSO,
    UNSUPPORTED,
    CUSTOM,
    DIRECT,
    UNKNOWN,
    QR;

    public static final Companion Companion = new Companion();
}
