package io.element.android.libraries.appupdate

/**
 * Holds only an integer id and an untyped delegate; no behaviour is defined here.
 */
internal class AppUpdateWorkerFactoryImpl(
    private val classId: Int,
    private val delegateFactory: Any,
)
