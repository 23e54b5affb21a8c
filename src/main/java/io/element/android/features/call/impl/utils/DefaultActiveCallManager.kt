package io.element.android.features.call.impl.utils

/** Keeps the call that is ringing or in progress. */
class DefaultActiveCallManager
