package io.element.android.features.userprofile.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint

/** Flow of a user's profile. */
class UserProfileFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    elementCallEntryPoint: DefaultElementCallEntryPoint,
    sessionId: String,
    mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
) : Node(buildContext, plugins = plugins)
