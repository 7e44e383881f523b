/*
 * Banner ad listener whose load callback only calls the base AdListener.
 */
package com.eldera.eleksyon

import com.google.android.gms.ads.AdListener

class DailyNotificationAdListener: AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

}
