package io.element.android.x.intent

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.sessionstorage.impl.impl.SessionDatabaseImpl
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultIntentProviderFactoryTest {
    @Test
    fun `the app graph's session database comes from the application context, created and empty`() {
        val context = RuntimeEnvironment.getApplication()

        // As the app graph wires its session database: the context and class id 5.
        val database = DefaultIntentProvider.MetroFactory(InstanceFactory(context), 5).invoke() as SessionDatabaseImpl

        assertNull(database.sessionDataQueries.selectLatest().executeAsOneOrNull())
        assertTrue(context.getDatabasePath("session_database.db").exists())
    }
}
