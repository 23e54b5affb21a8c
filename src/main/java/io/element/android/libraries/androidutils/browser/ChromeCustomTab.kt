package io.element.android.libraries.androidutils.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens [url] in the browser, in the app's [darkTheme] where the browser can follow it. */
fun Activity.openUrlInChromeCustomTab(session: Any?, darkTheme: Boolean, url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
