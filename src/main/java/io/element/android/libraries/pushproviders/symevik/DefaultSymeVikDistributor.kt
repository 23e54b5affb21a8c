/*
 * Turns the package names that SymeVik reports into distributors, each labelled with its app name
 * from the package manager.
 */
package io.element.android.libraries.pushproviders.symevik

import android.content.Context
import android.content.pm.PackageManager
import io.element.android.libraries.pushproviders.api.Distributor
import org.symevik.android.connector.SymeVik

/** Finds the SymeVik push distributors installed on the device. */
class DefaultSymeVikDistributor(
    private val context: Context,
) {
    fun getDistributors(): List<Distributor> = SymeVik.getDistributors(context).map { Distributor(it, label(it)) }

    private fun label(packageName: String): String = try {
        context.packageManager.run { getApplicationLabel(getApplicationInfo(packageName, 0)).toString() }
    } catch (e: PackageManager.NameNotFoundException) {
        // If the package manager cannot find the package, its name serves as the label, so the
        // distributor still shows up.
        packageName
    }
}
