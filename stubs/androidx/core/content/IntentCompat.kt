// Stand-in for AndroidX Core's IntentCompat (Google's Maven is not reachable here): the member
// the app calls.
package androidx.core.content

import android.content.Intent
import android.os.Build
import android.os.Parcelable

object IntentCompat {
    /** The extra [name] when it holds a [clazz], else null. */
    @JvmStatic
    fun <T : Any> getParcelableExtra(intent: Intent, name: String?, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(name, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(name)?.takeIf(clazz::isInstance)?.let(clazz::cast)
        }
}
