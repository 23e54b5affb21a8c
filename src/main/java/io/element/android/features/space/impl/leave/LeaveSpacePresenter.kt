package io.element.android.features.space.impl.leave

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import io.element.android.features.licenses.impl.list.LicensesProvider
import io.element.android.features.licenses.impl.model.DependencyLicenseItem

/** Presenters that the optimiser merged into one class; [classId] tells them apart, [dependency] is what each is built from (a room, a service). */
class LeaveSpacePresenter(
    private val classId: Int,
    private val dependency: Any?,
) {
    /** The licences list's (id 3): the dependencies that its [LicensesProvider] reads, none until they are read. */
    @Composable
    fun present(): List<DependencyLicenseItem> {
        val provider = dependency as LicensesProvider
        return produceState(emptyList<DependencyLicenseItem>(), provider) { value = provider.provide() }.value
    }

    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
