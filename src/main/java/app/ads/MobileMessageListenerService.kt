/*
 * Handles wearable messages sent on MESSAGE_PATH. Each UTF-8 body is split on ":;" into key=value
 * fields, and the leading messageType picks the action. Type 1 opens a story activity. Type 2
 * opens the same activity, stores the story as a favorite and replies to every connected node with
 * a status message. The GoogleApiClient is created lazily by connectWearable, used by
 * getConnectedNodes and sendToWear, and disconnected in onDestroy, so connectWearable has to run
 * before any reply is sent.
 */
package app.ads

import android.annotation.SuppressLint
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import app.database.DatabaseFunctions
import com.eldera.eleksyon.popupnotification.NotificationParallaxActivity
import com.eldera.eleksyon.popupnotification.NotificationVideoActivity
import com.eldera.eleksyon.utilities.DeviceInfo
import com.eldera.eleksyon.utilities.Utility
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class MobileMessageListenerService : WearableListenerService() {
    /**
     * Stays null until connectWearable runs. getConnectedNodes and sendToWear both read it with
     * !!, so they depend on connectWearable having been called first.
     */
    var googleApiClient: GoogleApiClient? = null

    /**
     * Both callbacks are empty, so nothing here waits for the connection. getConnectedNodes blocks
     * on await instead.
     */
    class ConnectionListener : GoogleApiClient.ConnectionCallbacks {
        override fun onConnected(connectionHint: Bundle?) {}
        override fun onConnectionSuspended(cause: Int) {}
    }

    /**
     * Builds the client only once but calls connect on every call, so a repeated type-2 message
     * reuses the same client.
     */
    fun connectWearable() {
        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(ConnectionListener())
                    .addOnConnectionFailedListener { }
                    .addApi(Wearable.API)
                    .build()
        }
        googleApiClient!!.connect()
    }

    /**
     * Disconnects before super.onDestroy so the client does not stay connected after the service
     * ends.
     */
    override fun onDestroy() {
        googleApiClient?.disconnect()
        super.onDestroy()
    }

    fun onUnhandledType(value: Int) {}
    /**
     * Every field is tested against every key, and a key's length is cut off with substring, for
     * example "title=Hi" gives substring(6) = "Hi". url and sec_name use startsWith because
     * "base_url=" contains "url=" and "ssec_name=" contains "sec_name=". A contains test there
     * would overwrite them with the wrong field.
     */
    fun showNotification(data: String) {
        var category = ""
        var story_id = ""
        var date = ""
        var teaser = ""
        var title = ""
        var sec_name = ""
        var ssec_name = ""
        var media_type = ""
        var base_url = ""
        var url = ""
        var main = ""
        // fields are separated by ":;" and written as key=value
        val lines = data.split(":;").toTypedArray()
        try {
            for (i in lines.indices) {
                try {
                    if (lines[i].contains("title=")) {
                        title = lines[i].substring(6, lines[i].length)
                    }
                } catch (e: Exception) {
                    break
                }
                try {
                    if (lines[i].contains("id=")) {
                        story_id = lines[i].substring(3, lines[i].length)
                    }
                } catch (e: Exception) {
                    break
                }
                try {
                    if (lines[i].contains("teaser=")) {
                        teaser = lines[i].substring(7, lines[i].length)
                    }
                    if (lines[i].contains("base_url=")) {
                        base_url = lines[i].substring(9, lines[i].length)
                    }
                    if (lines[i].contains("base_filename=")) {
                        val base_filename = lines[i].substring(14, lines[i].length)
                    }
                    if (lines[i].contains("media_type=")) {
                        media_type = lines[i].substring(11, lines[i].length)
                    }
                } catch (e: Exception) {
                    break
                }
                try {
                    if (lines[i].startsWith("url=")) {
                        url = lines[i].substring(4, lines[i].length)
                    }
                    if (lines[i].contains("main=")) {
                        main = lines[i].substring(5, lines[i].length)
                    }
                    if (lines[i].contains("date=")) {
                        date = lines[i].substring(5, lines[i].length)
                    }
                    if (lines[i].startsWith("sec_name=")) {
                        sec_name = lines[i].substring(9, lines[i].length)
                    }
                    if (lines[i].contains("ssec_name=")) {
                        ssec_name = lines[i].substring(10, lines[i].length)
                    }

                    // This runs on every pass, and split always returns at least one element, so
                    // category ends as "3" for "video", "2" for "photo" and "1" otherwise. It
                    // follows the last media_type seen.
                    category = if (media_type == "video") {
                        "3"
                    } else if (media_type == "photo") {
                        "2"
                    } else {
                        "1"
                    }
                } catch (e: Exception) {
                    break
                }
            }
        } catch (e: Exception) {
        }
        var intent: Intent? = null
        // Only the video category opens NotificationVideoActivity. Photo and text stories share
        // NotificationParallaxActivity.
        if (category == "3") {
            intent = Intent(applicationContext, NotificationVideoActivity::class.java)
        } else {
            intent = Intent(applicationContext, NotificationParallaxActivity::class.java)
        }
        // With no "url=" field, a link is built from the raw media_type and story_id. For example,
        // media_type "photo" and id "42" end in "/photo/42".
        if (url.isEmpty()) {
            url = "https://news.example/news/$media_type/$story_id"
        }
        // category is always a digit string at this point, so toInt yields 1, 2 or 3.
        val relatedUrl = Utility.getMediaUrl(story_id, category.toInt())
        intent.putExtra("title", title)
        intent.putExtra("story_id", story_id)
        intent.putExtra("main", main)
        intent.putExtra("teaser", teaser)
        intent.putExtra("sec_name", sec_name)
        intent.putExtra("date", date)
        intent.putExtra("base_url", base_url)
        intent.putExtra("category", category)
        intent.putExtra("url", url)
        intent.putExtra("ssec_name", ssec_name)
        intent.putExtra("reporter", "")
        intent.putExtra("tags", "")
        // The same relatedUrl goes out under both "releted_url" and "watch_url". The "media_type"
        // extra carries the numeric category, not the raw media_type text.
        intent.putExtra("releted_url", relatedUrl)
        intent.putExtra("watch_url", relatedUrl)
        intent.putExtra("media_type", category)
        // NEW_TASK is required to start an activity from the application context of a service.
        // CLEAR_TASK replaces any task already showing a story.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        applicationContext.startActivity(intent)
    }

    /**
     * Parses the same format as showNotification, plus tags and color_code, then saves the story
     * once and reports the outcome to the wearable.
     */
    private fun saveStory(messageBody: String) {
        var media_type = ""
        var type = ""
        var story_id = ""
        var tags = ""
        var date = ""
        var title = ""
        var teaser = ""
        var url = ""
        var base_url = ""
        var main = ""
        val lines = messageBody.split(":;").toTypedArray()
        try {
            // Keys other than url are matched with contains, not a prefix test, so every field is
            // checked against every key.
            for (i in lines.indices) {
                try {
                    if (lines[i].contains("date=")) {
                        date = lines[i].substring(5, lines[i].length)
                    }
                } catch (e: Exception) {
                    break
                }
                try {
                    if (lines[i].contains("title=")) {
                        title = lines[i].substring(6, lines[i].length)
                    }
                    if (lines[i].contains("id=")) {
                        story_id = lines[i].substring(3, lines[i].length)
                    }
                    if (lines[i].contains("teaser=")) {
                        teaser = lines[i].substring(7, lines[i].length)
                    }
                    if (lines[i].contains("base_url=")) {
                        base_url = lines[i].substring(9, lines[i].length)
                    }
                    if (lines[i].contains("base_filename=")) {
                        val base_filename = lines[i].substring(14, lines[i].length)
                    }
                    if (lines[i].contains("media_type=")) {
                        media_type = lines[i].substring(11, lines[i].length)
                    }
                    if (lines[i].contains("color_code=")) {
                        val media_color_code = lines[i].substring(11, lines[i].length)
                    }
                } catch (e: Exception) {
                    break
                }
                try {
                    if (lines[i].startsWith("url=")) {
                        url = lines[i].substring(4, lines[i].length)
                    }
                    // main and tags feed each other on every pass. A field with neither key copies
                    // tags into main and back, so tags keeps the value from the last field that
                    // had "tags=" or "main=". Trace for "main=A:;x=1": the first field sets main
                    // and tags to A, and the second keeps both at A.
                    if (lines[i].contains("main=")) {
                        main = lines[i].substring(5, lines[i].length)
                    } else {
                        main = tags
                    }
                } catch (e: Exception) {
                    break
                }
                try {
                    if (lines[i].contains("tags=")) {
                        tags = lines[i].substring(5, lines[i].length)
                    } else {
                        tags = main
                    }
                } catch (e: Exception) {
                    tags = main
                    break
                }
                try {
                    if (media_type == "video") {
                        type = "3"
                    } else if (media_type == "photo") {
                        type = "2"
                    } else {
                        type = "1"
                    }
                } catch (e: Exception) {
                    break
                }
            }
        } catch (e: Exception) {
        }
        // A missing or unparsable date returns here, so nothing is saved and no reply is sent.
        try {
            val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
            val sdf = SimpleDateFormat(DATE_FORMAT)
            val mDate: Date?
            mDate = try {
                sdf.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                return
            }
            // convDate is the long, readable form stored with the favorite. date is rewritten with
            // the 24-hour "HH" field.
            val convDate = SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa").format(mDate!!)
            date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mDate)
            // DeviceInfo is initialized with this service as context before the database calls.
            val deviceInfo = DeviceInfo()
            deviceInfo.initialize(this)
            // isFavorite keeps a story from being stored twice. A new save replies with
            // messageType 21 and an existing one with 22, both written in the same ":;" field
            // format.
            val checker = DatabaseFunctions.isFavorite(story_id)
            if (!checker) {
                DatabaseFunctions.saveFavorite(story_id, title, "", convDate, tags, base_url, url, teaser, date, type, "0", "", "", "", "", "", "", "", "", "")
                sendToWear("messageType=21:;title=gg")
            } else {
                sendToWear("messageType=22:;title=gg")
            }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("StaticFieldLeak")
    private fun sendToWear(message: String) {
        // getConnectedNodes blocks on await, so it runs in doInBackground. onPostExecute then
        // sends to each node on the main thread. The empty result callback means a failed send is
        // not noticed.
        object : AsyncTask<Void?, Void?, List<Node>>() {
            /**
             * Replies go on "/start_activity", not on MESSAGE_PATH.
             */
            val path = "/start_activity"

            override fun doInBackground(vararg params: Void?): List<Node> {
                return getConnectedNodes()
            }

            override fun onPostExecute(nodeList: List<Node>) {
                for (node in nodeList) {
                    val result = Wearable.MessageApi.sendMessage(googleApiClient!!, node.id, path, message.toByteArray())
                    result.setResultCallback { }
                }
            }
        }.execute()
    }

    /**
     * Paths are compared case-insensitively. Any other path goes to super.
     */
    override fun onMessageReceived(messageEvent: MessageEvent) {
        if (messageEvent.path.equals(MESSAGE_PATH, ignoreCase = true)) {
            try {
                val messageBody = String(messageEvent.data, Charset.forName("UTF-8"))
                val lines = messageBody.split(":;").toTypedArray()
                if (lines != null && lines.size > 0) {
                    // the first field is "messageType=<number>"
                    val messageType = lines[0].substring(12, lines[0].length).toInt()
                    // Types 3 and 4 reach the empty onUnhandledType. Any other number matches no
                    // branch and is ignored.
                    when (messageType) {
                        1 -> showNotification(messageBody)
                        2 -> {
                            showNotification(messageBody)
                            try {
                                // Waits two seconds after launching the activity. This blocks the
                                // thread that delivered the message.
                                TimeUnit.SECONDS.sleep(2)
                                // Must come before saveStory, because saveStory's reply goes
                                // through sendToWear, which reads googleApiClient with !!.
                                connectWearable()
                                saveStory(messageBody)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        3 -> onUnhandledType(messageType)
                        4 -> onUnhandledType(messageType)
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            super.onMessageReceived(messageEvent)
        }
    }

    /**
     * await blocks until the node list arrives, which is why it is only called from sendToWear's
     * doInBackground. The nodes are copied into a new list.
     */
    private fun getConnectedNodes(): List<Node> {
        val tasks: MutableList<Node> = ArrayList()
        val nodes = Wearable.NodeApi.getConnectedNodes(googleApiClient!!).await().nodes
        for (node in nodes) {
            tasks.add(node)
        }
        return tasks
    }

    companion object {
        /**
         * Only messages on this path are parsed by onMessageReceived.
         */
        const val MESSAGE_PATH = "/msg_from_wear"
        const val tag = "MobileListenerService"
        const val NO_MESSAGE_TYPE = 0
    }
}
