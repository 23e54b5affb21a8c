/*
 * Registers the assisted factory for AccountSelectNode with the app-wide graph in AppScope. It
 * does this by binding the factory into a map of AssistedNodeFactory entries keyed by the node
 * class.
 */
package io.element.android.libraries.accountselect.impl

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import kotlin.DeprecationLevel

@ContributesTo(AppScope::class)
@BindingContainer
@Origin(value = AccountSelectNode::class)
@Suppress(
    names = ["RedundantVisibilityModifier", "LocalVariableName", "PropertyName", "LocalVariableName"]
)
interface AccountSelectNodeBindingContainer {
  /**
   * The graph reads this binding from its annotations and signature. The body only throws, so it
   * must never be called directly.
   */
  @Binds
  @IntoMap
  @NodeKey(value = AccountSelectNode::class)
  public fun bindAccountSelectNodeAssistedFactory(factory: AccountSelectNodeAssistedFactory): AssistedNodeFactory<*> {
    error("Never called")
  }

  @Deprecated(
      message = "This synthesized declaration should not be used directly",
      level = DeprecationLevel.HIDDEN
  )
  /**
   * DeprecationLevel.HIDDEN and the private constructor stop source code from using or
   * instantiating this class. Its binding function carries the same map key, and CallableMetadata
   * links it to bindAccountSelectNodeAssistedFactory.
   */
  public abstract class BindsMirror private constructor() {

      @Binds
      @IntoMap
      @NodeKey(value = AccountSelectNode::class)
      @CallableMetadata(callableName = "bindAccountSelectNodeAssistedFactory",
          startOffset = 612, endOffset = 719, propertyName = "")
      public fun bindAccountSelectNodeAssistedFactory1634802116_intomap(factory:
          AccountSelectNodeAssistedFactory): AssistedNodeFactory<*> {
          error("Never called")
      }
  }
}
