package com.valvotro.widgets

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews
import app.content.ContentDeclaration
import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.isDarkThemeEnabled

open class NewsWidgetProvider : AppWidgetProvider() {
    var category: String? = null

    var defaultWidth = 50
    var defaultHeight = 50

    @SuppressLint("UnspecifiedImmutableFlag")
    fun createWidgetActionIntent(context: Context, appWidgetId: Int, category: String, actionStr: String): PendingIntent? {
        val intent = Intent(context, NewsWidgetProvider::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        intent.putExtra(EXTRA_CATEGORY, category)
        intent.action = actionStr
        // The widget id is the request code, so widgets don't share PendingIntents. Prev and next
        // on one widget stay distinct because their actions differ.
        return PendingIntent.getBroadcast(context, appWidgetId, intent, AppController.pendingIntentFlags())
    }

    fun createDetailsPendingIntent(context: Context, appWidgetId: Int, headline: ContentDeclaration, actionStr: String): PendingIntent? {
        val intent = Intent(context, NewsWidgetProvider::class.java).apply {
            putExtra(EXTRA_ITEM_ID, headline.id3)
            putExtra(EXTRA_ITEM_TYPE, headline.mediaType)
            putExtra("is_headline", true)
            putExtra("link", headline.link)
            putExtra("title", headline.title)
            action = actionStr
        }
        // Extras don't count toward PendingIntent identity. So for one widget id and action, every
        // headline maps to the same PendingIntent, and the flags decide whether its extras get
        // replaced.
        return PendingIntent.getBroadcast(context, appWidgetId, intent, AppController.pendingIntentFlags())
    }

    fun createStoryIntent(context: Context?, storyId: String?, category: String?, storyTitle: String? = "", storyLink: String): Intent {
        return Intent(context, MainActivity::class.java).apply {
            putExtra("storyId", storyId)
            // A non-empty link marks the story as a headline.
            putExtra("is_headline", storyLink.isNotEmpty())
            putExtra("link", storyLink)
            putExtra("title", storyTitle)
            putExtra("send_widget_analytics", true)
            if (!TextUtils.isEmpty(category))
                putExtra("category", category)
            // Required because the activity is started from a receiver context, not from an
            // activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    private fun bindNavigationButtons(views: RemoteViews, context: Context, appWidgetId: Int, categoryPrev: String, categoryNext: String) {
        views.setOnClickPendingIntent(R.id.btn_prev_category, createWidgetActionIntent(context, appWidgetId, categoryPrev, NewsWidgetProvider.ACTION_APPWIDGET_PREV))
        views.setOnClickPendingIntent(R.id.btn_next_category, createWidgetActionIntent(context, appWidgetId, categoryNext, NewsWidgetProvider.ACTION_APPWIDGET_NEXT))
    }

    /**
     * Categories form a ring in CATEGORIES order, and prev and next wrap around. E.g. "Just In"
     * shows "Trending" as prev and "Top Picks" as next. A category outside the list leaves the
     * buttons untouched.
     */
    fun updateCategoryButtons(context: Context, views: RemoteViews, appWidgetId: Int) {
        when(category) {
            CATEGORIES[0] -> {
                views.setTextViewText(R.id.btn_prev_category, CATEGORIES[2])
                views.setTextViewText(R.id.btn_next_category, CATEGORIES[1])
                bindNavigationButtons(views, context, appWidgetId, CATEGORIES[2], CATEGORIES[1])
            }
            CATEGORIES[1] -> {
                views.setTextViewText(R.id.btn_prev_category, CATEGORIES[0])
                views.setTextViewText(R.id.btn_next_category, CATEGORIES[2])
                bindNavigationButtons(views, context, appWidgetId, CATEGORIES[0], CATEGORIES[2])
            }
            CATEGORIES[2] -> {
                views.setTextViewText(R.id.btn_prev_category, CATEGORIES[1])
                views.setTextViewText(R.id.btn_next_category, CATEGORIES[0])
                bindNavigationButtons(views, context, appWidgetId, CATEGORIES[1], CATEGORIES[0])
            }
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun updateWidget(appWidgetId: Int, context: Context, appWidgetManager: AppWidgetManager) {
        val isDarkModeEnabled = AppController.getInstance()?.isDarkThemeEnabled()?:false
        val sp = context.getSharedPreferences(WIDGET_PREFS_NAME, Context.MODE_PRIVATE)
        // Sizes are stored per widget id by onAppWidgetOptionsChanged under "<id>-<key>".
        val width = sp.getInt("$appWidgetId-$WIDGET_WIDTH_KEY", defaultWidth)
        val height = sp.getInt("$appWidgetId-$WIDGET_HEIGHT_KEY", defaultHeight)
        // Widgets under 180 wide or 120 tall get the small layout and skip the category layouts,
        // e.g. 250×100. The 50×50 defaults always land here until a size has been stored.
        if (height < 120 || width < 180) {
            NewsWidgetUpdater.refreshSmallWidget(this, context, appWidgetManager, RemoteViews(context.packageName, R.layout.news_collection_widget_small), appWidgetId)
            return
        }
        // Up to 320 wide, a height of at most 210 picks the regular layout and anything taller
        // picks the vertical one. Wider widgets get the large layout. E.g. 300×200 is regular,
        // 300×250 is large vertical and 400×150 is large. Each layout has a dark twin.
        val widgetLayout = when {
                width <= 320 -> if (height <= 210) {
                    if (isDarkModeEnabled) R.layout.news_collection_widget_dark else R.layout.news_collection_widget
                } else {
                    if (isDarkModeEnabled) R.layout.news_collection_widget_dark_large_vertical else R.layout.news_collection_widget_large_vertical
                }
                else -> if (isDarkModeEnabled) R.layout.news_collection_widget_dark_large else R.layout.news_collection_widget_large
        }
        val remoteViews = RemoteViews(context.packageName, widgetLayout)
        // Only the regular-sized layout uses the medium refresh; the large layouts share one
        if (width <= 320 && height <= 210) {
            NewsWidgetUpdater.refreshMediumWidget(this, context, appWidgetManager, remoteViews, appWidgetId, category ?: "")
        } else {
            NewsWidgetUpdater.refreshLargeWidget(this, context, appWidgetManager, remoteViews, appWidgetId, category ?: "")
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        val sp = context.getSharedPreferences(WIDGET_PREFS_NAME, Context.MODE_PRIVATE)
        val minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val edit = sp.edit()
        edit.putInt("$appWidgetId-$WIDGET_WIDTH_KEY", minWidth)
        edit.putInt("$appWidgetId-$WIDGET_HEIGHT_KEY", minHeight)
        edit.commit()

        // category is per instance and set only in onReceive. When it is unset, fall back to the
        // factory's last category, then to the first one.
        if (category.isNullOrEmpty()) {
            category = CollectionRemoteViewsFactory.sCurrentCategory ?: CATEGORIES[0]
        }

        updateWidget(appWidgetId, context, appWidgetManager)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // Opens a story. Both id and type are required, and when is_headline is set the link must
        // be present too.
        if (intent.action.equals(NewsWidgetProvider.ACTION_VIEW_DETAILS)) {
            if (intent.extras != null) {
                val itemId = intent.getStringExtra(EXTRA_ITEM_ID)
                val itemType = intent.getStringExtra(EXTRA_ITEM_TYPE)
                val isHeadline = intent.getBooleanExtra("is_headline", false)
                val link = intent.getStringExtra("link")
                val title = intent.getStringExtra("title")
                if (itemId != null && itemType != null) {
                    // A different item closes the open details screen first. Repeating the same
                    // item keeps it open.
                    if (itemId != lastItemId) {
                        DetailsViewSectionActivity.currentActivity?.finish()
                    }
                    lastItemId = itemId
                    context!!.startActivity(createStoryIntent(context, itemId, itemType, title, if (isHeadline) link!! else ""))
                }
            }
        } else if (intent.action.equals(ACTION_APPWIDGET_UPDATE)) {
            // This action string equals the framework's update action, so system updates also land
            // here. Without the extra the first category is used.
            category = intent.getStringExtra(EXTRA_CATEGORY) ?: CATEGORIES[0]
            val appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
            // A missing id extra yields INVALID_APPWIDGET_ID, which onUpdate skips.
            val ids = intArrayOf(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            val appWidgetManager = AppWidgetManager.getInstance(context!!)
            this.onUpdate(context, appWidgetManager, ids)
        } else if (intent.action.equals(ACTION_APPWIDGET_PREV)
                || intent.action.equals(ACTION_APPWIDGET_NEXT)) {
            category = intent.getStringExtra(EXTRA_CATEGORY) ?: CATEGORIES[0]
            val appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
            val ids = intArrayOf(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            val appWidgetManager = AppWidgetManager.getInstance(context!!)
            onUpdate(context, appWidgetManager, ids)
        }
        super.onReceive(context, intent)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // Skips INVALID_APPWIDGET_ID, which is 0.
            if (appWidgetId > AppWidgetManager.INVALID_APPWIDGET_ID) {
                // With no category there is nothing to load, so the widget is left as it is.
                if (!category.isNullOrEmpty()) {
                    updateWidget(appWidgetId, context, appWidgetManager)
                }
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    companion object {
        /**
         * This order defines the prev/next ring, and the first entry is the default category.
         */
        val CATEGORIES = arrayOf("Just In", "Top Picks", "Trending")
        val categories: Array<String> get() = CATEGORIES
        const val ACTION_VIEW_DETAILS = "com.company.android.ACTION_VIEW_DETAILS"
        const val ACTION_APPWIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE"
        const val ACTION_APPWIDGET_PREV = "android.appwidget.action.APPWIDGET_PREV"
        const val ACTION_APPWIDGET_NEXT = "android.appwidget.action.APPWIDGET_NEXT"

        const val EXTRA_ITEM_ID = "com.valvotro.widgets.NewsWidgetProvider.EXTRA_ITEM_ID"
        const val EXTRA_ITEM_TYPE = "com.valvotro.widgets.NewsWidgetProvider.EXTRA_ITEM_TYPE"
        const val EXTRA_CATEGORY = "com.valvotro.widgets.NewsWidgetProvider.EXTRA_CATEGORY"
        const val WIDGET_WIDTH_KEY = "com.valvotro.widgets.NewsWidgetProvider.WIDGET_WIDTH"
        const val WIDGET_HEIGHT_KEY = "com.valvotro.widgets.NewsWidgetProvider.WIDGET_HEIGHT"
        const val WIDGET_PREFS_NAME = "com.valvotro.widgets.NewsWidgetProvider.WIDGET_PREFS"

        /**
         * Shared by every receiver instance in the process, so the last opened item is remembered
         * between broadcasts. It starts empty.
         */
        var lastItemId = ""
    }
}
