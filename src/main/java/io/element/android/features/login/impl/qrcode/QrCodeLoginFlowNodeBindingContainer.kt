/*
 * Adds QrCodeLoginFlowNodeAssistedFactory to the app-scope map of AssistedNodeFactory entries
 * under the QrCodeLoginFlowNode key, so a lookup of a node factory by node class finds this node's
 * assisted factory.
 */
package io.element.android.features.login.impl.qrcode

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@BindingContainer
@ContributesTo(AppScope::class)
@Origin(QrCodeLoginFlowNode::class)
interface QrCodeLoginFlowNodeBindingContainer {
  @Binds
  @IntoMap
  @NodeKey(QrCodeLoginFlowNode::class)
  public fun bindQrCodeLoginFlowNodeAssistedFactory(factory: QrCodeLoginFlowNodeAssistedFactory): AssistedNodeFactory<*>
}
