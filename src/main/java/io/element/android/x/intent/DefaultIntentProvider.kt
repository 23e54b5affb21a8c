package io.element.android.x.intent

import android.content.Context
import androidx.work.WorkManager
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.fullscreenintent.impl.DefaultExternalIntentLauncher
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.pushproviders.firebase.DefaultIsPlayServiceAvailable
import io.element.android.libraries.pushproviders.symevik.DefaultSymeVikDistributor
import io.element.android.libraries.sessionstorage.impl.impl.SessionDatabaseImpl
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.usersearch.impl.MatrixUserListDataSource
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService

/** Makes the intents that open the app's screens. */
class DefaultIntentProvider(
    private val context: Context,
) {
    /**
     * The app graph's factory for the bindings that need only the application context, picked by
     * classId. Id 10, a part of the full screen intent permissions presenter, comes with it.
     */
    class MetroFactory(
        private val context: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any {
            // The user list data source and the mention span theme are built from the client, not the context.
            if (classId == 7) return MatrixUserListDataSource(this.context())
            if (classId == 6) return MentionSpanTheme(this.context())
            val context = context() as Context
            return when (classId) {
                0 -> DefaultIntentProvider(context)
                1 -> DefaultFetchPushForegroundServiceManager(context)
                2 -> DefaultIsPlayServiceAvailable(context)
                3 -> DefaultSymeVikDistributor(context)
                // The context itself, for the troubleshooter's check of the SymeVik distributors.
                4 -> context
                5 -> SessionDatabaseImpl(AndroidSqliteDriver(SessionDatabaseImpl.Schema, context, "session_database.db"))
                8 -> WorkManager.getInstance(context)
                9 -> DefaultAppForegroundStateService(context)
                10 -> DefaultExternalIntentLauncher(context)
                else -> throw IllegalArgumentException("No binding for classId $classId")
            }
        }
    }
}
