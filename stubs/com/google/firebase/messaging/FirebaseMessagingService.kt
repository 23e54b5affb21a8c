// Stand-in for Firebase Cloud Messaging's service base class (Google's Maven is not reachable
// here): a plain Android service; without Google's push servers no message or token arrives.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
