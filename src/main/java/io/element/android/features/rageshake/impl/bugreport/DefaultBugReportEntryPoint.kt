package io.element.android.features.rageshake.impl.bugreport

/** The bug-report flow's entry point; the callers give it the optimiser's class id, 0. */
class DefaultBugReportEntryPoint(private val classId: Int = 0)
