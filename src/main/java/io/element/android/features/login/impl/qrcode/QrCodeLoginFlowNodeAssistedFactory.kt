/*
 * Declares the assisted factory through which the graph builds a QrCodeLoginFlowNode from an Appyx
 * build context and a plugin list. Impl forwards each create call to the node's MetroFactory. The
 * static create wraps one Impl in a provider that hands back that same instance every time.
 */
package io.element.android.features.login.impl.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

@AssistedFactory
@Origin(QrCodeLoginFlowNode::class)
fun interface QrCodeLoginFlowNodeAssistedFactory : AssistedNodeFactory<QrCodeLoginFlowNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): QrCodeLoginFlowNode

  /**
   * Passes both arguments unchanged to the node's MetroFactory. The graphs build it as Impl() or
   * Impl(0), with the optimiser's class id.
   */
  class Impl(
    private val delegateFactory: QrCodeLoginFlowNode.MetroFactory = QrCodeLoginFlowNode.MetroFactory,
  ) : AssistedNodeFactory<QrCodeLoginFlowNode>, QrCodeLoginFlowNodeAssistedFactory {
    constructor(@Suppress("UNUSED_PARAMETER") classId: Int) : this()

    override fun create(buildContext: BuildContext, plugins: List<Plugin>): QrCodeLoginFlowNode = delegateFactory.invoke(buildContext, plugins)

    companion object {
      // This wraps a single Impl built around the given delegate, so every get on the returned
      // provider yields that one factory object.
      @JvmStatic
      fun create(delegateFactory: QrCodeLoginFlowNode.MetroFactory): Provider<QrCodeLoginFlowNodeAssistedFactory> = InstanceFactory(Impl(delegateFactory))
    }
  }
}
