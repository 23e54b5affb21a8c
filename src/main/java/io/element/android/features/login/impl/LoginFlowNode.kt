package io.element.android.features.login.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import kotlinx.coroutines.CoroutineScope

class LoginFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val accountProviderDataSource: AccountProviderDataSource,
    private val oAuthActionFlow: DefaultOAuthActionFlow,
    private val appCoroutineScope: CoroutineScope,
    private val elementClassicConnection: DefaultElementClassicConnection,
    private val preferencesEntryPoint: DefaultPreferencesEntryPoint,
) : Node(buildContext)
