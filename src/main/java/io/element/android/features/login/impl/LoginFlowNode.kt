/*
 * Runs the sign-in back stack, which starts on the account provider confirmation page and is
 * restored from buildContext.savedStateMap. resolve turns each NavTarget into its child node. Only
 * the confirmation page gets a plugin: an anonymous Callback whose three methods push the
 * password, QR code or classic target onto the back stack. The three pages reached that way are
 * built with the build context alone.
 */
package io.element.android.features.login.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.push
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import kotlinx.coroutines.CoroutineScope

/** Signing in: the account provider's page first, and from it the password, QR code and classic app pages. */
class LoginFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val accountProviderDataSource: AccountProviderDataSource,
    private val oAuthActionFlow: DefaultOAuthActionFlow,
    private val appCoroutineScope: CoroutineScope,
    private val elementClassicConnection: DefaultElementClassicConnection,
    private val preferencesEntryPoint: DefaultPreferencesEntryPoint,
) : BaseFlowNode<LoginFlowNode.NavTarget>(BackStack(NavTarget.ConfirmAccountProvider, savedStateMap = buildContext.savedStateMap), buildContext, plugins) {
    /**
     * The four destinations; each is a data object, so no page carries arguments and each target
     * has one instance.
     */
    sealed interface NavTarget {
        data object ConfirmAccountProvider : NavTarget

        data object LoginPassword : NavTarget

        data object QrCode : NavTarget

        data object Classic : NavTarget
    }

    /**
     * The when covers the sealed interface exhaustively, so a new NavTarget does not compile until
     * it gets a branch here.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.ConfirmAccountProvider -> createNode<ConfirmAccountProviderNode>(
            buildContext,
            listOf(
                object : ConfirmAccountProviderNode.Callback {
                    // Each push puts the new page above the confirmation page, so going back
                    // returns to it.
                    override fun onLoginPasswordNeeded() = backstack.push(NavTarget.LoginPassword)

                    override fun onSignInWithQrCode() = backstack.push(NavTarget.QrCode)

                    override fun onSignInWithClassic() = backstack.push(NavTarget.Classic)
                },
            ),
        )
        // These three pages get no Callback plugin, unlike the confirmation page above.
        NavTarget.LoginPassword -> createNode<LoginPasswordNode>(buildContext)
        NavTarget.QrCode -> createNode<QrCodeLoginFlowNode>(buildContext)
        NavTarget.Classic -> createNode<ClassicFlowNode>(buildContext)
    }
}
