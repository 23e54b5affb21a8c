package io.element.android.features.migration.impl

class DefaultMigrationStore {
    class MetroFactory
}
