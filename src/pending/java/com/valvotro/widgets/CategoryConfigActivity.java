package com.valvotro.widgets;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eldera.eleksyon.R;

import base.BaseActivity;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class CategoryConfigActivity extends BaseActivity {
    public static final int $stable = 8;

    /**
     * Buttons pick categories by position 0, 1 and 2, so reordering getCategories changes what
     * each button selects.
     */
    public static final void onCreate$lambda$0(CategoryConfigActivity $this, View it) {
        $this.finishWithCategory(NewsWidgetProvider.Companion.getCategories()[0]);
    }

    public static final void onCreate$lambda$1(CategoryConfigActivity $this, View it) {
        $this.finishWithCategory(NewsWidgetProvider.Companion.getCategories()[1]);
    }

    public static final void onCreate$lambda$2(CategoryConfigActivity $this, View it) {
        $this.finishWithCategory(NewsWidgetProvider.Companion.getCategories()[2]);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widgetcategoryconfig);

        CategoryConfigActivity that = this;
        findViewById(R.id.btn_just_in).setOnClickListener(v -> onCreate$lambda$0(that, v));
        findViewById(R.id.btn_top_pick).setOnClickListener(v -> onCreate$lambda$1(that, v));
        findViewById(R.id.btn_trending).setOnClickListener(v -> onCreate$lambda$2(that, v));
    }

    public final void finishWithCategory(String category) {
        // With no extras, or no id in them, the widget id falls back to 0.
        int appWidgetId = getIntent().getExtras() != null
                ? getIntent().getExtras().getInt("appWidgetId", 0)
                : 0;

        Intent appWidget = new Intent(this, NewsWidgetProvider.class);
        appWidget.putExtra("appWidgetId", appWidgetId);
        appWidget.putExtra("com.valvotro.widgets.NewsWidgetProvider.EXTRA_CATEGORY", category);
        appWidget.setAction("android.appwidget.action.APPWIDGET_UPDATE");

        // The host reads this result, which carries the widget id, to finish placing the widget.
        setResult(RESULT_OK, appWidget);

        // The same intent is also broadcast to NewsWidgetProvider as an update, so the widget is
        // refreshed with the chosen category.
        sendBroadcast(appWidget);

        finish();
    }
}
