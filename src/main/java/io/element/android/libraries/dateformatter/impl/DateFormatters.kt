/*
 * Keeps the locale change observer it is built with; declares no methods.
 */
package io.element.android.libraries.dateformatter.impl

class DateFormatters(
    private val localeChangeObserver: Any?,
)
