/*
 * Shows the user's saved favorites in a list and opens a tapped one in a video or article screen.
 * onCreate sets up three analytics trackers, binds the list view and calls loadFavorites, which
 * fills the public static favoriteArticles list from AppSettings and attaches the adapter and a
 * tap handler. On each tap the handler works out a section name from the article's URLs and tags,
 * sends one screen view to one of the trackers, marks the article read, and starts the detail
 * screen with only the row position as an extra. When the user goes back and again in onDestroy,
 * the adapter's current items are written back to AppSettings as the stored favorites.
 */
package com.eldera.eleksyon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.eldera.eleksyon.adapters.FavoritesAdapter;
import com.eldera.eleksyon.models.Article;
import com.eldera.eleksyon.utilities.AppSettings;
import com.eldera.eleksyon.utilities.AppUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/**
 * Three trackers are kept: primaryTracker gets the tap event and the screen-name field, and each
 * tap's screen view goes to either newsTracker or balitambayanTracker, chosen by host and tags.
 */
public class FavoriteActivity extends AppCompatActivity{
	private ListView listView;
	private FavoritesAdapter adapter;
	/**
	 * Replaced on every loadFavorites call; the tap handler reads entries from this list by row
	 * position, and the detail screens are started with that same position.
	 */
	public static ArrayList<Article> favoriteArticles;
	private Snackbar snackbar;
	private CoordinatorLayout coordinatorLayout;
	private GoogleAnalytics primaryAnalytics;
	private Tracker primaryTracker;

	private GoogleAnalytics newsAnalytics;
	private Tracker newsTracker;

	private GoogleAnalytics balitambayanAnalytics;
	private Tracker balitambayanTracker;

	/**
	 * Made visible only when at least one favorite is loaded, and hidden otherwise.
	 */
	public TextView editLabel;

	// Rewrites the stored favorites from the adapter's current items
	private void persistFavorites(){
		// Runs only when an adapter exists and holds at least one item, so with no favorites
		// loaded the stored favorites stay untouched; clearing before the adds keeps ids that are
		// no longer in the adapter from staying stored.
		if(adapter!=null && adapter.items.size()>0){
			AppSettings.clearFavorites(this);
			for(Article article:adapter.items){
				AppSettings.addFavorite(article.getId());
			}
		}
	}

	/**
	 * Both paths are fields written by the tap handler and used only inside it, so each tap
	 * overwrites what the previous tap left.
	 */
	String articlePath;
	String relativePath;

