/*
 * Shows the number of unread Read Later articles in a drawer panel. onCreateView finds the panel
 * and its count text. onStart reads the count from DatabaseFunctions and writes it through
 * updateUnreadCount. Tapping the panel clears a session flag in AppConfig and starts MainActivity
 * for a result. newInstance also records the new fragment in the companion's instance, which
 * exposes the public updateUnreadCount to other code.
 */
package app.fragments2

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import app.favorites.AppConfig
import app.database.DatabaseFunctions

@SuppressLint("ParcelCreator")
class ReadLaterFragment : Fragment() {

    private var rootView: View? = null
    private var favoriteLayout: RelativeLayout? = null
    private var unreadCountView: TextView? = null

    companion object {
        /**
         * Replaced on each newInstance call, so it holds only the most recent fragment.
         */
        var instance: ReadLaterFragment? = null
        fun newInstance(): Fragment? {

            instance = ReadLaterFragment()

            return instance
        }
    }

    /**
     * Does nothing until onCreateView has found the text view. Exactly 1 gives the singular
     * "article", and any other count, 0 included, gives "articles". The number is set in a red
     * font tag through Html.fromHtml.
     */
    fun updateUnreadCount(unreadCount: Int) {
        if (unreadCountView != null && unreadCount == 1) {
            unreadCountView!!.text =
                Html.fromHtml("You have <font color='#b71c1c'>" + unreadCount + "</font> unread Read Later article")
        } else if (unreadCountView != null) {
            unreadCountView!!.text =
                Html.fromHtml("You have <font color='#b71c1c'>" + unreadCount + "</font> unread Read Later articles")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.drawer_readlater, container, false)

        favoriteLayout = rootView?.findViewById<View>(R.id.layout_favorite) as RelativeLayout
        unreadCountView = rootView?.findViewById<View>(R.id.txt_value) as TextView

        favoriteLayout!!.setOnClickListener { this.onFavoriteClicked(it) }

        return rootView
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so changes made to the database while the fragment was stopped show
        // up again.
        updateUnreadCount(DatabaseFunctions.getUnreadFavoritesCount())
    }

    private fun onFavoriteClicked(view: View) {
        // Cleared before MainActivity is started.
        AppConfig.setSessionFlag(false)

        val newIntent = Intent(activity, MainActivity::class.java)
        // maxItemCount is passed as the request code.
        startActivityForResult(newIntent, AppConfig.maxItemCount)
    }
}
