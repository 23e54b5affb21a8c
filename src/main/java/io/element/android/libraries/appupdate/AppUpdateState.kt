/*
 * Immutable snapshot of update progress whose defaults describe an idle state with no release or
 * problem.
 */
package io.element.android.libraries.appupdate

data class AppUpdateState(
    val stage: UpdateStage = UpdateStage.IDLE,
    val release: UpdateRelease? = null,
    val progressPercent: Int = 0,
    val automatic: Boolean = false,
    val automaticWork: Boolean = false,
    val problem: UpdateProblem? = null,
)
