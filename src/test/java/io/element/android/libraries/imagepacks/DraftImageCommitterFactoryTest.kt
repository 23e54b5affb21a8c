package io.element.android.libraries.imagepacks

import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DraftImageCommitterFactoryTest {
    @Test
    fun `the app graph's draft image committer is one working committer over the store`() = runBlocking {
        val store = DraftImageBindingsStore(RuntimeEnvironment.getApplication(), CoroutineDispatchers(Dispatchers.Unconfined))
        // Wired as the app graph wires draftImageCommitterProvider.
        val provider = DoubleCheck.provider(DraftImageCommitter.MetroFactory(InstanceFactory(store), 0))
        val committer = provider() as DraftImageCommitter
        assertSame(committer, provider())
        val scope = ImageDraftScope("@alice:example.org", "DEVICE", "!room", null, "plain", false)
        val bindings = ComposerImageBindings().insert(0, 0, PackImage("p", "cat", "mxc://example.org/cat", "Cat"))
        committer.replace(scope, "cat", bindings) {}.getOrThrow()
        committer.replace(scope, null, null) {}.getOrThrow()
        assertNull(store.load(scope))
    }
}
