/*
 * Declares a marker interface with no members.
 */
package io.element.android.libraries.matrix.api

interface MatrixClientProvider