	/**
	 * Must run after editLabel, listView and the trackers are set, because it uses all of them.
	 */
	private void loadFavorites(){
		// A null or empty result falls to the else branch below: the edit label is hidden, a toast
		// is shown, and no adapter or click listener is installed.
		favoriteArticles = AppSettings.getFavorites();
		if(favoriteArticles!=null && favoriteArticles.size() > 0){
			editLabel.setVisibility(View.VISIBLE);
			adapter = new FavoritesAdapter(FavoriteActivity.this,favoriteArticles,coordinatorLayout,snackbar);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Cleared on each tap, so onResume redraws the list later only if something
					// sets the flag back to true in the meantime.
					DrawerConfig.needsRefresh = false;
					// The event label carries the tapped article's id, e.g. "Favorites : 42" for
					// id 42.
					AppUtils.sendEvent(primaryTracker, "Article Viewing", "Tap article", "Favorites : "+favoriteArticles.get(position).getId());
					String homepageURL = favoriteArticles.get(position).getHomepageUrl();
					String articleURL = favoriteArticles.get(position).getArticleUrl();
					String articleTags = favoriteArticles.get(position).getTags();
					favoriteArticles.get(position).getType();
					favoriteArticles.get(position).getNotAfter();
					favoriteArticles.get(position).getNotBefore();
					favoriteArticles.get(position).getPublishDate();
					favoriteArticles.get(position).getDate();

					// Section name used for the trackers, derived from the url
					String newHomepageURL;
					// Holds a single section name, used as the title suffix and category only by
					// the newsTracker view on the feed-host route.
					String[] urlCategory = null;
					String splitResultStr = "";
					// A homepage URL longer than 70 characters takes its section from its own
					// path; a shorter one takes it from the article URL's first path segment.
					if(homepageURL.length() > 70){
						newHomepageURL = favoriteArticles.get(position).getHomepageUrl()
								.replace("http://www.mainsite.example", "")
								.replace("https://www.mainsite.example","");

						// The section is the fifth path segment from the end
						String[] splitResult = newHomepageURL.split("/");
						// Needs at least five segments; e.g. "/news/sports/a/b/c/title" splits
						// into 7 parts (the first empty), and index 7 - 5 = 2 gives "sports".
						splitResultStr = splitResult[splitResult.length - 5];
						// Upper-cases the first character and lower-cases the rest, so "sPORTS"
						// becomes "Sports"; an empty segment would throw here.
						String newSectionName = splitResultStr.substring(0, 1).toUpperCase() + splitResultStr.substring(1).toLowerCase();
						urlCategory = new String[] { newSectionName };
					}else{
						// With the host stripped the path starts with "/", so element 0 of the
						// split is empty and element 1 is the first segment, e.g. "/money/story"
						// gives "money" and the category "Money".
						newHomepageURL = articleURL
								.replace("http://www.mainsite.example", "")
								.replace("https://www.mainsite.example", "");

						String[] splitResult = newHomepageURL.split("/");
						// Matching ignores case, and any segment not listed here falls to the
						// "News" category.
						if (splitResult[1].equalsIgnoreCase("sports")) {
							urlCategory = new String[] { "Sports" };
						} else if (splitResult[1].equalsIgnoreCase("money")) {
							urlCategory = new String[] { "Money" };
						} else if (splitResult[1].equalsIgnoreCase("scitech")) {
							urlCategory = new String[] { "SciTech" };
						} else if (splitResult[1].equalsIgnoreCase("showbiz")
								|| splitResult[1].equalsIgnoreCase("showbiz")) {
							urlCategory = new String[] { "Showbiz" };
						} else if (splitResult[1].equalsIgnoreCase("lifestyle")
								|| splitResult[1].equalsIgnoreCase("lifestyle")) {
							urlCategory = new String[] { "Lifestyle" };
						} else if (splitResult[1].equalsIgnoreCase("opinion")
								|| splitResult[1].equalsIgnoreCase("opinion")) {
							urlCategory = new String[] { "Opinion" };
						} else if (splitResult[1].equalsIgnoreCase("hastag")
								|| splitResult[1].equalsIgnoreCase("hastag")) {
							urlCategory = new String[] { "Hashtag" };
						} else if (splitResult[1].equalsIgnoreCase("serbisyopubliko")
								|| splitResult[1].equalsIgnoreCase("serbisyopubliko")) {
							urlCategory = new String[] { "Serbisyo Publiko" };
						} else if (splitResult[1].equalsIgnoreCase("serbisyo publiko")
								|| splitResult[1].equalsIgnoreCase("serbisyo publiko")) {
							urlCategory = new String[] { "Serbisyo Publiko" };
						} else {
							urlCategory = new String[] { "News" };
						}
					}

					// Every screen-view branch sits inside this try, and any exception is
					// swallowed, so marking as read and opening the detail screen below still
					// happen when tracking fails.
					try {
						// Feed-host URLs are checked first; a URL matching neither host sends no
						// screen view at all.
						if (homepageURL.contains("data.feedsite.example")) {
							// contains tests the whole tag string, so when both "psst" and "btb"
							// appear the "psst" branch wins.
							if (articleTags.contains("psst")) {
								// Tags are split on single spaces; the first token that contains
								// "psst" and is not exactly 4 characters long, so not the bare
								// tag, sends one view, and every branch then breaks, so at most
								// one view is sent.
								String[] split = articleTags.split(" ");
								for (int size = 0; size < split.length; size++) {
									String sectionTags = split[size];
									if (sectionTags.contains("psst") && sectionTags.length() != 4) {

										// Strip the host from absolute urls
										if (newHomepageURL.contains("http")) {
											// Removes the feed host under either scheme; the
											// screen path becomes "/news/balitambayan/" +
											// articlePath + "/?android".
											articlePath = newHomepageURL.replace("http://data.feedsite.example", "");
											articlePath = articlePath.replace("https://data.feedsite.example", "");
										} else {
											articlePath = newHomepageURL;
										}

										// The article URL needs at least three "/"-separated parts
										// here, or the index throws and the catch below skips the
										// view.
										String[] newSplitResult = articleURL.split("/");
										String lastIndex = newSplitResult[newSplitResult.length - 1];
										String last2Index = newSplitResult[newSplitResult.length - 2];
										String last3Index = newSplitResult[newSplitResult.length - 3];

										// Exact matches on known suffixes pick the section label
										// in the title and category; any other qualifying token
										// gets the generic title and the "| Balitambayan"
										// category.
										if (sectionTags.equals("psstbalita")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Balita | " + "Balitambayan",
													"Balita" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("psstpromdi")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Promdi | "
															+ "Balitambayan",
													"Promdi" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("psstumg")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | UMG! | "
															+ "Balitambayan",
													"UMG!" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("psstchikamuna")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Chika Muna | "
															+ "Balitambayan",
													"Chika Muna" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("pssttalakayan")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Talakayan | "
															+ "Balitambayan",
													"Talakayan" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("psstpinoyabroad")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Pinoy Abroad | "
															+ "Balitambayan",
													"Pinoy Abroad" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("pssttrending")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Trending | "
															+ "Balitambayan",
													"Trending" + " | Balitambayan");
											break;
										} else {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Balitambayan",
													"| Balitambayan");
											break;
										}

									}

								}

							} else if (articleTags.contains("btb")) {
								// Mirrors the "psst" branch for tokens containing "btb" other than
								// the bare "btb".
								String[] split = articleTags.split(" ");
								for (int size = 0; size < split.length; size++) {
									String sectionTags = split[size];
									if (sectionTags.contains("btb") && sectionTags.length() != 3) {

										// Strip the host from absolute urls
										if (newHomepageURL.contains("http")) {
											articlePath = newHomepageURL.replace("http://data.feedsite.example", "");
											articlePath = articlePath.replace("https://data.feedsite.example", "");
										} else {
											articlePath = newHomepageURL;
										}

										String[] newSplitResult = articleURL.split("/");
										String lastIndex = newSplitResult[newSplitResult.length - 1];
										String last2Index = newSplitResult[newSplitResult.length - 2];
										String last3Index = newSplitResult[newSplitResult.length - 3];

										if (sectionTags.equals("btbbalita")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Balita | Balitambayan",
													"Balita" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("btbpromdi")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Promdi | Balitambayan",
													"Promdi" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("btbumg")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | UMG! | Balitambayan",
													"UMG!" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("btbchikamuna")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Chika Muna | "
															+ "Balitambayan",
													"Chika Muna" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("btbtalakayan")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Talakayan | "
															+ "Balitambayan",
													"Talakayan" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("btbpinoyabroad")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Pinoy Abroad | "
															+ "Balitambayan",
													"Pinoy Abroad" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("btbtrending")) {
											AppUtils.sendScreenView(balitambayanTracker,
													"/news/balitambayan/" + articlePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Trending | "
															+ "Balitambayan",
													"Trending" + " | Balitambayan");
											break;
										} else {
											// Unlike the "psst" branch, the generic view is sent
											// only for tokens that start with "btb"; another token
											// that merely contains it, such as "xbtb", lets the
											// loop carry on to the next token.
											if (sectionTags.startsWith("btb")) {
												AppUtils.sendScreenView(balitambayanTracker,
														"/news/balitambayan/" + articlePath + "/?android",
														favoriteArticles.get(position).getTitle() + " | Balitambayan",
														"| Balitambayan");
												break;
											}
										}

									}

								}

							} else {

								// Strip the host from absolute urls
								if (newHomepageURL.contains("http")) {
									// With neither tag, the view goes to newsTracker with the path
									// "/news/" + articlePath + "/?android" and the section name
									// worked out above.
									articlePath = newHomepageURL.replace("https://www.mainsite.example", "");
									articlePath = articlePath.replace("http://www.mainsite.example", "");
								} else {
									articlePath = newHomepageURL;
								}

								AppUtils.sendScreenView(newsTracker,
										"/news/" + articlePath + "/?android",
										favoriteArticles.get(position).getTitle() + " | " + urlCategory[0],
										urlCategory[0]);
							}
						} else if (homepageURL.contains("www.mainsite.example")) {

							// On the main host the screen path is relativePath + "/?android", with
							// no "/news/" prefix, unlike the feed-host routes.
							if (homepageURL.contains("https")) {
								relativePath = newHomepageURL.replace("https://www.mainsite.example", "");
							} else if (homepageURL.contains("http:")) {
								relativePath = newHomepageURL.replace("http://www.mainsite.example", "");
							} else {
								relativePath = newHomepageURL;
							}

							// Applies the same token rule and suffix-to-label mapping as on the
							// feed host, but sends relativePath as the page.
							if (articleTags.contains("psst")) {
								String[] split = articleTags.split(" ");
								for (int size = 0; size < split.length; size++) {
									String sectionTags = split[size];
									if (sectionTags.contains("psst")
											&& sectionTags.length() != 4) {

										if (sectionTags.equals("psstbalita")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Balita | Balitambayan",
													"Balita" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("psstpromdi")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Promdi | Balitambayan",
													"Promdi" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("psstumg")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | UMG! | Balitambayan",
													"UMG!" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("psstchikamuna")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Chika Muna | "
															+ "Balitambayan",
													"Chika Muna" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("pssttalakayan")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Talakayan | "
															+ "Balitambayan",
													"Talakayan" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("psstpinoyabroad")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Pinoy Abroad | "
															+ "Balitambayan",
													"Pinoy Abroad" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("pssttrending")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Trending | "
															+ "Balitambayan",
													"Trending" + " | Balitambayan");
											break;
										} else {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Balitambayan",
													"| Balitambayan");
											break;
										}

									}

								}

							} else if (articleTags.contains("btb")) {
								// Known "btb" tokens send a view with their section label and end
								// the loop.
								String[] split = articleTags.split(" ");
								for (int size = 0; size < split.length; size++) {
									String sectionTags = split[size];
									if (sectionTags.contains("btb")
											&& sectionTags.length() != 3) {

										if (sectionTags.equals("btbbalita")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Balita | Balitambayan",
													"Balita" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("btbpromdi")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Promdi | Balitambayan",
													"Promdi" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("btbumg")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | UMG! | Balitambayan",
													"UMG!" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("btbchikamuna")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Chika Muna | "
															+ "Balitambayan",
													"Chika Muna" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("btbtalakayan")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Talakayan | "
															+ "Balitambayan",
													"Talakayan" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("btbpinoyabroad")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Pinoy Abroad | "
															+ "Balitambayan",
													"Pinoy Abroad" + " | Balitambayan");
											break;
										} else if (sectionTags.equals("btbtrending")) {
											AppUtils.sendScreenView(
													balitambayanTracker,
													relativePath + "/?android",
													favoriteArticles.get(position).getTitle() + " | Trending | "
															+ "Balitambayan",
													"Trending" + " | Balitambayan");
											break;
										} else {
											if (size == split.length) {
												AppUtils.sendScreenView(
														balitambayanTracker,
														relativePath + "/?android",
														favoriteArticles.get(position).getTitle() + " | Balitambayan",
														"| Balitambayan");
												break;
											}
										}

									}

								}

							} else {
								// The section is the fifth path segment from the end
								String[] newSplitResult = homepageURL.split("/");
								String sectionName = newSplitResult[newSplitResult.length - 5];
								String newSectionName = sectionName.substring(0, 1).toUpperCase() + sectionName.substring(1).toLowerCase();
								AppUtils.sendScreenView(
										newsTracker,
										relativePath + "/?android",
										favoriteArticles.get(position).getTitle() + " | " + newSectionName,
										newSectionName);
							}
						}
					}catch (Exception e){
						// Tracking errors are ignored
					}

					// Sets both the in-memory flag and the stored read state for the article's id.
					favoriteArticles.get(position).setRead(true);
					AppSettings.markAsRead(favoriteArticles.get(position).getId());
					// The type must be non-null; only an exact, case-sensitive "video" opens the
					// video screen, and every other type opens the article screen.
					if(favoriteArticles.get(position).getType().equals("video")){
						Intent i = new Intent(FavoriteActivity.this,FavoritesVideoActivity.class);
						// Only the row position is passed, so the opened screen relies on the same
						// position as favoriteArticles.
						i.putExtra("position", position);
						startActivity(i);
					}else{
						Intent i = new Intent(FavoriteActivity.this,FavoritesArticleActivity.class);
						i.putExtra("position", position);
						startActivity(i);
					}
				}
			});
		}else{
			// On this path adapter stays null, so persistFavorites later does nothing and onResume
			// has nothing to redraw.
			editLabel.setVisibility(View.GONE);
			Toast.makeText(this, "No Read Later article found!", Toast.LENGTH_LONG).show();
		}
	}

	private void bindListView(){
		// Must run before loadFavorites, which sets the adapter and click listener on this view.
		listView = (ListView)findViewById(R.id.listview);
	}

	/**
	 * Sends the custom header's back button through onBackPressed, so favorites are persisted on
	 * that path as well.
	 */
	private void onBackClicked(View v) {
		this.onBackPressed();
	}

	/**
	 * All three trackers come from the same GoogleAnalytics instance with different property ids;
	 * they must exist before onStart and before any tap, which both use them.
	 */
	private void initTrackers(){
		primaryAnalytics = GoogleAnalytics.getInstance(this);
		newsAnalytics = GoogleAnalytics.getInstance(this);
		balitambayanAnalytics = GoogleAnalytics.getInstance(this);
		primaryTracker = primaryAnalytics.newTracker("UA-00000000-1");
		newsTracker = newsAnalytics.newTracker("UA-00000000-2");
		balitambayanTracker = balitambayanAnalytics.newTracker("UA-00000000-3");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Saves after the default back handling; onDestroy saves again for exits that don't go
		// through back.
		persistFavorites();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite);
		AppUtils.isHomeVisible = false;
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// setDisplayOptions with a single flag replaces the whole option set, leaving only the
		// custom view shown, so back navigation comes from back_btn in the custom header set next.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(R.layout.actionbar_favorite_custom_header);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.article_header));
		ImageView backBtn = (ImageView)findViewById(R.id.back_btn);
		// back_btn sits in the custom action-bar header and can be found only after setCustomView
		// has added it.
		backBtn.setOnClickListener(v->onBackClicked(v));
		coordinatorLayout = (CoordinatorLayout)findViewById(R.id.layout_coordinator);
		editLabel = (TextView) findViewById(R.id.txt_edit);
		// Order matters: the trackers and list view must be ready before loadFavorites installs
		// the tap handler and adapter.
		initTrackers();
		bindListView();
		loadFavorites();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		persistFavorites();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only redraws the existing adapter's rows; it does not reload favorites from AppSettings.
		if(DrawerConfig.needsRefresh){
			BaseAdapter currentAdapter = adapter;
			if (currentAdapter != null) {
				currentAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// "&cd" is the screen-name field, so later hits on primaryTracker, such as the tap event,
		// carry "Read Later".
		primaryTracker.set("&cd", "Read Later");
	}

}
