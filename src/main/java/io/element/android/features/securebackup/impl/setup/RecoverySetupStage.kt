/*
 * Names eleven stages that recovery setup can be in, with ordinals following declaration order.
 */
package io.element.android.features.securebackup.impl.setup

public enum class RecoverySetupStage {
    Waiting,
    Init,
    Creating,
    KeyPending,
    FileWritten,
    PersistFailed,
    Interrupted,
    Existing,
    Incomplete,
    Email,
    Finished,
}
