/*
 * Lets the user pick a news category for the widget from a fixed list, or skips the list when a
 * category is already stored. Both paths return an OK result with the widget id and the category
 * in "scategory", and broadcast that same intent to NewsWidget with the update action.
 * NewsWidget.onReceive then adopts the category and starts the fetch alarm.
 */
package com.eldera.eleksyon.widgets;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldera.eleksyon.R;

import java.util.ArrayList;

public class Activity_WidgetCategory extends Activity {

	private ListView listView;

	/**
	 * These names double as keys. NewsWidget compares these exact strings to pick a feed URL and a
	 * line color, so a renamed entry stops matching there.
	 */
	private String categories[] = { "Headlines", "News", "Sports", "Money", "SciTech", "Showbiz", "Lifestyle", "Opinion", "Hashtag", "Latest Videos", "Photos" };

	private void initView() {
		listView = (ListView) findViewById(R.id.listviewcategory);

		String category = WidgetPreferences.get("category", this);
		// With a category already saved, the screen closes with an OK result for that category.
		// NewsWidget.onDeleted writes "" back when the last widget is removed, so the list shows again.
		if (category != null && category.length() > 0) {
			Bundle extras = getIntent().getExtras();
			// Without any extras the id is 0. With extras but no id key it is
			// INVALID_APPWIDGET_ID.
			int mAppWidgetId = extras != null ? extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) : 0;
			Intent resultValue = new Intent(this, NewsWidget.class);
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
			resultValue.putExtra("scategory", category);
			resultValue.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			setResult(RESULT_OK, resultValue);
			// The result answers the widget host, while the broadcast hands the category to
			// NewsWidget.onReceive.
			sendBroadcast(resultValue);
			finish();
		} else {
			showCategories();
		}
	}

	private void showCategories() {
		final ArrayList<CategoryItem> items = CategoryItem
				.fromNames(categories);

		CategoryAdapter adapter = new CategoryAdapter(this, items);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The choice is stored first, so a later launch takes the early-exit branch in
				// initView.
				WidgetPreferences.save("category", Activity_WidgetCategory.this, items.get(position).getName());
				Bundle extras = getIntent().getExtras();
				int mAppWidgetId = 0;
				if (extras != null) {
					mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
				}
				Intent resultValue = new Intent(Activity_WidgetCategory.this, NewsWidget.class);
				resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
				resultValue.putExtra("scategory", items.get(position).getName());
				resultValue.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				setResult(RESULT_OK, resultValue);
				Activity_WidgetCategory.this.sendBroadcast(resultValue);
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widgetcategory_activity);

		initView();
	}

}
