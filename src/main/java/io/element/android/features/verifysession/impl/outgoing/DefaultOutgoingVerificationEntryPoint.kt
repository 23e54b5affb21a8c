package io.element.android.features.verifysession.impl.outgoing

/** Entry point of an outgoing session verification. */
class DefaultOutgoingVerificationEntryPoint
