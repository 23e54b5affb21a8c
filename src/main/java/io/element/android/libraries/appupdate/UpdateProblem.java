package io.element.android.libraries.appupdate;

// Categories of in-app update failures
public enum UpdateProblem {
    /**
     * Constant names double as UpdateException messages, so renaming one changes that text.
     */
    METADATA,
    INCOMPATIBLE,
    UNTRUSTED_ARCHIVE,
    DOWNLOAD,
    NETWORK,
    INSTALL
}
