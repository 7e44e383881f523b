/*
 * Supplies the rows of a widget's collection. onDataSetChanged loads the list for the category
 * held in the shared companion field. getViewAt builds each row from that list with a decoded
 * title, a relative or absolute time, a color bar, a cover image and a fill-in intent. Because the
 * category is static, every factory loads whichever category was set last.
 */
package com.valvotro.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.content.ContentDeclaration
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.PrettyTimeUtil
import com.eldera.eleksyon.utilities.isDarkThemeEnabled
import com.squareup.picasso.Picasso
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.SimpleDateFormat

class CollectionRemoteViewsFactory(private val context: Context) : RemoteViewsService.RemoteViewsFactory {
    private val repository = StoryListLoader(context)
    private var collection = emptyList<ContentDeclaration>()

    override fun onCreate() {}
    /**
     * The host calls this before it reads the rows again. A null category or an empty result keeps
     * the old list, so a failed load leaves the current rows showing.
     */
    override fun onDataSetChanged() {
        val category = sCurrentCategory
        if (category != null) {
            val newCollection = repository.loadItems(category)
            if (newCollection.isNotEmpty()) {
                collection = newCollection
            }
        }
    }
    override fun onDestroy() {}
    override fun getCount(): Int = collection.size

    @SuppressLint("SimpleDateFormat")
    override fun getViewAt(position: Int): RemoteViews {
        val item = collection[position]
        val isDarkModeEnabled = AppController.getInstance()?.isDarkThemeEnabled()?:false
        val rv: RemoteViews = RemoteViews(context.packageName, R.layout.widget_item)

        var title = item.titleRaw

        // A % that starts no escape is escaped before URL decoding, so it stays literal instead of
        // making decode throw. E.g. "50% off" becomes "50%25 off", which decodes back to "50% off",
        // while "a%20b" decodes to "a b".
        if (title?.contains("%") == true) {
            val pattern = Regex("%(?![0-9A-Fa-f]{2})")
            title = title.replace(pattern, "%25")
        }

        // Decoding turns %XX into characters before the HTML is reduced to plain text. For example
        // "Tom%20%26amp%3B%20Jerry" becomes "Tom &amp; Jerry" and then "Tom & Jerry". Any decode
        // failure gives an empty title rather than failing the row.
        val strWithTags = try {
            Html.fromHtml(URLDecoder.decode(title ?: "", "UTF-8")).toString()
        } catch (uee: UnsupportedEncodingException) {
            AppLog.error(rv::class.java.name, uee.message)
            ""
        } catch (iae: java.lang.IllegalArgumentException) {
            AppLog.error(rv::class.java.name, iae.message)
            ""
        }

        rv.setTextViewText(R.id.textviewTitle, strWithTags)
        rv.setTextColor(R.id.textviewTitle, if(isDarkModeEnabled)  Color.WHITE else Color.BLACK)
        if (item.date.isNotEmpty()) {
            rv.setViewVisibility(R.id.textviewDateTime, View.VISIBLE)
            // A separate time value selects the 12-hour pattern with AM/PM; otherwise the 24-hour
            // pattern with seconds is used. The reparse below uses the same pattern.
            val dateStringFormat = if(item.time?.isNotEmpty() == true) "yyyy-MM-dd hh:mm aa" else "yyyy-MM-dd HH:mm:ss"
            var date = PrettyTimeUtil.formatPrettyTime(context, item.date, dateStringFormat)

            // Relative text that mentions days, months or years is replaced by an absolute stamp
            // reparsed from the raw date.
            if(date.contains("day") || date.contains("month") || date.contains("year")) {
                val originalDate = SimpleDateFormat(dateStringFormat).parse(item.date)
                date = originalDate?.let { SimpleDateFormat("MMM dd, yyyy h:mm a").format(it) }.toString()
            }

            rv.setTextViewText(R.id.textviewDateTime, date)
            rv.setTextColor(R.id.textviewDateTime, if(isDarkModeEnabled) Color.WHITE else Color.BLACK)
        } else {
            rv.setViewVisibility(R.id.textviewDateTime, View.INVISIBLE)
        }
        try {
            // colorCode is joined to a leading #, so "FF5722" becomes "#FF5722". An unparseable
            // value throws, and the bar keeps the layout's color.
            rv.setInt(R.id.layout_line, "setBackgroundColor", Color.parseColor("#" + item.colorCode))
        } catch (e: Exception) {
            AppLog.error(rv::class.java.name, e.message)
        }
        val imageUrl = item.coverPhotoVideoContent
        AppLog.error(rv::class.java.name, imageUrl)
        try {
            // Picasso's get() loads the bitmap synchronously, so this row is not returned until
            // the download finishes or fails. A failure leaves the image view unchanged.
            val bitmap = Picasso.get().load(Uri.parse(imageUrl)).get()
            rv.setImageViewBitmap(R.id.imageviewLogo, bitmap)
        } catch (e: Exception) {
            AppLog.error(rv::class.java.name, e.message)
        }
        // These keys match what NewsWidgetProvider.onReceive reads for ACTION_VIEW_DETAILS. The
        // framework merges this fill-in intent into the collection's pending intent template when
        // the row is tapped.
        val extras = Bundle().apply {
            putString(NewsWidgetProvider.EXTRA_ITEM_ID, item.id3)
            putString(NewsWidgetProvider.EXTRA_ITEM_TYPE, item.mediaType)
            putString("title", strWithTags) // Parse HTML first
        }
        val fillInIntent: Intent = Intent().apply {
            putExtras(extras)
        }
        rv.setOnClickFillInIntent(R.id.clickable_frame, fillInIntent)

        return rv
    }

    override fun getLoadingView(): RemoteViews = RemoteViews(context.packageName, R.layout.widget_item_loading)
    override fun getViewTypeCount(): Int = 1
    /**
     * Ids come from the item's hashCode, so equal items keep the same id across reloads, as
     * hasStableIds declares.
     */
    override fun getItemId(position: Int): Long = collection[position].hashCode().toLong()
    override fun hasStableIds(): Boolean = true

    companion object {
        /**
         * Written by CollectionWidgetService and fetchStories, and read by onDataSetChanged and
         * NewsWidgetProvider. It holds one category for all widget instances in the process.
         */
        var sCurrentCategory: String? = null

        /** Selects the category that the factories load on their next onDataSetChanged. */
        fun fetchStories(category: String) {
            sCurrentCategory = category
        }
    }
}
