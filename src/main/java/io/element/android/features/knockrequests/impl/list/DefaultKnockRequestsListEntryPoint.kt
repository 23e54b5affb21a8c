package io.element.android.features.knockrequests.impl.list

class DefaultKnockRequestsListEntryPoint
