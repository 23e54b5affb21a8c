/*
 * Declares a formatter class with no members or constructor parameters.
 */
package io.element.android.libraries.eventformatter.impl

class DefaultRoomLatestEventFormatter
