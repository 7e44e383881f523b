// Stand-in for the old Firebase KTX entry point (firebase-common-ktx): the served firebase-common
// 22 / firebase-common-ktx 21 no longer hold com.google.firebase.ktx.Firebase, yet the served
// analytics KTX API (Firebase.analytics, logEvent) still takes it as receiver. The object is only a
// receiver; app gives the default FirebaseApp.
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
