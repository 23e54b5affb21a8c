/*
 * Declares the attachment preview screen's Appyx node, which stores its presenter factory, the
 * logout use case, a session id string and the enterprise service, and adds no behaviour of its
 * own.
 */
package io.element.android.features.messages.impl.attachments.preview

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.logout.impl.DefaultLogoutUseCase

class AttachmentsPreviewNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: AttachmentsPreviewPresenter.Factory,
    private val logoutUseCase: DefaultLogoutUseCase,
    private val sessionId: String,
    private val enterpriseService: DefaultEnterpriseService,
) : Node(buildContext, plugins = plugins)
