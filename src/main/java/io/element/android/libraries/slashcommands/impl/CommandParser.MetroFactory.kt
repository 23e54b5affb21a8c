/*
 * Builds one of several objects on demand, chosen by the integer classId fixed at construction.
 * invoke() reads the three untyped providers, casts each value to the type the selected branch
 * needs, and passes them to a constructor, a nested factory or, for id 12, a get call. The same
 * three providers feed every branch, so whoever creates an instance must supply providers whose
 * values match the casts for its classId. Nothing is cached: each invoke() call invokes the
 * providers again and re-runs the selected branch. The result is typed as Any, so callers cast it
 * themselves.
 */
package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.messages.impl.timeline.retention.RetainedRoomTimelines
import io.element.android.features.messages.impl.utils.DefaultTextPillificationHelper
import io.element.android.features.poll.impl.model.DefaultPollContentStateFactory
import io.element.android.features.preferences.impl.tasks.DefaultClearCacheUseCase
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.cryptography.impl.AESEncryptionDecryptionService
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.DefaultCallNotificationEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.troubleshoot.CurrentPushProviderTest
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

import io.element.android.x.merged.Dispatcher
import io.element.android.x.merged.Printer

import kotlinx.coroutines.CoroutineScope

/**
 * Shared factory: [classId] selects which binding is built from the three providers.
 */
