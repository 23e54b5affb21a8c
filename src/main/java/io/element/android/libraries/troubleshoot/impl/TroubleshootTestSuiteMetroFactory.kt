/*
 * Builds one of ten unrelated objects from a single factory class, choosing which one by the
 * integer classId fixed at construction. The constructors differ only in the order and declared
 * types of their dependency arguments, and each stores them into the same four fields, so any of
 * them gives the same invoke behaviour for a given classId. On each invoke call, the selected
 * branch calls each of the four stored providers once, casts each result to the type that branch
 * needs and passes the results to a constructor, so every call returns a newly built object. The
 * field names say little about what a field holds; only the branch decides that.
 */
package io.element.android.libraries.troubleshoot.impl

import android.content.Context

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.roomdetails.impl.di.`RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`
import io.element.android.features.securebackup.impl.setup.RecoveryExportController
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.imagepacks.ComposerImageSession
import io.element.android.libraries.imagepacks.DraftImageBindingsStore
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.mediaupload.impl.ImageCompressor
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.pushproviders.symevik.DefaultSymeVikPushConfigProvider
import io.element.android.libraries.pushproviders.symevik.troubleshoot.SymeVikMatrixGatewayTest
import io.element.android.libraries.sessionstorage.impl.DatabaseRecoveryExportStore
import io.element.android.libraries.voiceplayer.impl.DefaultVoiceMessagePresenterFactory
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder

import io.element.android.x.merged.ComponentRegistry
import io.element.android.x.merged.ConnectionPool
import io.element.android.x.merged.Dispatcher
import io.element.android.x.merged.FormBody
import io.element.android.x.merged.ImageLoader
import io.element.android.x.merged.Printer
import io.element.android.x.merged.TooltipPopup
import io.element.android.x.merged.zzaa

import kotlinx.coroutines.CoroutineScope

/**
 * invoke returns Any, so a caller must cast the result to the type its classId produces, for
 * example TooltipPopup for 0 or SymeVikMatrixGatewayTest for 8.
 */
public class `TroubleshootTestSuite$MetroFactory` : Factory<Any> {
  // Selects which of the merged factories this instance acts as.
  @JvmField
  public val classId: Int

  /**
   * Read in every branch; it yields a UserId for classId 0 and 8, but a MatrixClientProvider,
   * LockScreenConfig, CoroutineDispatchers and other types in the remaining branches.
   */
  @JvmField
  public val sessionId: Provider<*>

  /**
   * Declared as Factory rather than Provider, so only a Factory or an InstanceFactory can fill it;
   * branch 0 expects it to give a Set and branch 4 a Context.
   */
  @JvmField
  public val notificationTroubleshootTests: Factory<*>

  /**
   * Yields an AnalyticsService only in branch 0; the else branch reads the analytics service from
   * sessionId and a CoroutineScope from this field.
   */
  @JvmField
  public val analyticsService: Provider<*>

  /**
   * A null result is accepted in branches 0, 3, 5, 7 and else, where it is cast to a nullable
   * type; in branches 1, 2, 4, 6 and 8 a null makes the cast throw.
   */
  @JvmField
  public val getCurrentPushProvider: Provider<*>

  /**
   * Stores the four dependencies as given, with no checks and no eager invocation; nothing is
   * resolved until invoke runs.
   */
  public constructor(
    sessionId: Provider<*>,
    notificationTroubleshootTests: Factory<*>,
    analyticsService: Provider<*>,
    getCurrentPushProvider: Provider<*>,
    classId: Int,
  ) {
    this.classId = classId
    this.sessionId = sessionId
    this.notificationTroubleshootTests = notificationTroubleshootTests
    this.analyticsService = analyticsService
    this.getCurrentPushProvider = getCurrentPushProvider
  }

