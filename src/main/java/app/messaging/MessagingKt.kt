package app.messaging

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage as h_2
import com.google.firebase.Firebase as b_2

/**
 * Always returns the default FirebaseMessaging instance. The receiver is not used.
 */
val b_2.firebaseMessaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()

@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    ReplaceWith(expression = ""))
fun messaging(to: String, init: h_2.Builder.() -> Unit): h_2 =
    h_2.Builder(to).apply {
        init(this)
    }.build()
