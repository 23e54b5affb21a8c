package io.element.android.features.migration.impl

/** Runs the app migrations that the migration store has not yet recorded. */
class MigrationPresenter(
    private val migrationStore: Any?,
    private val migrations: Set<*>,
)
