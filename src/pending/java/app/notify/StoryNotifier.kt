package app.notify

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.gallery.data.VolleyManager
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.receiver.ReadLaterButtonListener
import com.eldera.eleksyon.utilities.ApiConfig
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.quicktypes.PushedNotifyStory
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.util.Random

class StoryNotifier(
    var context: Context,
    var link: String,
    var notifyId: String,
    var builder: NotificationCompat.Builder,
    val openIntent: Intent,
    val remoteViews: RemoteViews,
    val bigViews: RemoteViews?
) {
    /**
     * Picasso holds its Target only weakly, so this field keeps the callback alive until the image
     * loads or fails.
     */
    private var target: Target? = null

    @SuppressLint("LaunchActivityFromNotification")
    fun fetchStory() {
        val stringRequest = StringRequest(
            Request.Method.GET, link,
            { response ->
                AppLog.error("DEBUG_notifi", "STORY: $link")
                // On Android 8.0 and later, the channel must exist before notify is called.
                ApiConfig.createNotificationChannel(MainActivity.getAppContext())
                val gson = Gson()
                try {
                    val tag = gson.fromJson(response, PushedNotifyStory::class.java)

                    // If the response has no story, no notification is posted.
                    if (tag.story != null) {
                        val data = Intent(context, ReadLaterButtonListener::class.java)
                        data.putExtra("item_id", tag.story!!.id)
                        data.putExtra("news_category", "story")
                        data.putExtra("tags", tag.story!!.tags)

                        data.putExtra("teaser", tag.story!!.teaser)
                        data.putExtra("title", tag.story!!.title)
                        data.putExtra("main", tag.story!!.main)
                        data.putExtra("date", tag.story!!.timestamp)
                        data.putExtra("base_url", tag.story!!.imageUrl)
                        data.putExtra("reporter", tag.story!!.specialAuthor)
                        data.putExtra("link", tag.story!!.link)

                        // When the story has no section, the media type falls back to "News".
                        tag.story!!.section?.let { data.putExtra("media_type", it.secName) }
                            ?: data.putExtra("media_type", "News")

                        data.putExtra("tags", tag.story!!.tags)
                        data.putExtra("stub", tag.story!!.stub)
                        // The byline is empty when there is no author; otherwise it is "By
                        // <author>" followed by two line breaks.
                        data.putExtra("byline", if (tag.story!!.specialAuthor.isNullOrEmpty()) "" else "By " + tag.story!!.specialAuthor + " <br><br>")

                        data.putExtra("cover_photo_video_id",tag.story!!.coverPhotoVideoId)
                        data.putExtra("cover_photo_video_content",tag.story!!.coverPhotoVideoContent)
                        data.putExtra("cover_photo_video_caption",tag.story!!.coverPhotoVideoCaption)


                        val readLaterIntent = PendingIntent.getBroadcast(
                            context,
                            getRandomId(),
                            data,
                                AppController.getImmutablePendingFlags()
                        )
                        remoteViews.setOnClickPendingIntent(R.id.txt_read_later, readLaterIntent)

                        val readNowIntent = PendingIntent.getActivity(
                            context,
                            getRandomId(),
                            openIntent,
                                AppController.getImmutablePendingFlags()
                        )
                        remoteViews.setOnClickPendingIntent(R.id.txt_read_now, readNowIntent)
                        // Tapping anywhere on the frame opens the story, the same as Read Now.
                        remoteViews.setOnClickPendingIntent(R.id.clickable_frame, readNowIntent)

                        bigViews?.setOnClickPendingIntent(R.id.clickable_frame, readNowIntent)
                        bigViews?.setOnClickPendingIntent(R.id.txt_read_later, readLaterIntent)
                        bigViews?.setOnClickPendingIntent(R.id.txt_read_now, readNowIntent)

                        // Thumbnail variant: insert "80_" before the file name
                        val link = tag.story!!.imageUrl
                        // For example, "dir/img/a.jpg" becomes "dir/img/80_a.jpg".
                        val thumb = if (link != null && link.contains("/")) {
                            val slashIndex = link.lastIndexOf('/')
                            link.substring(0, slashIndex) +
                                    "/80_" +
                                    link.substring(slashIndex + 1)
                        } else {
                            tag.story!!.imageUrl.toString()
                        }
                        if (thumb.isEmpty()) {
                            hideThumbnail()
                        } else {
                            loadThumbnail(thumb)
                        }
                    }
                } catch (e: Exception) {
                    // Parse and view errors are logged and reported, and no notification is
                    // posted.
                    AppLog.error("DEBUG_notifi", "EXCEPTION: " + e.message)
                    FirebaseCrashlytics.getInstance().log(e.message.toString())
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            },
            { error ->
                AppLog.error("DEBUG_notifi", "ERROR: " + error.message)
                FirebaseCrashlytics.getInstance().log(error.message.toString())
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        )
        stringRequest.setTag("getNotificationStory")
        // Only the newest story fetch survives, because any queued request with this tag is
        // cancelled first.
        VolleyManager.cancelPendingRequests("getNotificationStory")
        VolleyManager.addToRequestQueue(stringRequest)
    }

    private fun showThumbnail(bitmap: Bitmap) {
        remoteViews.setImageViewBitmap(R.id.img_thumbnail, bitmap)
        bigViews?.setImageViewBitmap(R.id.img_thumbnail, bitmap)
        // The notification is posted only after the thumbnail is known, either shown here or
        // hidden below.
        postNotification()
    }

    private fun hideThumbnail() {
        remoteViews.setViewVisibility(R.id.img_thumbnail, View.GONE)
        bigViews?.setViewVisibility(R.id.img_thumbnail, View.GONE)
        postNotification()
    }

    private fun loadThumbnail(url: String) {
        target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let { showThumbnail(it) }
            }

            override fun onBitmapFailed(e: Exception?, drawable: Drawable?) {
                hideThumbnail()
            }

            override fun onPrepareLoad(drawable: Drawable?) {}
        }
        Picasso.get().load(url).into(target!!)
    }

    private fun postNotification() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // notifyId must hold a decimal integer, or toInt throws. Posting again with the same id
        // replaces that notification.
        notificationManager.notify(notifyId.toString().toInt(), builder.build())
    }

    companion object {

        /**
         * Request codes run from 100 to 900099. Distinct codes keep each PendingIntent separate,
         * since extras don't count toward PendingIntent identity.
         */
        private fun getRandomId(): Int {
            val rand = Random()
            return rand.nextInt(900000) + 100
        }
    }
}
