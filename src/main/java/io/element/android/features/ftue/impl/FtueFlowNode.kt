package io.element.android.features.ftue.impl

import dev.zacsweers.metro.Provider

class FtueFlowNode {
    /**
     * Holds three providers that an assisted factory reads by field name; what each yields
     * depends on the graph that built it (the FTUE flow's service and entry points, the login
     * password presenter's or the sync request builder's dependencies).
     */
    class MetroFactory(
        @JvmField val defaultFtueService: Provider<*>,
        @JvmField val lockScreenEntryPoint: Provider<*>,
        @JvmField val secureBackupSetupEntryPoint: Provider<*>,
    )
}