  /**
   * Each branch calls each stored provider exactly once, in the order written, which differs from
   * field order in several branches; a result of the wrong type throws at its cast, before the
   * later providers in that branch are called.
   */
  public override operator fun invoke(): Any =
      when (classId) {
        0 -> {
          // Unwraps the UserId, so TooltipPopup receives the raw value rather than the wrapper.
          val value = (sessionId.invoke() as UserId).value
          // The cast checks only that the result is a Set; element types are erased and are not
          // checked here, so a wrong element type surfaces only when the set is used.
          val set = notificationTroubleshootTests.invoke() as Set<*>
          val pool = getCurrentPushProvider.invoke() as ConnectionPool?
          val service = analyticsService.invoke() as AnalyticsService
          TooltipPopup(value, set, pool, service)
        }
        1 -> {
          val provider = sessionId.invoke() as MatrixClientProvider
          val store = analyticsService.invoke() as DefaultAppPreferencesStore
          // A null factory is allowed and is passed through to ImageLoader.Builder unchanged.
          val factory = notificationTroubleshootTests.invoke() as RoomFlowNode.MetroFactory?
          val holder = getCurrentPushProvider.invoke() as DefaultActiveRoomsHolder
          ImageLoader.Builder(provider, store, factory, holder)
        }
        2 -> {
          val config = sessionId.invoke() as LockScreenConfig
          // zzaa is optional here; a null from notificationTroubleshootTests reaches RootPresenter
          // as null.
          val migration = notificationTroubleshootTests.invoke() as zzaa?
          val meta = analyticsService.invoke() as BuildMeta
          val manager = getCurrentPushProvider.invoke() as DefaultPinCodeManager
          RootPresenter(config, migration, meta, manager, 3)
        }
        3 -> {
          val client = notificationTroubleshootTests.invoke() as RustMatrixClient
          val store = sessionId.invoke() as DraftImageBindingsStore
          val builder = getCurrentPushProvider.invoke() as FormBody.Builder?
          val committer = analyticsService.invoke() as DraftImageCommitter
          // The builder is made with no arguments and filled property by property; the branch
          // returns the builder itself, not a built registry.
          val registryBuilder = ComponentRegistry.Builder()
          registryBuilder.interceptors = client
          registryBuilder.mappers = store
          registryBuilder.keyers = builder
          registryBuilder.lazyFetcherFactories = committer
          // A fresh ComposerImageSession is created on every invoke rather than supplied by a
          // provider, so two results never share one.
          registryBuilder.lazyDecoderFactories = ComposerImageSession()
          registryBuilder
        }
        4 -> {
          val context = notificationTroubleshootTests.invoke() as Context
          val client = getCurrentPushProvider.invoke() as RustMatrixClient
          val dispatchers = sessionId.invoke() as CoroutineDispatchers
          val formatter = analyticsService.invoke() as AndroidFileSizeFormatter
          // Uses the four-argument ImageLoader.Builder with different argument types from branch
          // 1, so the overload is chosen by these types.
          ImageLoader.Builder(context, client, dispatchers, formatter)
        }
        5 -> {
          val room = notificationTroubleshootTests.invoke() as JoinedRoom
          val pool = getCurrentPushProvider.invoke() as ConnectionPool?
          val service = sessionId.invoke() as RustEncryptionService
          val helper = analyticsService.invoke() as AndroidClipboardHelper
          // Argument order differs from read order: the service read from sessionId goes second
          // and the pool from getCurrentPushProvider goes last.
          `RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`(room, service, helper, pool)
        }
        6 -> {
          val client = notificationTroubleshootTests.invoke() as RustMatrixClient
          val store = sessionId.invoke() as DatabaseRecoveryExportStore
          val compressor = getCurrentPushProvider.invoke() as ImageCompressor
          val scope = analyticsService.invoke() as CoroutineScope
          RecoveryExportController(client, store, compressor, scope)
        }
        7 -> {
          val creator = sessionId.invoke() as DefaultNotificationCreator
          val printer = notificationTroubleshootTests.invoke() as Printer?
          val logoutUseCase = getCurrentPushProvider.invoke() as DefaultLogoutUseCase?
          val provider = analyticsService.invoke() as DefaultActiveNotificationsProvider
          // The printer and logout use case may be null and are passed on as read.
          Dispatcher(creator, printer, logoutUseCase, provider, 8)
        }
        8 -> {
          // Unwrapped the same way as in branch 0.
          val value = (sessionId.invoke() as UserId).value
          val factory = notificationTroubleshootTests.invoke() as DefaultPushGatewayApiFactory?
          val dispatchers = analyticsService.invoke() as CoroutineDispatchers
          val provider = getCurrentPushProvider.invoke() as DefaultSymeVikPushConfigProvider
          SymeVikMatrixGatewayTest(value, factory, dispatchers, provider)
        }
        else -> {
          // Reached for any classId outside 0 to 8, including negative values; for example, both 9
          // and -1 build a DefaultVoiceMessagePresenterFactory here.
          val service = sessionId.invoke() as AnalyticsService
          val scope = analyticsService.invoke() as CoroutineScope
          val builder = notificationTroubleshootTests.invoke() as FormBody.Builder?
          val otherBuilder = getCurrentPushProvider.invoke() as FormBody.Builder?
          DefaultVoiceMessagePresenterFactory(service, scope, builder, otherBuilder)
        }
      }

