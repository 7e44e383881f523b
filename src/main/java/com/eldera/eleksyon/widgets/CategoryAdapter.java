package com.eldera.eleksyon.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import java.util.ArrayList;

/** Rows of the older widget's category list: one name per row (widgetcategory_list). */
public class CategoryAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final ArrayList<CategoryItem> items;

	public CategoryAdapter(Context context, ArrayList<CategoryItem> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : inflater.inflate(R.layout.widgetcategory_list, parent, false);
		((TextView) row.findViewById(R.id.textviewCategory)).setText(items.get(position).getName());
		return row;
	}
}
