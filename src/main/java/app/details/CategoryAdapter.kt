package app.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class CategoryAdapter(val mContext: Context, val mWidgetCatgory: ArrayList<NewsCategory>) : BaseAdapter() {
    private val inflater = LayoutInflater.from(mContext);

    inner class ViewHolder {
        var textView : TextView? = null
    }

    override fun getItem(position: Int): Any = mWidgetCatgory[position]

    /**
     * The row id is the position itself, so ids follow list order rather than the categories.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getCount() = mWidgetCatgory.size

    // The view holder is expected to be stored as the tag of the recycled view
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row view is inflated and given its ViewHolder when there is no recycled view.
        val view = convertView ?: inflater.inflate(android.R.layout.simple_list_item_1, parent, false).also {
            it.tag = ViewHolder().apply { textView = it.findViewById<TextView>(android.R.id.text1) }
        }
        val viewHolder = view.tag as CategoryAdapter.ViewHolder
        viewHolder.textView!!.text = "" + mWidgetCatgory[position].category
        return view
    }
}
