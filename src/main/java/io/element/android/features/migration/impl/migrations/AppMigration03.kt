/*
 * Holds a class id and an Android context, both set at construction.
 */
package io.element.android.features.migration.impl.migrations

class AppMigration03(
    private val classId: Int,
    private val context: android.content.Context,
)
