/*
 * Fills a RecyclerView with a timeline of ContentDeclaration items. Each row shows a title, a
 * section name, a 12-hour time with AM/PM and a thumbnail, plus connector-line images chosen by
 * row position and the isPm flag. Tapping a row calls openDetails, which puts the whole list into
 * the SharedListStore singleton and starts DetailsViewSectionActivity with the tapped index, so
 * that screen reads from the same list. Row backgrounds follow the dark-theme setting at the
 * moment each row is inflated. Binding is split into separate try blocks, so a failing step leaves
 * the steps before it applied.
 */
package favorites

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.ApiConfig
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.SharedListStore
import com.eldera.eleksyon.utilities.isDarkThemeEnabled
import com.squareup.picasso.Picasso
import app.content.ContentDeclaration

/**
 * Rows map one-to-one to list indexes, and isPm picks the "_pm" variant of every connector
 * drawable.
 */
class DailyNotificationAdapter(
    private val dailyNotificationArrayList: ArrayList<ContentDeclaration>,
    private val mContext: Context,
    private var isPm: Boolean
) : RecyclerView.Adapter<DailyNotificationAdapter.ViewHolder>() {

    companion object {
        /**
         * Hands the list over by reference through SharedListStore instead of through the Intent,
         * so "content_position" only means something as an index into that stored list; pos must
         * be inside the list or the title lookup throws before the activity starts.
         */
        fun openDetails(dailyNotificationAdapter: DailyNotificationAdapter, pos: Int, view: View) {
            val i = Intent(
                dailyNotificationAdapter.mContext,
                DetailsViewSectionActivity::class.java
            )
            val sharedPreference = SharedListStore.getInstance()
            // The store is filled before startActivity, so the list is already there when the
            // detail screen reads it.
            sharedPreference.items = dailyNotificationAdapter.dailyNotificationArrayList
            i.putExtra("content_position", pos)
            i.putExtra(
                "page_title",
                dailyNotificationAdapter.dailyNotificationArrayList[pos].secNameValue
            )
            dailyNotificationAdapter.mContext.startActivity(i)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var lineBottom: ImageView = itemView.findViewById(R.id.imageview_line_bottom)
        var line: ImageView = itemView.findViewById(R.id.imageview_line)
        var mainImage: ImageView = itemView.findViewById(R.id.imageview_main)
        var titleView: TextView = itemView.findViewById(R.id.textview_title)
        var teaserView: TextView = itemView.findViewById(R.id.textview_teaser)
        var timeView: TextView = itemView.findViewById(R.id.textview_time)
        var amPmView: TextView = itemView.findViewById(R.id.textview_am_pm)
        var pstView: TextView = itemView.findViewById(R.id.textview_pst)
        var layoutMain: RelativeLayout = itemView.findViewById(R.id.layout_main)
    }

    /**
     * The background is fixed when the view is created, not on each bind, so a recycled row keeps
     * the theme colour it was inflated with; a null AppController falls back to white.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_daily_noty, parent, false)

        val appController = AppController.getInstance()
        if (appController != null && isDarkThemeEnabled(appController)) {
            view.setBackgroundColor(mContext.resources.getColor(R.color.black, null))
        } else {
            view.setBackgroundColor(mContext.resources.getColor(R.color.white, null))
        }

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dailyNotificationArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If the section name is null or its colour string does not parse, the exception is
        // swallowed and the teaser keeps whatever colour the view had before.
        try {
            holder.teaserView.setTextColor(
                Color.parseColor(
                    ApiConfig.getCategoryColor(
                        dailyNotificationArrayList[position].secNameValue!!
                    )
                )
            )
        } catch (ignored: Exception) {
        }
        try {
            holder.titleView.text =
                Html.fromHtml(dailyNotificationArrayList[position].title)
            // A null section name shows as empty text rather than failing this block.
            holder.teaserView.text =
                Html.fromHtml(dailyNotificationArrayList[position].secNameValue ?: "")
            holder.timeView.text =
                ApiConfig.getTime12h(dailyNotificationArrayList[position].date)
            holder.amPmView.text =
                ApiConfig.getAmPm(dailyNotificationArrayList[position].date)
            // These margin params are changed below and assigned back at the end of the block, so
            // the new top margin takes effect.
            val params = holder.mainImage.layoutParams as ViewGroup.MarginLayoutParams
            val apiConfig = ApiConfig
            try {
                if (dailyNotificationArrayList[position].isForMobile) {
                    holder.teaserView.setTextColor(
                        Color.parseColor(
                            apiConfig.getCategoryColor(
                                dailyNotificationArrayList[position].secNameValue!!
                            )
                        )
                    )
                } else {
                    holder.teaserView.setTextColor(
                        Color.parseColor(
                            apiConfig.getCategoryColor(
                                dailyNotificationArrayList[position].secNameValue!!
                            )
                        )
                    )
                }
            } catch (ignored: java.lang.Exception) {
            }

            // The first row gets the "top" line drawable and a 60-pixel top margin, while every
            // later row gets the "bottom_line_top" drawable and 4 pixels.
            if (position == 0) {
                if (isPm) {
                    holder.line.setImageDrawable(mContext.resources.getDrawable(R.drawable.top_line_pm))
                } else {
                    holder.line.setImageDrawable(mContext.resources.getDrawable(R.drawable.top_line))
                }
                params.topMargin = 60
            } else {
                if (isPm) {
                    holder.line.setImageDrawable(mContext.resources.getDrawable(R.drawable.bottom_line_top_pm))
                } else {
                    holder.line.setImageDrawable(mContext.resources.getDrawable(R.drawable.bottom_line_top))
                }
                params.topMargin = 4
            }
            if (isPm) {
                holder.lineBottom.setImageDrawable(mContext.resources.getDrawable(R.drawable.bottom_line_pm))
            } else {
                holder.lineBottom.setImageDrawable(mContext.resources.getDrawable(R.drawable.bottom_line))
            }
            holder.mainImage.layoutParams = params
        } catch (ignored: Exception) {
        }
        // The image URL is baseUrl followed directly by baseFilename; the placeholder shows while
        // loading and again if loading fails.
        try {
            Picasso.get()
                .load(dailyNotificationArrayList[position].baseUrl + dailyNotificationArrayList[position].baseFilename)
                .placeholder(R.drawable.thumb_placeholder)
                .error(R.drawable.thumb_placeholder)
                .into(holder.mainImage)
        } catch (ignored: Exception) {
        }
        try {
            // Only the last row hides its bottom connector; with 5 items, position 4 gets GONE.
            // Setting VISIBLE in the other case is needed because a holder that was the last row
            // may be reused for a middle row.
            if (position == dailyNotificationArrayList.size - 1) {
                holder.lineBottom.visibility = View.GONE
            } else {
                holder.lineBottom.visibility = View.VISIBLE
            }
        } catch (ignored: java.lang.Exception) {
        }
        try {
            // The listener captures the position passed to this bind call and forwards it to
            // openDetails as the index into the list.
            holder.layoutMain.setOnClickListener { v ->
                openDetails(
                    this,
                    position,
                    v
                )
            }
        } catch (ignored: java.lang.Exception) {
        }
    }
}
