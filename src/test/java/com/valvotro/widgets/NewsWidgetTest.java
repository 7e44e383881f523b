/*
 * Checks under Robolectric that the news home-screen widget fills itself from ContentServer and
 * that its taps start MainActivity with the story's extras. The first test reports a large size to
 * NewsWidgetProvider and waits for the headline and labels. It then builds the rows through
 * CollectionWidgetService's factory and fires both the row click and the headline's stored
 * broadcast. The second test sends the next-category broadcast and checks labels and rows for Top
 * Picks. Each test starts ContentServer itself.
 */
package com.valvotro.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.R;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;
import stubserver.ContentServer;

/** J17: the home-screen widget filled from the sample feeds; a headline tap opens the story in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class NewsWidgetTest {

    /**
     * Polls for up to 15 seconds, running the main looper's pending work every 20 ms so posted
     * updates can land. It returns quietly on timeout, so a condition that never holds shows up as
     * the failing assertion right after the call.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Gives null when the id is not in the tree, so a missing view fails the following
     * assertEquals instead of throwing; String.valueOf makes the CharSequence comparable.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : String.valueOf(view.getText());
    }

    @Test
    public void widgetShowsHeadlineAndJustInAndTapOpensStory() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        Application app = ApplicationProvider.getApplicationContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager shadowManager = shadowOf(manager);
        int id = shadowManager.createWidget(NewsWidgetProvider.class, R.layout.news_collection_widget_large);
        CollectionRemoteViewsFactory.Companion.setSCurrentCategory(null); // a fresh process: no category shown yet

        // The host reports the placed size: 400 x 250 takes the large layout with headline and list.
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 400);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 250);
        new NewsWidgetProvider().onAppWidgetOptionsChanged(app, manager, id, options);
        // The headline is fetched from ContentServer and may appear only after later looper turns,
        // so the widget view is read afresh on every poll until the text shows.
        waitFor(() -> "Widget headline story".equals(text(shadowManager.getViewFor(id), R.id.headline_title)));

        View widget = shadowManager.getViewFor(id);
        assertEquals("Widget headline story", text(widget, R.id.headline_title));
        assertEquals("Just In", text(widget, R.id.textview_category));
        assertEquals("Top Picks", text(widget, R.id.btn_next_category));
        // Together with the second test, where Top Picks is followed by Trending, these labels
        // give the cycle Just In, Top Picks, Trending, back to Just In.
        assertEquals("Trending", text(widget, R.id.btn_prev_category));

        // The list's service, bound with the intent the widget sets as its remote adapter.
        Intent adapterIntent = new Intent(app, CollectionWidgetService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra("category", "Just In");
        RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.setupService(CollectionWidgetService.class).onGetViewFactory(adapterIntent);
        // As a launcher does, onDataSetChanged runs before getCount and getViewAt are read.
        factory.onDataSetChanged();
        assertEquals(2, factory.getCount());
        RemoteViews row = factory.getViewAt(0);
        View rowView = row.apply(app, new FrameLayout(app));
        assertEquals("Just In one", text(rowView, R.id.textviewTitle));
        // A URL-encoded title shows decoded.
        assertEquals("Just In two", text(factory.getViewAt(1).apply(app, new FrameLayout(app)), R.id.textviewTitle));

        // A tap on the row: the launcher sends the list's click template with the row's fill-in intent.
        PendingIntent template = (PendingIntent) widget.findViewById(R.id.article_list).getTag();
        Intent fillIn = null;
        // The row's click fill-in is read from private framework fields: the SetOnClickResponse
        // action in mActions, then its mResponse.mFillIntent. If none exists, fillIn stays null
        // and only the template is sent; with several, the last wins.
        for (Object action : (java.util.List<?>) ReflectionHelpers.getField(row, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetOnClickResponse")) {
                fillIn = ReflectionHelpers.getField(ReflectionHelpers.getField(action, "mResponse"), "mFillIntent");
            }
        }
        // send merges the fill-in extras into the template intent as a launcher would, and idling
        // lets the start go through.
        template.send(app, 0, fillIn);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes what it returns, so the row's start is taken here and the
        // headline check below reads only its own.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Just In one", opened.getStringExtra("title"));
        assertNotNull(opened.getStringExtra("storyId"));

        // Tapping the headline broadcasts the details action; the provider opens the story in MainActivity.
        PendingIntent tap = PendingIntent.getBroadcast(app, id,
                new Intent(app, NewsWidgetProvider.class).setAction(NewsWidgetProvider.ACTION_VIEW_DETAILS),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        // FLAG_NO_CREATE makes getBroadcast return null unless a matching PendingIntent already
        // exists, so this proves the provider registered one for this widget id, its own component
        // and ACTION_VIEW_DETAILS. Extras take no part in the match, so send() delivers the
        // provider's stored extras.
        assertNotNull(tap);
        tap.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("111111", started.getStringExtra("storyId"));
        assertTrue(started.getBooleanExtra("is_headline", false));
        assertEquals("https://www.newsportal.example/news/story/111111/widget-headline/", started.getStringExtra("link"));
        assertEquals("Widget headline story", started.getStringExtra("title"));
        assertTrue(started.getBooleanExtra("send_widget_analytics", false));
    }

    @Test
    public void nextCategoryLoadsTopPicks() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        Application app = ApplicationProvider.getApplicationContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager shadowManager = shadowOf(manager);
        int id = shadowManager.createWidget(NewsWidgetProvider.class, R.layout.news_collection_widget);
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 300);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 200);
        new NewsWidgetProvider().onAppWidgetOptionsChanged(app, manager, id, options);

        // The broadcast the next-category button sends.
        new NewsWidgetProvider().onReceive(app, new Intent(NewsWidgetProvider.ACTION_APPWIDGET_NEXT)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra(NewsWidgetProvider.EXTRA_CATEGORY, "Top Picks"));
        shadowOf(Looper.getMainLooper()).idle();

        View widget = shadowManager.getViewFor(id);
        assertEquals("Top Picks", text(widget, R.id.textview_category));
        assertEquals("Trending", text(widget, R.id.btn_next_category));
        // Built without an intent, this factory can get Top Picks only from state the provider
        // left after the broadcast, which the single Top Picks row confirms.
        RemoteViewsService.RemoteViewsFactory factory = new CollectionRemoteViewsFactory(app);
        factory.onDataSetChanged();
        assertEquals(1, factory.getCount());
        assertEquals("Top pick one", text(factory.getViewAt(0).apply(app, new FrameLayout(app)), R.id.textviewTitle));
    }
}
