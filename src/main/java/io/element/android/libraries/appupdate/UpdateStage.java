package io.element.android.libraries.appupdate;

// Stages of the in-app update flow
public enum UpdateStage {
    IDLE,
    CHECKING,
    NO_UPDATE,
    AVAILABLE,
    DOWNLOADING,
    READY,
    PERMISSION_REQUIRED,
    DEFERRED,
    INSTALLING,
    CONFIRMATION,
    FAILED
}
