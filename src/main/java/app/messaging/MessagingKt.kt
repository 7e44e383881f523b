/*
 * Exposes the FirebaseMessaging singleton as a Firebase property and builds a RemoteMessage
 * addressed to a given recipient, letting the caller set fields through a builder block.
 */
package app.messaging

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.Firebase

val Firebase.firebaseMessaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()

@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    ReplaceWith(expression = ""))
fun messaging(to: String, init: RemoteMessage.Builder.() -> Unit): RemoteMessage =
    RemoteMessage.Builder(to).apply {
        init(this)
    }.build()
