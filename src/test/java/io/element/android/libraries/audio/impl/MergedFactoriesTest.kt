package io.element.android.libraries.audio.impl

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.slashcommands.impl.CommandParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MergedFactoriesTest {
    @Test
    fun `a session keeps one preferences store and another session gets its own`() {
        val storeFactory = InstanceFactory(DefaultSessionPreferencesStoreFactory(RuntimeEnvironment.getApplication(), null))
        val scope = InstanceFactory(CoroutineScope(Dispatchers.Unconfined))
        fun store(user: String) = CommandParser.MetroFactory(storeFactory, InstanceFactory(UserId(user)), scope, 12).invoke()
        assertSame(store("@alice:example.org"), store("@alice:example.org"))
        assertNotSame(store("@alice:example.org"), store("@bob:example.org"))
    }
}
