/*
 * Fills the news home-screen widgets in three sizes. The large size fetches one headline from
 * Category.DEFAULT, sets its title, tap action and thumbnail, and then binds the article list for
 * the chosen category through bindCollectionWidget. The medium size binds only that list. The
 * small size shows a single headline, and falls back to the first "Just In" story when the fetched
 * one is not to be shown on mobile. Fetch callbacks and IO coroutines all change the same
 * RemoteViews the caller passed in, so each later push to AppWidgetManager carries every action
 * set on it so far.
 */
package com.valvotro.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.RemoteViews
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import com.squareup.picasso.Picasso
import app.gallery.data.Category
import app.gallery.data.HeadlinesFetcher
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.selritia.JsonFieldReader
import org.json.JSONException
import org.json.JSONObject
import app.content.ContentDeclaration

/**
 * Keeps no state of its own; everything lives in the RemoteViews and widget id passed to each
 * call.
 */
object NewsWidgetUpdater {

    /**
     * The refresh functions are plain forwarders kept as the provider's entry points.
     */
    fun refreshLargeWidget(
        provider: NewsWidgetProvider,
        context: Context,
        appWidgetManager: AppWidgetManager,
        views: RemoteViews,
        appWidgetId: Int,
        category: String,
    ) {
        updateLargeWidget(provider, context, appWidgetManager, views, appWidgetId, category)
    }

    /**
     * The medium size skips the headline fetch and goes straight to the list binding.
     */
    fun refreshMediumWidget(
        provider: NewsWidgetProvider,
        context: Context,
        appWidgetManager: AppWidgetManager,
        views: RemoteViews,
        appWidgetId: Int,
        category: String,
    ) {
        bindCollectionWidget(provider, context, appWidgetManager, views, appWidgetId, category)
    }

    fun refreshSmallWidget(
        provider: NewsWidgetProvider,
        context: Context,
        appWidgetManager: AppWidgetManager,
        views: RemoteViews,
        appWidgetId: Int,
    ) {
        updateSmallWidget(provider, context, appWidgetManager, views, appWidgetId)
    }

    /**
     * Returns at once; the work happens when HeadlinesFetcher calls back. Both callback paths end
     * in bindCollectionWidget, so the list is bound whether or not a headline arrives.
     */
    fun updateLargeWidget(
        provider: NewsWidgetProvider,
        context: Context,
        appWidgetManager: AppWidgetManager,
        views: RemoteViews,
        appWidgetId: Int,
        category: String,
    ) {
        val task = object : HeadlinesFetcher.HeadlinesCallback {
            override fun onSuccess(`object`: JSONObject?) {
                try {
                    if (`object` != null) {
                        // A fresh scope per callback, backed by its own Job, so a failed thumbnail
                        // load cancels nothing else.
                        val scope = CoroutineScope(Job() + Dispatchers.IO)
                        val story = ContentDeclaration.fromJsonArticle(`object`)

                        // The raw JSON flag can only force showOnMobile to false, never back to
                        // true.
                        if (JsonFieldReader.read(`object`).hideOnMobile) {
                            story.showOnMobile = false
                        }

                        if (story.showOnMobile) {
                            // The id is derived from the link before the story is handed to
                            // createDetailsPendingIntent, which receives the whole story.
                            story.id = Utility.extractNumericSegment(story.link)

                            views.setTextViewText(
                                com.eldera.eleksyon.R.id.headline_title,
                                story.title
                            )

                            val detailIntent = provider.createDetailsPendingIntent(
                                context, appWidgetId, story,
                                "com.company.android.ACTION_VIEW_DETAILS"
                            )
                            views.setOnClickPendingIntent(
                                com.eldera.eleksyon.R.id.headline_frame,
                                detailIntent
                            )

                            // Picasso's get() blocks while it downloads, so it runs on the IO
                            // scope and only the view change returns to Main.
                            scope.launch {
                                try {
                                    val bitmap = Picasso.get().load(
                                        Uri.parse(story.buildThumbnailUrl("640_"))
                                    ).get()

                                    withContext(Dispatchers.Main) {
                                        views.setImageViewBitmap(
                                            com.eldera.eleksyon.R.id.headline_image,
                                            bitmap
                                        )
                                        // A partial update only merges onto a widget that already
                                        // had a full update; here that full update normally comes
                                        // from the bindCollectionWidget call below, which runs
                                        // while the download is still in flight.
                                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
                                    }
                                } catch (e: Exception) {
                                    AppLog.error(javaClass.name, "Headline " + e.message)
                                }
                            }
                        } else {
                            // With no headline to show, the frame is hidden, and the list below
                            // fills the widget.
                            views.setViewVisibility(com.eldera.eleksyon.R.id.headline_frame, View.GONE)
                        }
                    }
                } catch (e: JSONException) {
                    onError(e)
                }

                // Runs after the headline text and click intent are set, so the full update inside
                // bindCollectionWidget pushes them too.
                bindCollectionWidget(provider, context, appWidgetManager, views, appWidgetId, category)
            }

            override fun onError(error: Exception?) {
                bindCollectionWidget(provider, context, appWidgetManager, views, appWidgetId, category)
            }
        }

        val fetcher = HeadlinesFetcher()
        // The headline always comes from the default category, whatever category the list shows.
        fetcher.fetch(Category.DEFAULT, task)
    }

