package io.element.android.features.login.impl.accesscontrol

/** Tells which account providers an enterprise build allows. */
class DefaultAccountProviderAccessControl(
    private val isEnterpriseBuild: Any?,
    private val enterpriseService: Any?,
)