  /**
   * Takes analyticsService as a Factory in second position and notificationTroubleshootTests
   * third; the resulting fields are the same as with the first constructor, so only argument
   * positions change.
   */
  public constructor(
    sessionId: Provider<*>,
    analyticsService: Factory<*>,
    notificationTroubleshootTests: Factory<*>,
    getCurrentPushProvider: Provider<*>,
    classId: Int,
  ) {
    this.classId = classId
    this.sessionId = sessionId
    this.analyticsService = analyticsService
    this.notificationTroubleshootTests = notificationTroubleshootTests
    this.getCurrentPushProvider = getCurrentPushProvider
  }

  /**
   * Lets callers pass Factory instances for sessionId and getCurrentPushProvider, with
   * analyticsService moved to the fourth position.
   */
  public constructor(
    sessionId: Factory<*>,
    notificationTroubleshootTests: Factory<*>,
    getCurrentPushProvider: Factory<*>,
    analyticsService: Provider<*>,
    classId: Int,
  ) {
    this.classId = classId
    this.sessionId = sessionId
    this.notificationTroubleshootTests = notificationTroubleshootTests
    this.getCurrentPushProvider = getCurrentPushProvider
    this.analyticsService = analyticsService
  }

  /**
   * Takes an InstanceFactory first; it is stored in the Factory-typed field, so it is used exactly
   * like any other Factory there.
   */
  public constructor(
    notificationTroubleshootTests: InstanceFactory<*>,
    sessionId: Provider<*>,
    getCurrentPushProvider: Factory<*>,
    analyticsService: Provider<*>,
    classId: Int,
  ) {
    this.classId = classId
    this.notificationTroubleshootTests = notificationTroubleshootTests
    this.sessionId = sessionId
    this.getCurrentPushProvider = getCurrentPushProvider
    this.analyticsService = analyticsService
  }

  /**
   * Differs from the previous constructor only in swapping the positions of getCurrentPushProvider
   * and sessionId.
   */
  public constructor(
    notificationTroubleshootTests: InstanceFactory<*>,
    getCurrentPushProvider: Factory<*>,
    sessionId: Provider<*>,
    analyticsService: Provider<*>,
    classId: Int,
  ) {
    this.classId = classId
    this.notificationTroubleshootTests = notificationTroubleshootTests
    this.getCurrentPushProvider = getCurrentPushProvider
    this.sessionId = sessionId
    this.analyticsService = analyticsService
  }

  /**
   * The graphs' call for the room member details presenter (id 5), with the exact argument types,
   * so that it picks the overload above rather than the one before it.
   */
  public constructor(
    notificationTroubleshootTests: InstanceFactory<*>,
    getCurrentPushProvider: DraftImageCommitter.MetroFactory,
    sessionId: VideoCompressor.MetroFactory,
    analyticsService: Provider<*>,
    classId: Int,
  ) : this(notificationTroubleshootTests, getCurrentPushProvider as Factory<*>, sessionId as Provider<*>, analyticsService, classId)
}
