/*
 * Lists three kinds of confirmation that recovery setup can ask for.
 */
package io.element.android.features.securebackup.impl.setup

public enum class RecoverySetupConfirmation { FileImportance, ExistingCopy, ChangeKey }
