package io.element.android.features.rageshake.impl.bugreport

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter

class BugReportNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: LoginModePresenter,
    bugReporter: DefaultBugReporter,
    logoutUseCase: DefaultLogoutUseCase,
) : Node(buildContext)