public class `CommandParser$MetroFactory`(
  public val appPreferencesStore: Provider<*>,
  public val featureFlagService: Provider<*>,
  public val stringProvider: Provider<*>,
  public val classId: Int,
) : Factory<Any> {
  /**
   * Kotlin evaluates arguments left to right, so each branch invokes appPreferencesStore, then
   * featureFlagService, then stringProvider, once each per call. A value that does not match its
   * cast throws here, at invoke time, not when the factory is constructed.
   */
  override fun invoke(): Any = when (classId) {
      // Id 0 passes the three provider values as a preference store, a feature-flag service and a
      // string provider, in that order.
      0 -> Dispatcher(
          appPreferencesStore.invoke() as DefaultAppPreferencesStore,
          featureFlagService.invoke() as DefaultFeatureFlagService,
          stringProvider.invoke() as AndroidStringProvider,
        )
      // Ids 1, 6, 11 and 15 all build RoomFlowNode.MetroFactory, each from different argument
      // types. The result class therefore does not identify the id; only classId tells which
      // providers must hold which types.
      1 -> RoomFlowNode.MetroFactory(
          appPreferencesStore.invoke() as RustMediaPreviewService,
          featureFlagService.invoke() as DefaultAppPreferencesStore,
          stringProvider.invoke() as CoroutineScope,
        )
      // Id 2 combines a key repository, an AES encryption service and the lock-screen store, all
      // taken from the providers rather than created here.
      2 -> DefaultPinCodeManager(
          appPreferencesStore.invoke() as KeyStoreSecretKeyRepository,
          featureFlagService.invoke() as AESEncryptionDecryptionService,
          stringProvider.invoke() as PreferencesLockScreenStore,
        )
      // Id 3 reads its CoroutineScope from stringProvider. The provider that holds a scope differs
      // between ids, so check the branch before wiring a scope.
      3 -> AccountProviderDataSource(
          appPreferencesStore.invoke() as DefaultEnterpriseService,
          featureFlagService.invoke() as DefaultAppPreferencesStore,
          stringProvider.invoke() as CoroutineScope,
        )
      // Id 4 reads the scope from appPreferencesStore, not from stringProvider as ids 1 and 3 do.
      4 -> RetainedRoomTimelines(
          appPreferencesStore.invoke() as CoroutineScope,
          featureFlagService.invoke() as CoroutineDispatchers,
          stringProvider.invoke() as DefaultSessionPreferencesStore,
        )
      // Id 5 passes the mention-span provider with a permalink parser and a permalink builder.
      5 -> DefaultTextPillificationHelper(
          appPreferencesStore.invoke() as MentionSpanProvider,
          featureFlagService.invoke() as DefaultPermalinkParser,
          stringProvider.invoke() as DefaultPermalinkBuilder,
        )
      // Id 6 feeds RoomFlowNode.MetroFactory a poll content state factory, a date formatter and
      // the coroutine dispatchers.
      6 -> RoomFlowNode.MetroFactory(
          appPreferencesStore.invoke() as DefaultPollContentStateFactory,
          featureFlagService.invoke() as DefaultDateFormatter,
          stringProvider.invoke() as CoroutineDispatchers,
        )
      // Ids 7 to 10 all build RootPresenter and pass their own id as the fourth argument, so
      // classId 7 yields RootPresenter(string provider, flag service, clear-cache use case, 7).
      7 -> RootPresenter(
          appPreferencesStore.invoke() as AndroidStringProvider,
          featureFlagService.invoke() as DefaultFeatureFlagService,
          stringProvider.invoke() as DefaultClearCacheUseCase,
          7,
        )
      // The literal 8 is written out rather than read from classId, so renumbering this branch
      // would not change what RootPresenter receives.
      8 -> RootPresenter(
          appPreferencesStore.invoke() as BuildMeta,
          featureFlagService.invoke() as PreferencesCrashDataStore,
          stringProvider.invoke() as DefaultRageshakeFeatureAvailability,
          8,
        )
      // Id 9 hands RootPresenter the screenshot holder, the rage-shake instance and the rage-shake
      // preferences presenter, with the literal 9.
      9 -> RootPresenter(
          appPreferencesStore.invoke() as DefaultScreenshotHolder,
          featureFlagService.invoke() as DefaultRageShake,
          stringProvider.invoke() as DefaultRageshakePreferencesPresenter,
          9,
        )
      // Id 10 reads BuildMeta from featureFlagService, while ids 8 and 13 read it from
      // appPreferencesStore.
      10 -> RootPresenter(
          appPreferencesStore.invoke() as RustEncryptionService,
          featureFlagService.invoke() as BuildMeta,
          stringProvider.invoke() as SnackbarDispatcher,
          10,
        )
      // Id 11 casts appPreferencesStore to AndroidStringProvider, the type that id 0 reads from
      // stringProvider.
      11 -> RoomFlowNode.MetroFactory(
          appPreferencesStore.invoke() as AndroidStringProvider,
          featureFlagService.invoke() as LocalDateTimeProvider,
          stringProvider.invoke() as DateFormatters,
        )
      // Id 12 is the only branch that calls a method instead of a constructor. The factory from
      // appPreferencesStore is cast first, then the UserId and scope are read as the arguments to
      // get. The result is whatever get returns.
      12 -> (appPreferencesStore.invoke() as DefaultSessionPreferencesStoreFactory).get(
          featureFlagService.invoke() as UserId,
          stringProvider.invoke() as CoroutineScope,
        )
      // Id 13 passes the push client secret and the user push store factory alongside BuildMeta.
      13 -> DefaultPusherSubscriber(
          appPreferencesStore.invoke() as BuildMeta,
          featureFlagService.invoke() as DefaultPushClientSecret,
          stringProvider.invoke() as DefaultUserPushStoreFactory,
        )
      // Id 14 builds a call-notification event resolver. Id 15 expects a value of this same type
      // from its stringProvider.
      14 -> DefaultCallNotificationEventResolver(
          appPreferencesStore.invoke() as AndroidStringProvider,
          featureFlagService.invoke() as DefaultAppForegroundStateService,
          stringProvider.invoke() as MatrixClientProvider,
        )
      // Id 15 reads the notification drawer manager from featureFlagService, while id 17 reads the
      // same type from appPreferencesStore.
      15 -> RoomFlowNode.MetroFactory(
          appPreferencesStore.invoke() as MatrixClientProvider,
          featureFlagService.invoke() as DefaultNotificationDrawerManager,
          stringProvider.invoke() as DefaultCallNotificationEventResolver,
        )
      // Id 16 passes the bitmap loader, the string provider and the notification creator to
      // Printer, in that order.
      16 -> Printer(
          appPreferencesStore.invoke() as DefaultNotificationBitmapLoader,
          featureFlagService.invoke() as AndroidStringProvider,
          stringProvider.invoke() as DefaultNotificationCreator,
        )
      // Id 17 takes the scope from featureFlagService and the dispatchers from stringProvider, the
      // same positions the fallback branch uses.
      17 -> DefaultOnNotifiableEventReceived(
          appPreferencesStore.invoke() as DefaultNotificationDrawerManager,
          featureFlagService.invoke() as CoroutineScope,
          stringProvider.invoke() as CoroutineDispatchers,
        )
      // Id 18 passes the UserId's value property rather than the UserId itself. Any classId not
      // matched above, such as 19 or -1, reaches the else branch and builds DefaultSessionObserver
      // instead of failing.
      18 -> CurrentPushProviderTest(
          appPreferencesStore.invoke() as DefaultPushService,
          (featureFlagService.invoke() as UserId).value,
          stringProvider.invoke() as AndroidStringProvider,
        )
      else -> DefaultSessionObserver(
          appPreferencesStore.invoke() as DatabaseSessionStore,
          featureFlagService.invoke() as CoroutineScope,
          stringProvider.invoke() as CoroutineDispatchers,
        )
    }
}
