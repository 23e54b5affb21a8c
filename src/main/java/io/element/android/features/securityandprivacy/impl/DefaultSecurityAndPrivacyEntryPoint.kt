package io.element.android.features.securityandprivacy.impl

/** Entry point of a room's security and privacy flow. */
class DefaultSecurityAndPrivacyEntryPoint
