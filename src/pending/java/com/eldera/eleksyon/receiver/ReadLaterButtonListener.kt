package com.eldera.eleksyon.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.database.DatabaseFunctions
import com.eldera.eleksyon.utilities.AppLog

/**
 * The "Read Later" button of a story notification: saves the story the notification carries to
 * the read-later list. A story already saved is not saved again.
 */
class ReadLaterButtonListener : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val articleId = intent.getStringExtra("item_id")
        try {
            DatabaseFunctions.openDatabase(context.applicationContext)
            if (articleId != null && DatabaseFunctions.isFavorite(articleId)) {
                return
            }
            DatabaseFunctions.saveFavoriteFromNotification(
                articleId,
                intent.getStringExtra("title"),
                "",
                intent.getStringExtra("date"),
                intent.getStringExtra("main"),
                intent.getStringExtra("base_url"),
                intent.getStringExtra("link"),
                intent.getStringExtra("teaser"),
                intent.getStringExtra("date"),
                intent.getStringExtra("media_type"),
                intent.getStringExtra("news_category"),
                "",
                "",
                intent.getStringExtra("reporter"),
                intent.getStringExtra("tags"),
                intent.getStringExtra("link"),
                intent.getStringExtra("byline"),
                intent.getStringExtra("cover_photo_video_id"),
                intent.getStringExtra("cover_photo_video_content"),
                intent.getStringExtra("cover_photo_video_caption")
            )
        } catch (e: Exception) {
            AppLog.error("ReadLaterButtonListener", "Exception: $e")
        }
    }
}
