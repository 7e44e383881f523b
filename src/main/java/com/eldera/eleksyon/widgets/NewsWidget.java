/*
 * Runs a home-screen news widget that fetches a category feed every ten minutes and rotates
 * through its stories every ten seconds. NewsWidget takes the update broadcast from the category
 * screen or the system, records the category and schedules the fetch alarm. The nested newsAlarm
 * receiver handles both alarms, told apart by the alarmIdKey extra. A fetch tick runs
 * FetchStoriesTask, which parses the feed into the static stories list and, on success, starts the
 * rotation alarm; each rotation tick shows the story at storyIndex and advances it. Category,
 * index, stories and click intents are static, so every widget instance shows the same feed.
 */
package com.eldera.eleksyon.widgets;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import com.eldera.eleksyon.DetailsVideosActivity;
import com.eldera.eleksyon.DrawerConfig;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.model.ContentData;
import com.eldera.eleksyon.utilities.AppLog;
import com.eldera.eleksyon.utilities.JsonFetcher;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsWidget extends AppWidgetProvider {
	/** member vars and strs **/
	public static String updateAction = "android.appwidget.action.APPWIDGET_UPDATE", retryAction = "com.eldera.widgets.NEWSWIDGET_RETRY";

	/**
	 * alarmIdKey names the extra that tells newsAlarm which alarm fired. category is process-wide
	 * and read by every fetch and tick. It starts as News and is replaced by the scategory extra,
	 * or by the stored preference on each fetch tick.
	 */
	private static String alarmIdKey = "alarmId", category = "News";

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.main);

		widgetManager = appWidgetManager;

		if (category == null) {
			category = getPreference("category", context);
		}

		if (category != null) {
			if (category.equals("Latest Videos")) {
				detailIntent = new Intent(context, DetailsVideosActivity.class);
			} else {
				detailIntent = new Intent(context, DetailsWidgetReadActivity.class);
			}
		} else {
			category = "News";
			detailIntent = new Intent(context, DetailsWidgetReadActivity.class);
		}

		detailIntent.putExtra("title", category);
		clickIntent = PendingIntent.getActivity(context, 0, detailIntent, PendingIntent.FLAG_IMMUTABLE);

		remoteViews.setViewVisibility(R.id.buttonRetry, View.INVISIBLE);
		remoteViews.setTextViewText(R.id.textviewTitle, "Getting news feeds...");
	}

	public static RemoteViews remoteViews;

	public static AppWidgetManager widgetManager;

	private static Intent detailIntent;

	private static PendingIntent clickIntent;

	/**
	 * Filled on the update path with every NewsWidget id known to AppWidgetManager, then passed to
	 * onUpdate.
	 */
	public int[] widgetIds;

	// reads a string from the widget's shared preferences
	public static String getPreference(String key, Context context) {
		// Mode 0 is MODE_PRIVATE. Returns null when the key was never written.
		SharedPreferences settings = context.getSharedPreferences("gmsnewsWidget", 0);
		return settings.getString(key, null);
	}

	// saves a string to the widget's shared preferences
	public static void savePreference(String key, Context context, String jsonFeed) {

		SharedPreferences settings = context.getSharedPreferences("gmsnewsWidget", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, jsonFeed);
		// commit writes synchronously, so the value is stored before the caller continues.
		editor.commit();

	}

	// index of the story currently shown
	private static int storyIndex = 0;

	/**
	 * Returns the value it stores. newsAlarm uses it to adopt the saved category on each fetch
	 * tick.
	 */
	static String setCategory(String cat) {
		category = cat;
		return category;
	}

	// alarm methods
	public static void scheduleAlarm(Context context, int id, long delay) {

		// The first trigger is second 1 of the current minute, so it lies up to a minute before
		// now or about a second after. AlarmManager fires an alarm whose time has already passed
		// right away, so the first fetch or rotation usually starts almost at once.
		Calendar newCal = new GregorianCalendar();
		newCal.set(Calendar.SECOND, 1);
		long timeStamp = newCal.getTimeInMillis();

		Intent intent = new Intent(context, newsAlarm.class);
		intent.putExtra(alarmIdKey, id);

		// The request code is the alarm id, so 123451 (fetch) and 123452 (rotation) are separate
		// PendingIntents. FLAG_UPDATE_CURRENT refreshes the id extra.
		PendingIntent pendIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Cancelling first means each call leaves one alarm per id, running on the new interval.
		alarmMgr.cancel(pendIntent);
		alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, timeStamp, delay, pendIntent);
	}

	public static void cancelAlarm(Context context, int id) {
		// This intent lacks the id extra, but PendingIntent matching ignores extras, so the same
		// request code finds the alarm that scheduleAlarm set.
		PendingIntent pendIntent = PendingIntent.getBroadcast(context, id, new Intent(context, newsAlarm.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		manager.cancel(pendIntent);
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		// Alarms and category are shared, so they are cleared only when no instance remains.
		if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NewsWidget.class)).length > 0) {
			return;
		}
		// Both alarms are then cancelled: 123452 stops the rotation and 123451 stops the
		// ten-minute fetch.
		savePreference("category", context, "");
		try {
			cancelAlarm(context, 123452);
			cancelAlarm(context, 123451);
		} catch (Exception ex) {
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Any intent with extras overwrites category, falling back to News when scategory is
		// absent. A system update, which carries widget ids, therefore sets News. The retry intent
		// has no extras and leaves category as it was.
		Bundle extras = intent.getExtras();

		if (extras != null)
			category = extras.getString("scategory", "News");

		if (updateAction.equals(intent.getAction())) {

			// Each update restarts the fetch alarm at 600000 ms (ten minutes), with the first
			// trigger almost immediate.
			scheduleAlarm(context, 123451, 600000);

			if (extras != null) {
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				// Collects every placed instance of this provider and refreshes them through
				// onUpdate.
				widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), NewsWidget.class.getName()));
				this.onUpdate(context, appWidgetManager, widgetIds);
			}

		}
		if (retryAction.equals(intent.getAction())) {
			try {
				// Both alarms are cleared so the rotation of old stories stops before a new fetch
				// is scheduled.
				cancelAlarm(context, 123452);
				cancelAlarm(context, 123451);
			} catch (Exception ex) {
			}
			scheduleAlarm(context, 123451, 600000);
			this.onUpdate(context, widgetManager, widgetIds);
		}
		// The base class dispatches the platform widget actions to onUpdate, onDeleted and the
		// other callbacks. It does nothing for retryAction.
		super.onReceive(context, intent);

	}

	/**
	 * Handles both alarms. stories and remoteViews are static, so a list fetched through one
	 * receiver object is seen by later ticks. The instance fields are reset on every onReceive and
	 * are used by FetchStoriesTask, an inner class of this receiver.
	 */
	public static class newsAlarm extends BroadcastReceiver {
		static ArrayList<ContentData> stories;
		static RemoteViews remoteViews;
		AppWidgetManager widgetManager;
		ComponentName widgetComponent;
		Context context;

		/**
		 * Called before storyIndex advances, so a click opens the story on screen.
		 * FLAG_CANCEL_CURRENT with request code 0 drops the previous PendingIntent, so the new
		 * content_data extra is the one delivered.
		 */
		private void buildDetailIntent(Context context) {

			if (category.equals("Latest Videos")) {
				detailIntent = new Intent(context, DetailsVideosActivity.class);
			} else {
				detailIntent = new Intent(context, DetailsWidgetReadActivity.class);
			}
			detailIntent.putExtra("content_data", stories.get(storyIndex));
			detailIntent.putExtra("title", category);
			clickIntent = PendingIntent.getActivity(context, 0, detailIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}

		// parses the feed into the returned list
		public ArrayList<ContentData> parseStories(JSONObject json, String category) {

			ArrayList<ContentData> contentDataList = new ArrayList<ContentData>();

			if (json != null) {
				// Headlines reads the just_in array, and every other category reads the stories
				// array. Each key is copied only when present, so a missing key leaves that
				// ContentData field at its default.
				boolean isHeadlines = category.equals("Headlines");
				// A missing array or a bad item throws into the empty catch. Items added before
				// the failure stay in the returned list.
				try {

					if (isHeadlines) {
						JSONArray topArticles = json.getJSONArray("just_in");
						if (topArticles != null && topArticles.length() > 0) {
							for (int i = 0; i < topArticles.length(); i++) {
								JSONObject mJsonObject = topArticles.getJSONObject(i);

								ContentData contentData = new ContentData();

								if (mJsonObject.has("title")) {
									String sTitle = mJsonObject.getString("title");
									contentData.title = sTitle;
								}

								if (mJsonObject.has("id")) {
									String sSection = mJsonObject.getString("id");
									contentData.id = sSection;
								}

								if (mJsonObject.has("main")) {
									String sHeadline = mJsonObject.getString("main");
									contentData.body = sHeadline;
								}

								if (mJsonObject.has("teaser")) {
									String sTeaser = mJsonObject.getString("teaser");
									contentData.description = sTeaser;
								}

								if (mJsonObject.has("date")) {
									String sDate = mJsonObject.getString("date");
									contentData.publishDate = sDate;
								}

								if (mJsonObject.has("base_url")) {
									String sDb_location = mJsonObject.getString("base_url");
									contentData.imageBaseUrl = sDb_location;
								}

								if (mJsonObject.has("base_filename")) {
									String sThumbnail = mJsonObject.getString("base_filename");
									contentData.imageName = sThumbnail;
								}

								if (mJsonObject.has("reporter")) {
									String sReporter = mJsonObject.getString("reporter");
									contentData.reporter = sReporter;
								}

								if (mJsonObject.has("media_type")) {
									String sMediaType = mJsonObject.getString("media_type");
									contentData.type = sMediaType;
								}

								if (mJsonObject.has("sec_name")) {
									String sMain = mJsonObject.getString("sec_name");
									contentData.sectionName = sMain;
								}

								if (mJsonObject.has("color_code")) {
									String sMain = mJsonObject.getString("color_code");
									contentData.colorCode = sMain;
								}

								if (mJsonObject.has("byline")) {
									String sAuthor = mJsonObject.getString("byline");
									contentData.byline = sAuthor;
								}

								if (mJsonObject.has("cover_photo_video_id")) {
									String id = mJsonObject.getString("cover_photo_video_id");
									contentData.coverPhotoVideoId = id;
								}

								if (mJsonObject.has("cover_photo_video_content")) {
									String content = mJsonObject.getString("cover_photo_video_content");
									contentData.coverPhotoVideoContent = content;
								}

								if (mJsonObject.has("cover_photo_video_caption")) {
									String caption = mJsonObject.getString("cover_photo_video_caption");
									contentData.coverPhotoVideoCaption = caption;
								}
								contentDataList.add(contentData);
							}
						}
					} else {
						JSONArray topArticles = json.getJSONArray("stories");
						if (topArticles != null && topArticles.length() > 0) {
							for (int i = 0; i < topArticles.length(); i++) {
								JSONObject mJsonObject = topArticles.getJSONObject(i);

								ContentData contentData = new ContentData();

								if (mJsonObject.has("title")) {
									String sTitle = mJsonObject.getString("title");
									contentData.title = sTitle;
								}

								if (mJsonObject.has("id")) {
									String sSection = mJsonObject.getString("id");
									contentData.id = sSection;
								}

								if (mJsonObject.has("main")) {
									String sHeadline = mJsonObject.getString("main");
									contentData.body = sHeadline;
								}

								if (mJsonObject.has("teaser")) {
									String sTeaser = mJsonObject.getString("teaser");
									contentData.description = sTeaser;
								}

								if (mJsonObject.has("date")) {
									String sDate = mJsonObject.getString("date");
									contentData.publishDate = sDate;
								}

								if (mJsonObject.has("base_url")) {
									String sDb_location = mJsonObject.getString("base_url");
									contentData.imageBaseUrl = sDb_location;
								}

								if (mJsonObject.has("base_filename")) {
									String sThumbnail = mJsonObject.getString("base_filename");
									contentData.imageName = sThumbnail;
								}

								if (mJsonObject.has("reporter")) {
									String sReporter = mJsonObject.getString("reporter");
									contentData.reporter = sReporter;
								}

								if (mJsonObject.has("media_type")) {
									String sMediaType = mJsonObject.getString("media_type");
									contentData.type = sMediaType;
								}

								if (mJsonObject.has("sec_name")) {
									String sMain = mJsonObject.getString("sec_name");
									contentData.sectionName = sMain;
								}

								if (mJsonObject.has("color_code")) {
									String sMain = mJsonObject.getString("color_code");
									contentData.colorCode = sMain;
								}

								if (mJsonObject.has("kicker")) {
									String sKicker = mJsonObject.getString("kicker");
									contentData.kicker = sKicker;
								}

								if (mJsonObject.has("show_name")) {
									String sShowName = mJsonObject.getString("show_name");
									contentData.showName = sShowName;
								}

								if (mJsonObject.has("youtube_id")) {
									String sYouTubeId = mJsonObject.getString("youtube_id");
									contentData.youtubeId = sYouTubeId;
								}

								// Outside Headlines, the listed categories replace the feed's
								// color_code with a fixed value, and an unknown name keeps the
								// feed's value. Color.parseColor later reads eight hex digits as
								// alpha plus RGB and six digits as opaque RGB, so both forms here
								// work.
								switch (category) {
								case "News":
									contentData.colorCode = "ffff0000";
									break;
								case "Sports":
									contentData.colorCode = "ff0000ff";
									break;
								case "Money":
									contentData.colorCode = "1f6f1f";
									break;
								case "SciTech":
									contentData.colorCode = "ffa200";
									break;
								case "Showbiz":
									contentData.colorCode = "cd39a5";
									break;
								case "Lifestyle":
									contentData.colorCode = "6500cc";
									break;
								case "Opinion":
									contentData.colorCode = "993300";
									break;
								case "Hashtag":
									contentData.colorCode = "04abec";
									break;
								case "Latest Videos":
								case "Photos":
									contentData.colorCode = "000000";
									break;
								default:
									break;
								}

								if (mJsonObject.has("byline")) {
									String sAuthor = mJsonObject.getString("byline");
									contentData.byline = sAuthor;
								}

								if (mJsonObject.has("cover_photo_video_id")) {
									String id = mJsonObject.getString("cover_photo_video_id");
									contentData.coverPhotoVideoId = id;
								}

								if (mJsonObject.has("cover_photo_video_content")) {
									String content = mJsonObject.getString("cover_photo_video_content");
									contentData.coverPhotoVideoContent = content;
								}

								if (mJsonObject.has("cover_photo_video_caption")) {
									String caption = mJsonObject.getString("cover_photo_video_caption");
									contentData.coverPhotoVideoCaption = caption;
								}
								contentDataList.add(contentData);
							}
						}
					}

				} catch (Exception e) {

				}
			}
			return contentDataList;
		}

		@SuppressLint("SimpleDateFormat")
		@Override
		public void onReceive(Context context, Intent intent) {

			// Each call starts a new RemoteViews from the layout, so every pushed update carries
			// only what this call sets, on top of the layout defaults.
			widgetManager = AppWidgetManager.getInstance(context);

			remoteViews = new RemoteViews(context.getPackageName(), R.layout.main);

			this.context = context;

			widgetComponent = new ComponentName(context, NewsWidget.class);

			if (intent.hasExtra(alarmIdKey)) {

				int id = intent.getIntExtra(alarmIdKey, 0);

				// Fetch tick: reloads the stored category, pushes a loading state, then starts the
				// fetch. The task's result starts or replaces the rotation.
				if (id == 123451) {
					setCategory(getPreference("category", context));

					remoteViews.setTextViewText(R.id.textviewTitle, "Getting news feeds... ");
					remoteViews.setTextViewText(R.id.textviewDateTime, "");

					remoteViews.setViewVisibility(R.id.buttonRetry, View.INVISIBLE);
					try {
						remoteViews.setInt(R.id.layout_line, "setBackgroundColor", Color.parseColor("#FFFFFF"));
					} catch (Exception ex) {

					}

					widgetManager.updateAppWidget(widgetComponent, remoteViews);

					// execute returns at once. The download runs off the main thread, and its
					// result is handled in onPostExecute.
					new FetchStoriesTask().execute(category);
				}

				// Rotation tick.
				if (intent.getIntExtra(alarmIdKey, 0) == 123452) {
					// shows the next story in rotation
					if (stories != null && stories.size() > 0) {

						String theTitle = stories.get(storyIndex).title;

						// A lone % would make URLDecoder throw, so every % is escaped first: "50%
						// off" becomes "50%25 off" and decodes back to "50% off". This also keeps
						// existing escapes literal ("%20" stays "%20"), while + still decodes to a
						// space. Html.fromHtml then turns entities and tags into plain text. If
						// decoding fails, the title stays empty.
						if (stories.get(storyIndex).title.contains("%")) {
							theTitle = theTitle.replaceAll("[%]", "%25");
						}

						String oTitle = "";

						try {
							oTitle = Html.fromHtml(URLDecoder.decode(theTitle, "UTF-8")).toString();
						} catch (UnsupportedEncodingException | IllegalArgumentException e) {
							e.printStackTrace();
						}

						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date myDate = null;
						try {
							// A missing date or one not in this pattern leaves the date line
							// empty.
							myDate = format.parse(stories.get(storyIndex).publishDate);
						} catch (ParseException | NullPointerException e) {
							e.printStackTrace();
						}
						// Turns the yyyy-MM-dd HH:mm:ss value into a full month name, two-digit
						// day, year and 12-hour time with AM/PM, in the default locale.
						SimpleDateFormat timeFormat = new SimpleDateFormat("MMMM dd, yyyy h:mmaa");
						String oDate = myDate == null ? "" : timeFormat.format(myDate);

						remoteViews.setTextViewText(R.id.textviewTitle, oTitle);

						remoteViews.setTextViewText(R.id.textviewDateTime, oDate);

						try {
							// A null or malformed colorCode makes parseColor throw, and the catch
							// leaves the layout's own line color.
							remoteViews.setInt(R.id.layout_line, "setBackgroundColor", Color.parseColor("#" + stories.get(storyIndex).colorCode));

						} catch (Exception ex) {

						}

						buildDetailIntent(context);
						remoteViews.setOnClickPendingIntent(R.id.imageviewLogo, clickIntent);
						remoteViews.setOnClickPendingIntent(R.id.textviewTitle, clickIntent);
						remoteViews.setOnClickPendingIntent(R.id.textviewDateTime, clickIntent);

						// Wraps to 0, so with 3 stories the index runs 0, 1, 2, 0.
						storyIndex++;
						if (storyIndex > stories.size() - 1) {
							storyIndex = 0;
						}
					} else {
						// With no stories, the rotation stops until a fetch succeeds and
						// restarts it.
						cancelAlarm(this.context, 123452);

					}
					widgetManager.updateAppWidget(widgetComponent, remoteViews);
				}
			}
		}

		/**
		 * Fetches the feed of the selected category
		 */
		private class FetchStoriesTask extends AsyncTask<String, Void, ArrayList<ContentData>> {

			String feedUrl;

			@Override
			protected void onPreExecute() {
				// Runs on the main thread. Ticks during the fetch see an empty list until
				// onPostExecute stores the parsed result.
				stories = new ArrayList<ContentData>();
				super.onPreExecute();
			}

			@Override
			protected ArrayList<ContentData> doInBackground(String... params) {
				try {
					String category = params[0];
					JsonFetcher jsonFetcher = new JsonFetcher();

					// The indexes follow DrawerConfig.feedUrls, not the order of these checks:
					// Hashtag reads index 8 while Showbiz reads 5. Headlines uses its URL as is,
					// and the others append 1.json.
					if (category.equals("Headlines")) {
						feedUrl = DrawerConfig.feedUrls[0];
					} else if (category.equals("News")) {
						feedUrl = DrawerConfig.feedUrls[1] + "1.json";
					} else if (category.equals("Sports")) {
						feedUrl = DrawerConfig.feedUrls[2] + "1.json";
					} else if (category.equals("Money")) {
						feedUrl = DrawerConfig.feedUrls[3] + "1.json";
					} else if (category.equals("SciTech")) {
						feedUrl = DrawerConfig.feedUrls[4] + "1.json";
					} else if (category.equals("Hashtag")) {
						feedUrl = DrawerConfig.feedUrls[8] + "1.json";
					} else if (category.equals("Showbiz")) {
						feedUrl = DrawerConfig.feedUrls[5] + "1.json";
					} else if (category.equals("Lifestyle")) {
						feedUrl = DrawerConfig.feedUrls[6] + "1.json";
					} else if (category.equals("Opinion")) {
						feedUrl = DrawerConfig.feedUrls[7] + "1.json";
					} else if (category.equals("Latest Videos")) {
						feedUrl = DrawerConfig.feedUrls[9] + "1.json";
					} else if (category.equals("Photos")) {
						feedUrl = DrawerConfig.feedUrls[10] + "1.json";
					}

					// Any exception while fetching or parsing yields null, which onPostExecute
					// treats like an empty list.
					JSONObject mJson = jsonFetcher.getJson(feedUrl, 1, null);

					// onPostExecute stores this list as the shared stories.
					return parseStories(mJson, category);

				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(ArrayList<ContentData> result) {
				try {
					// Success resets storyIndex to 0 and starts the ten-second rotation. Because
					// scheduleAlarm's first trigger comes almost at once, the first story appears
					// without waiting 10 s.
					stories = result;
					if (stories != null && stories.size() > 0) {
						storyIndex = 0;
						scheduleAlarm(context, 123452, 10000); // every 10s
					} else {
						// For an empty or null result, shows the message and a Retry button that
						// broadcasts retryAction to NewsWidget.
						remoteViews.setTextViewText(R.id.textviewTitle, "News feed not found.");
						remoteViews.setTextViewText(R.id.textviewDateTime, "");
						Intent checkIntent = new Intent(context, NewsWidget.class).setAction(retryAction);
						PendingIntent checkPending = PendingIntent.getBroadcast(context, 0, checkIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
						remoteViews.setOnClickPendingIntent(R.id.buttonRetry, checkPending);
						remoteViews.setViewVisibility(R.id.buttonRetry, View.VISIBLE);
						widgetManager.updateAppWidget(widgetComponent, remoteViews);
					}
				} catch (Exception ex) {
					// If anything above throws, this shows the same message with a Retry button.
					// The nested catch repeats that once more and logs the error.
					try {
						remoteViews.setTextViewText(R.id.textviewTitle, "No feeds available");
						remoteViews.setTextViewText(R.id.textviewDateTime, "");

						Intent checkIntent = new Intent(retryAction);
						PendingIntent checkPending = PendingIntent.getBroadcast(context, 0, checkIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
						remoteViews.setOnClickPendingIntent(R.id.buttonRetry, checkPending);
						remoteViews.setViewVisibility(R.id.buttonRetry, View.VISIBLE);

						widgetManager.updateAppWidget(widgetComponent, remoteViews);
					} catch (Exception e) {
						remoteViews.setTextViewText(R.id.textviewTitle, "No feeds available");
						remoteViews.setTextViewText(R.id.textviewDateTime, "");

						Intent checkIntent = new Intent(retryAction);
						PendingIntent checkPending = PendingIntent.getBroadcast(context, 0, checkIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
						remoteViews.setOnClickPendingIntent(R.id.buttonRetry, checkPending);
						remoteViews.setViewVisibility(R.id.buttonRetry, View.VISIBLE);

						widgetManager.updateAppWidget(widgetComponent, remoteViews);

						AppLog.log("onPostExecute", "Exception: " + e.toString());
					}
				}
				super.onPostExecute(result);
			}
		}

	}
}
