package analytics

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase

/** Starts Firebase, when the app has not yet, and makes the shared analytics instance. */
object AnalyticsInitializer {
    fun initialize(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
        Firebase.analytics
    }
}
