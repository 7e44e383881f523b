/*
 * Returns the list factory after storing the intent's category, or "Trending" when it is absent,
 * in the static field that factory reads.
 */
package com.valvotro.widgets

import android.content.Intent
import android.widget.RemoteViewsService

class CollectionWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        CollectionRemoteViewsFactory.sCurrentCategory = intent.getStringExtra(CATEGORY_EXTRA) ?: "Trending"
        return CollectionRemoteViewsFactory(this.applicationContext)
    }

    companion object {
        const val CATEGORY_EXTRA = "category"
    }
}
