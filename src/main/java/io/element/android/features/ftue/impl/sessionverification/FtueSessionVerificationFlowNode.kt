/*
 * Appyx node that keeps the outgoing verification and secure backup entry points, and hands its
 * build context and plugins unchanged to the base Node; it declares no view of its own.
 */
package io.element.android.features.ftue.impl.sessionverification

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint

class FtueSessionVerificationFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
    private val secureBackupEntryPoint: DefaultSecureBackupEntryPoint,
) : Node(buildContext, plugins)