    /**
     * Binds the scrolling article list to CollectionWidgetService and pushes a full update. The
     * service intent carries both the widget id and the category, so each widget's list can show
     * its own category.
     */
    fun bindCollectionWidget(
        provider: NewsWidgetProvider,
        context: Context,
        appWidgetManager: AppWidgetManager,
        views: RemoteViews,
        appWidgetId: Int,
        category: String,
    ) {
        val svcIntent = Intent(context, CollectionWidgetService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            putExtra("category", category)
        }
        views.setRemoteAdapter(com.eldera.eleksyon.R.id.article_list, svcIntent)
        // The empty view is shown while the adapter reports no rows.
        views.setEmptyView(com.eldera.eleksyon.R.id.article_list, com.eldera.eleksyon.R.id.empty)
        views.setTextViewText(com.eldera.eleksyon.R.id.textview_category, category)

        provider.updateCategoryButtons(context, views, appWidgetId)

        // Click template for the list items; clicks arrive as a broadcast to NewsWidgetProvider.
        val clickIntent = Intent(context, NewsWidgetProvider::class.java).apply {
            action = "com.company.android.ACTION_VIEW_DETAILS"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Intent equality ignores extras but compares data, so encoding the intent, widget id
            // included, into its own URI keeps each widget's template distinct.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        // The widget id doubles as request code, so each widget keeps its own click template.
        // The template stays mutable so that each row's fill-in extras reach the provider.
        val clickPI = PendingIntent.getBroadcast(
            context, appWidgetId, clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        // Rows supply only fill-in intents, which are merged into this template when tapped.
        views.setPendingIntentTemplate(com.eldera.eleksyon.R.id.article_list, clickPI)

        // Trigger update for all changes
        appWidgetManager.updateAppWidget(appWidgetId, views)

        // notifyAppWidgetViewDataChanged then makes the list's RemoteViewsFactory reload its data.
        CollectionRemoteViewsFactory.fetchStories(category)
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, com.eldera.eleksyon.R.id.article_list)
    }

    /**
     * Unlike the large size, this pushes full updates itself and never binds a list. Its error
     * callback is empty, so a failed fetch leaves the widget as it was.
     */
    fun updateSmallWidget(
        provider: NewsWidgetProvider,
        context: Context,
        appWidgetManager: AppWidgetManager,
        views: RemoteViews,
        appWidgetId: Int,
    ) {
        val task = object : HeadlinesFetcher.HeadlinesCallback {
            override fun onSuccess(`object`: JSONObject?) {
                try {
                    if (`object` != null) {
                        val scope = CoroutineScope(Job() + Dispatchers.IO)
                        // A var because the fallback branch replaces it with the first "Just In"
                        // story.
                        var story = ContentDeclaration.fromJsonArticle(`object`)

                        if (JsonFieldReader.read(`object`).hideOnMobile) {
                            story.showOnMobile = false
                        }

                        if (story.showOnMobile) {
                            story.id = Utility.extractNumericSegment(story.link)

                            views.setTextViewText(
                                com.eldera.eleksyon.R.id.headline_title,
                                story.title
                            )

                            val detailIntent = provider.createDetailsPendingIntent(
                                context, appWidgetId, story,
                                "com.company.android.ACTION_VIEW_DETAILS"
                            )
                            views.setOnClickPendingIntent(
                                com.eldera.eleksyon.R.id.headline_frame,
                                detailIntent
                            )

                            scope.launch {
                                try {
                                    val bitmap = Picasso.get().load(
                                        Uri.parse(story.buildThumbnailUrl("640_"))
                                    ).get()

                                    withContext(Dispatchers.Main) {
                                        views.setImageViewBitmap(
                                            com.eldera.eleksyon.R.id.headline_image,
                                            bitmap
                                        )
                                        // A full update here, since nothing else pushes this
                                        // widget; the title and click intent set above reach the
                                        // screen together with the image.
                                        appWidgetManager.updateAppWidget(appWidgetId, views)
                                    }
                                } catch (e: Exception) {
                                    AppLog.error(javaClass.name, "Headline " + e.message)
                                }
                            }
                        } else {
                            // Fallback: shows the newest "Just In" story in place of the hidden
                            // headline.
                            scope.launch {
                                val stories = StoryListLoader(context).loadJustIn()
                                // With no stories, the widget keeps whatever it showed before.
                                if (stories.isEmpty()) return@launch
                                story = stories[0]
                                story.isHeadline = true
                                withContext(Dispatchers.Main) {
                                    // Stays empty if decoding throws, so a bad title shows as
                                    // blank text rather than raw escapes.
                                    var headlineTitle = ""
                                    val title = story.titleRaw
                                    var cleanTitle = title
                                    // A '%' that starts no escape is escaped before decoding so a
                                    // literal percent survives. For example, "50% off" becomes
                                    // "50%25 off" and decodes back to "50% off", while escapes
                                    // such as "%20" decode as usual.
                                    if (title != null && title.contains("%")) {
                                        cleanTitle = title.replace("%(?![0-9A-Fa-f]{2})".toRegex(), "%25")
                                    }
                                    try {
                                        // URLDecoder also turns '+' into a space, so "A+B" shows
                                        // as "A B". Html.fromHtml then resolves entities such as
                                        // "&amp;" to "&".
                                        headlineTitle = Html.fromHtml(
                                            URLDecoder.decode(cleanTitle ?: "", "UTF-8")
                                        ).toString()
                                    } catch (e: UnsupportedEncodingException) {
                                        AppLog.error(javaClass.name, e.message)
                                    } catch (e: IllegalArgumentException) {
                                        AppLog.error(javaClass.name, e.message)
                                    }

                                    // The label is set only on this path, which marks the story as
                                    // a fallback rather than the fetched headline.
                                    views.setTextViewText(
                                        com.eldera.eleksyon.R.id.headline_label,
                                        "Just In"
                                    )
                                    views.setTextViewText(
                                        com.eldera.eleksyon.R.id.headline_title,
                                        headlineTitle
                                    )

                                    val detailIntent = provider.createDetailsPendingIntent(
                                        context, appWidgetId, story,
                                        "com.company.android.ACTION_VIEW_DETAILS"
                                    )
                                    views.setOnClickPendingIntent(
                                        com.eldera.eleksyon.R.id.headline_frame,
                                        detailIntent
                                    )
                                }

                                // Back on the IO thread after the Main block; the cover image
                                // comes from coverPhotoVideoContent rather than a built thumbnail
                                // URL.
                                try {
                                    val bitmap = Picasso.get().load(
                                        Uri.parse(story.coverPhotoVideoContent)
                                    ).get()

                                    withContext(Dispatchers.Main) {
                                        views.setImageViewBitmap(
                                            com.eldera.eleksyon.R.id.headline_image,
                                            bitmap
                                        )
                                        // The title, label and click intent set in the Main block
                                        // above reach the widget with this full update.
                                        appWidgetManager.updateAppWidget(appWidgetId, views)
                                    }
                                } catch (e: Exception) {
                                    AppLog.error(javaClass.name, "Headline " + e.message)
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    onError(e)
                }
            }

            override fun onError(error: Exception?) {
            }
        }

        val fetcher = HeadlinesFetcher()
        fetcher.fetch(Category.DEFAULT, task)
    }
}
