package io.element.android.features.share.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter
import io.element.android.services.analytics.noop.NoopScreenTracker
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.reflect.KClass

class ShareNodeAssistedFactoryTest {
    @Test
    fun buildsTheNodeOfEachKeyFromTheDelegatesTheGraphsHandIt() {
        val buildContext = BuildContext.root(null)
        val tracker = NoopScreenTracker.MetroFactory.INSTANCE
        // The delegates as AppGraph and RoomGraphImpl build them for these keys.
        val nodeFactories = mapOf<KClass<out Node>, AssistedNodeFactory<*>>(
            SignedOutNode::class to ShareNodeAssistedFactory.Impl(5, SignedOutNode.MetroFactory(InstanceFactory(SignedOutPresenter.Factory.Impl(Any())))),
            FileViewerNode::class to ShareNodeAssistedFactory.Impl(22, ShareNode.MetroFactory(InstanceFactory(FileViewerPresenter.Factory.Impl(Any())), DefaultTextFileViewer.MetroFactory)),
            TroubleshootNotificationsNode::class to ShareNodeAssistedFactory.Impl(27, ShareNode.MetroFactory(tracker, InstanceFactory(TroubleshootNotificationsPresenter.Factory.Impl(Any())))),
            PushHistoryNode::class to ShareNodeAssistedFactory.Impl(28, ShareNode.MetroFactory(InstanceFactory(PushHistoryPresenter.Factory.Impl(Any())), tracker)),
        )
        for ((key, factory) in nodeFactories) {
            assertTrue(key.isInstance(factory.create(buildContext, emptyList())))
        }
    }
}
