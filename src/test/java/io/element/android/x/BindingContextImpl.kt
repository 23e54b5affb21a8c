package io.element.android.x

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * Android's part in binding a service (robolectric.properties names this shadow for every test):
 * Robolectric's bindService hands over only a binder that the host gives it, so this one first
 * makes the service that the manifest declares for the intent, as Android does, and gives its binder.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class BindingContextImpl : ShadowContextImpl() {
    @Implementation
    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val application = RuntimeEnvironment.getApplication()
        application.packageManager.resolveService(intent, 0)?.serviceInfo?.let { info ->
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(info.name) as Class<Service>, intent).create().get()
            shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(info.packageName, info.name), service.onBind(intent))
        }
        return super.bindService(intent, conn, flags)
    }
}
