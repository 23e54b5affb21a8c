/*
 * Declares an empty class with no members, state or behaviour.
 */
package io.element.android.libraries.designsystem.utils.snackbar

class SnackbarDispatcher
