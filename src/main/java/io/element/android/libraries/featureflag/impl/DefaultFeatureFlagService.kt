/*
 * Stores provider and override sets plus the build meta; it declares no methods.
 */
package io.element.android.libraries.featureflag.impl

import io.element.android.libraries.core.meta.BuildMeta

class DefaultFeatureFlagService(
    private val providers: Set<*>,
    private val buildMeta: BuildMeta,
    private val overrides: Set<*>,
)
