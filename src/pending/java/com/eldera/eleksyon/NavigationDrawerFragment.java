/*
 * Drives the app's navigation drawer: a menu list built from MainActivity's sections, plus a
 * header ViewPager whose pages change on a timer. onCreateView builds the list and calls
 * setupViews to wire the pager, and the hosting activity must then call setUp to attach the drawer
 * toggle. Row taps come back through onNavigationDrawerItemSelected into selectItem, which either
 * forwards the position to the activity's callbacks or starts another screen or app. The static
 * pageMode (2 or 3 pages) is shared by the auto-scroller, the arrow buttons, onStart and
 * updatePagerPages, which adds or removes a leading page as the enabled section count changes.
 */
package com.eldera.eleksyon;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldera.eleksyon.adapters.TabPagerAdapter;
import com.eldera.eleksyon.t.PageSelection;
import com.eldera.eleksyon.t.PagerState;
import com.eldera.eleksyon.t.ScrollablePage;
import com.eldera.eleksyon.r.AppSettings;
import com.eldera.eleksyon.utilities.AppUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import d.c.a.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NavigationDrawerCallbacks itself so DrawerAdapter can be handed this fragment; the
 * activity's own callbacks are kept separately in the callbacks field.
 */
public class NavigationDrawerFragment extends Fragment implements NavigationDrawerCallbacks {

    private DrawerLayout drawerLayout;
    private RecyclerView drawerList;
    /**
     * Created only in setUp, and onConfigurationChanged uses it, so setUp must have run before any
     * configuration change reaches this fragment.
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * The fragment's own view inside the activity layout, found by id in setUp; it is the view the
     * drawer opens and closes.
     */
    private View drawerView;

    /**
     * The host activity, cast in onAttach and cleared in onDetach; selectItem skips forwarding
     * while it is null.
     */
    private NavigationDrawerCallbacks callbacks;

    private GoogleAnalytics analytics;
    private Tracker tracker;
    private Context context;

    /**
     * Persisted in default SharedPreferences under navigation_drawer_learned; while false, setUp
     * opens the drawer by itself.
     */
    private boolean drawerLearned;
    /**
     * True when onCreate received saved state, which stops setUp from auto-opening the drawer on
     * recreation.
     */
    private boolean restored;
    /**
     * Saved in onSaveInstanceState and reselected in onCreateView, so the highlighted row survives
     * recreation.
     */
    private int selectedPosition = 0;

    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private RelativeLayout pagerLayout;
    private ImageView placeholder;
    private ImageView arrowRight;
    private ImageView arrowLeft;

    /**
     * Package names that selectItem passes to openApp for positions index+10 and index+11.
     */
    private static String youScoopPackage = "example.youscoop";
    private static String imReadyPackage = "example.imready";

    /**
     * Set by onCreateView and cleared by the next onStart, so that first onStart skips
     * updatePagerPages, which setupViews has just run.
     */
    private boolean viewCreated;
    /**
     * Set by restartAutoScroll so the next autoScroller run skips its page change once.
     */
    private boolean autoScrollPaused;

    /**
     * Makes the next selectItem call treat its position as a restore, not a tap: no
     * pending-selection flag and no screen launched.
     */
    private boolean ignoreNextSelection = false;

    /**
     * A no-argument Handler binds to the looper of the thread creating the fragment, so
     * autoScroller runs on that thread and may touch views.
     */
    private Handler handler = new Handler();

    // Cycles the header pager every five seconds unless the user just interacted with it.
    private Runnable autoScroller = new Runnable() {

        @Override
        public void run() {

            if(!autoScrollPaused) {

                // Mode 2 toggles between pages 0 and 1; mode 3 steps 0, 1, 2 and wraps back to 0.
                if(pageMode == 2) {

                    if (viewPager.getCurrentItem() == 0) {

                        viewPager.setCurrentItem(1, true);

                    } else if (viewPager.getCurrentItem() == 1) {

                        viewPager.setCurrentItem(0, true);

                    }

                }else if(pageMode == 3) {

                    if (viewPager.getCurrentItem() == 0) {

                        viewPager.setCurrentItem(1, true);

                    } else if (viewPager.getCurrentItem() == 1) {

                        viewPager.setCurrentItem(2, true);

                    }else if (viewPager.getCurrentItem() == 2) {

                        viewPager.setCurrentItem(0, true);

                    }

                }

            }

            // Clearing the flag after the check makes a pause last one run: restartAutoScroll
            // posts with no delay, that run skips, and the next page change comes five seconds
            // later.
            autoScrollPaused = false;
            // The runnable reposts itself, so the loop continues until onPause or onDrawerClosed
            // removes it from the handler.
            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Shows the left and right arrows according to the current page and mode, and lets each arrow
     * move the pager by one page within its bounds. Each arrow tap calls restartAutoScroll so the
     * timer does not turn the page again right after the user did.
     */
    private void setupPagerControls() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Page 0 is the first page in both modes, so only the right arrow applies.
                if(position == 0) {

                    arrowRight.setVisibility(View.VISIBLE);
                    arrowLeft.setVisibility(View.GONE);

                }

                // In mode 3, page 1 is the middle page and page 2 the last; in mode 2, page 1 is
                // already the last page.
                if(pageMode == 3) {

                    if(position == 1) {

                        arrowLeft.setVisibility(View.VISIBLE);
                        arrowRight.setVisibility(View.VISIBLE);

                    }else if(position == 2) {

                        arrowLeft.setVisibility(View.VISIBLE);
                        arrowRight.setVisibility(View.GONE);

                    }

                } else {

                    if(position == 1) {

                        arrowLeft.setVisibility(View.VISIBLE);
                        arrowRight.setVisibility(View.GONE);

                    }

                }
            }
        });


        arrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The right arrow does nothing on the last page: page 1 in mode 2, page 2 in mode
                // 3.
                if(pageMode == 2) {

                    if (viewPager.getCurrentItem() == 0) {

                        viewPager.setCurrentItem(1, true);

                    }

                } else if(pageMode == 3) {

                    if (viewPager.getCurrentItem() == 0) {

                        viewPager.setCurrentItem(1, true);

                    }else if (viewPager.getCurrentItem() == 1) {

                        viewPager.setCurrentItem(2, true);

                    }

                }
                restartAutoScroll();
            }
        });

        arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The left arrow does nothing on page 0 in either mode.
                if(pageMode == 2) {

                    if (viewPager.getCurrentItem() == 1) {

                        viewPager.setCurrentItem(0, true);

                    }

                } else if(pageMode == 3) {

                    if (viewPager.getCurrentItem() == 2) {

                        viewPager.setCurrentItem(1, true);

                    }else if (viewPager.getCurrentItem() == 1) {

                        viewPager.setCurrentItem(0, true);

                    }

                }
                restartAutoScroll();
            }
        });
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {

        // The adapter is given this fragment through setCallbacks; row taps are routed through
        // selectItem rather than straight to the activity, so non-section rows can open their own
        // screens.
        selectItem(position);

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        try {

            // Rethrows with a clearer message if the host does not implement the interface,
            // failing at attach time rather than on the first tap.
            callbacks = (NavigationDrawerCallbacks) activity;

        } catch (ClassCastException e) {

            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");

        }

    }

    /**
     * Opens the store listing through a market: URI; NEW_TASK lets the store start in its own
     * task.
     */
    private void openMarketPage(String packageName) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Keeps the toggle's icon state in step after the change.
        drawerToggle.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            landscape = true;

        } else {

            landscape = false;

        }

        // Only phones resize the header; on tablets (R.bool.isTablet) the pager stays as it is.
        if(navigationHeader != null && !getResources().getBoolean(R.bool.isTablet)) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) navigationHeader.getLayoutParams();

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                int w = navigationHeader.getWidth();
                // Landscape uses a quarter of the width, e.g. a 400px-wide header gets height 100,
                // and swaps the pager for the static placeholder.
                params.height = w / 4;
                placeholder.setVisibility(View.VISIBLE);
                pagerLayout.setVisibility(View.GONE);

            } else {

                int w = navigationHeader.getWidth();
                // Portrait divides before multiplying, so a 302px width gives 60*3 = 180 rather
                // than 181.
                params.height = (w / 5) * 3;
                placeholder.setVisibility(View.GONE);
                pagerLayout.setVisibility(View.VISIBLE);
            }

            navigationHeader.setLayoutParams(params);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = getActivity();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        drawerLearned = sharedPreferences.getBoolean("navigation_drawer_learned", false);

        // Saved state means recreation: restore the highlighted row and mark restored so setUp
        // does not open the drawer by itself.
        if (savedInstanceState != null) {
            
            selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            restored = true;
        }

        // Starting orientation; setupViews reads it to choose between placeholder and pager before
        // any configuration change arrives.
        landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        initAnalytics();
    }

    private void initAnalytics() {

        analytics = GoogleAnalytics.getInstance(getActivity());
        // Tracker used by selectItem and the toggle's open and close handlers to send events
        // through AppUtils.trackEvent.
        tracker = analytics.newTracker("UA-00000000-0");

    }

    private LinearLayout navigationHeader;

    /**
     * Builds a pager item labelled with the given title: getTitle and s1 both return it,
     * describeContents returns 0, and writeToParcel writes nothing, so no state goes into a
     * Parcel.
     */
    private a createItem(final String title) {

        return new a() {

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String s1() {
                return title;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }
        };

    }

    /**
     * Starts one named activity of another app by explicit component, as a launcher tap would, in
     * a new task.
     */
    private void launchActivity(String pkgName, String activityName) {

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(
                pkgName, activityName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        drawerList = (RecyclerView) view.findViewById(R.id.drawerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        navigationHeader = (LinearLayout) view.findViewById(R.id.navigationHeader);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        drawerList.setLayoutManager(layoutManager);
        drawerList.setHasFixedSize(true);

        // The first list shows only the visible sections; onStart swaps in the full list once
        // settings have been saved.
        DrawerAdapter adapter = new DrawerAdapter(buildMenuItems(true));
        adapter.setCallbacks(this);
        drawerList.setAdapter(adapter);

        // Restoring the highlight must not count as a tap, so the flag is raised just before this
        // programmatic selectItem call.
        ignoreNextSelection = true;
        selectItem(selectedPosition);

        // Loaded before setupViews, whose call to updatePagerPages reads the enabled-section count
        // from AppSettings.
        AppSettings.loadSettings(context);

        // Raised before setupViews so the coming onStart knows the pager was just built.
        viewCreated = true;
        setupViews(view);

        return view;

    }

    /**
     * Removes any queued run so only one autoScroller loop exists, then posts it at once with the
     * pause flag set, which restarts the five-second timer without turning the page.
     */
    private void restartAutoScroll() {

        autoScrollPaused = true;
        handler.removeCallbacks(autoScroller);
        handler.postDelayed(autoScroller, 0);

    }

    private void selectItem(int position) {

        selectedPosition = position;

        // Menu rows are two fixed entries, one per visible section, two more fixed entries and the
        // OTHERS header, so index+5 rows come before the separate screens. With three visible
        // sections, index is 3: positions 0 to 7 are forwarded, 8 opens FavoriteActivity, 9 About,
        // 10 Contacts, 11 Forex, 12 Lotto.
        int index = MainActivity.visibleSections.size();

        // Entries after the sections and the five fixed items open separate screens or other apps.
        if (position < index + 5) {

            // For rows forwarded to the activity, a real tap sets PagerState.selectionPending
            // while a restore only consumes the flag; the drawer is then closed.
            if(ignoreNextSelection) {

                ignoreNextSelection = false;

            }else {

                PagerState.selectionPending = true;

            }

            if (drawerLayout != null) {
                drawerLayout.closeDrawer(drawerView);
            }

            if (callbacks != null) {

                callbacks.onNavigationDrawerItemSelected(position);

            }

        } else if (ignoreNextSelection) {

            // A restored position that opens a separate screen or app is only highlighted, so
            // recreating the fragment does not launch it again.
            ignoreNextSelection = false;

        } else if (position == index + 5) {

            // DrawerConfig.resetFavorites is cleared each time the favorites screen is opened; all
            // these screens are started with DrawerConfig.requestCode.
            DrawerConfig.resetFavorites = false;

            Intent favoriteActivity = new Intent(getActivity(), FavoriteActivity.class);
            startActivityForResult(favoriteActivity, DrawerConfig.requestCode);

        } else
        if (position == index + 6) {

            Intent aboutActivity = new Intent(getActivity(), AboutActivity.class);
            startActivityForResult(aboutActivity, DrawerConfig.requestCode);

        }else
        if (position == index + 7) {

            Intent aboutActivity = new Intent(getActivity(), ContactsActivity.class);
            startActivityForResult(aboutActivity, DrawerConfig.requestCode);

        }else
        if (position == index + 8) {

            Intent forexActivity = new Intent(getActivity(), ForexActivity.class);
            startActivityForResult(forexActivity, DrawerConfig.requestCode);

        }else
        if (position == index + 9) {

            Intent forexActivity = new Intent(getActivity(), LottoActivity.class);
            startActivityForResult(forexActivity, DrawerConfig.requestCode);

        }else
        if (position == index + 10) {

            // Logs the tap first, then openApp launches the installed app or falls back to its
            // store page.
            AppUtils.trackEvent(tracker, "Other Activities", "Tap Get YouScoop App Button", "Get YouScoop App");
            openApp(youScoopPackage);

        }else
        if (position == index + 11) {

            AppUtils.trackEvent(tracker, "Other Activities", "Tap Get IMReady App Button", "Get IMReady App");
            openApp(imReadyPackage);

        }

        ((DrawerAdapter) drawerList.getAdapter()).setSelected(position);

    }

    /**
     * The pager starts with two fixed pages; updatePagerPages may later insert a third at index 0.
     */
    private ArrayList<a> createPagerItems() {

        ArrayList<a> pages = new ArrayList<a>();
        pages.add(createItem("Forex"));
        pages.add(createItem("Lotto"));

        return pages;

    }

    /**
     * Current orientation, set in onCreate and kept up to date by onConfigurationChanged.
     */
    private boolean landscape;

    private void setupViews(View view) {

        // Two-page mode matches createPagerItems; updatePagerPages below switches to 3 when
        // sections are enabled.
        pageMode = 2;

        pagerLayout = (RelativeLayout) view.findViewById(R.id.layout_pager);
        placeholder = (ImageView) view.findViewById(R.id.img_placeholder);
        arrowRight = (ImageView) view.findViewById(R.id.img_arrow_right);
        arrowLeft = (ImageView) view.findViewById(R.id.img_arrow_left);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), createPagerItems());

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // A limit of 3 keeps every page alive in both the two- and three-page modes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // The first run happens after this method returns on the same thread, by which time
        // updatePagerPages may already have set pageMode to 3.
        handler.postDelayed(autoScroller, 0);

        // Phones show the pager only in portrait; tablets always show it.
        if(!getResources().getBoolean(R.bool.isTablet)) {

            if(landscape) {

                placeholder.setVisibility(View.VISIBLE);
                pagerLayout.setVisibility(View.GONE);

            }else {

                placeholder.setVisibility(View.GONE);
                pagerLayout.setVisibility(View.VISIBLE);

            }

        }else {

            placeholder.setVisibility(View.GONE);
            pagerLayout.setVisibility(View.VISIBLE);

        }

        // Adjusts the page count to the enabled sections before the arrow listeners are attached.
        updatePagerPages();
        setupPagerControls();

    }

    /**
     * Scans launcher activities for one whose package matches, ignoring case, and launches the
     * first match. When none matches, or the lookup throws, it opens the package's store page
     * instead.
     */
    public void openApp(String packageName) {

        try {

            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(mainIntent, 0);

            for (ResolveInfo resolveInfo : pkgAppsList) {
                if (resolveInfo.activityInfo.packageName.equalsIgnoreCase(packageName)) {

                    launchActivity(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    return;

                }
            }

            openMarketPage(packageName);

        } catch (Exception e) {

            openMarketPage(packageName);

        }
    }

    /**
     * When true, the next onStart moves the pager back to its first fixed page and clears the
     * flag.
     */
    public static boolean needsPageReset;
    /**
     * Number of header pages, 2 or 3; static, so the timer, the arrows, onStart and every instance
     * share one value.
     */
    public static int pageMode;

    public void updatePagerPages() {

        // Acts only on a transition: two pages with sections enabled gains a leading page, three
        // pages with none enabled loses it, and any other combination leaves the pager alone.
        int count = AppSettings.getSectionsEnabled();

        if (pagerAdapter.getCount() == 2 && count > 0) {

            pageMode = 3;

            // The current first page, about to move to index 1, has its own scrolling turned off
            // through ScrollablePage.
            if(pagerAdapter.getItemAt(0) != null) {

                ((ScrollablePage) pagerAdapter.getItemAt(0)).setScrollable(false);

            }

            // Inserts the page from PageSelection at the front, so [Forex, Lotto] becomes
            // [selected, Forex, Lotto].
            pagerAdapter.addPage((a) PageSelection.getSelected(), 0);
            pagerAdapter.notifyDataSetChanged();
            setupPagerControls();

        } else if (pagerAdapter.getCount()==3 && count == 0) {

            pageMode = 2;

            // Once index 0 is removed, the page now at 1 becomes first again, so its scrolling is
            // turned back on.
            if(pagerAdapter.getItemAt(1) != null) {

                ((ScrollablePage) pagerAdapter.getItemAt(1)).setScrollable(true);

            }

            pagerAdapter.removePage(0);
            pagerAdapter.notifyDataSetChanged();
            setupPagerControls();
            // The selection is dropped together with the page built from it.
            PageSelection.selected = null;

        }
    }

    @Override
    public void onDetach() {

        super.onDetach();
        // Keeps selectItem from calling into an activity that is no longer attached.
        callbacks = null;

    }

    @Override
    public void onPause() {

        super.onPause();
        // Stops the self-reposting loop while the fragment is paused; onResume restarts it.
        handler.removeCallbacks(autoScroller);

    }

    @Override
    public void onResume() {

        super.onResume();
        restartAutoScroll();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt("selected_navigation_drawer_position", selectedPosition);

    }

    @Override
    public void onStart() {

        super.onStart();

        if(needsPageReset) {

            if(viewPager != null) {

                // Page 1 is the first fixed page when a leading page has been inserted; otherwise
                // it is page 0.
                if (pageMode == 3) {

                    viewPager.setCurrentItem(1);

                }else {

                    viewPager.setCurrentItem(0);

                }

            }

            needsPageReset = false;

        }else if(!SettingsActivity.settingsSaved && !viewCreated){

            // Reached on returns without a freshly built view and without saved settings, picking
            // up changes in the enabled-section count.
            updatePagerPages();

        }

        // Clearing here means only the first onStart after onCreateView skips the page update.
        if(viewCreated) {

            viewCreated = false;

        }

        // After settings are saved, the drawer is rebuilt from all sections rather than only the
        // visible ones.
        if(SettingsActivity.settingsSaved) {

            DrawerAdapter adapter = new DrawerAdapter(buildMenuItems(false));
            adapter.setCallbacks(this);
            drawerList.setAdapter(adapter);

        }

    }

    /**
     * Requires setUp to have set drawerLayout and drawerView.
     */
    public void closeDrawer() {

        drawerLayout.closeDrawer(drawerView);

    }

    /**
     * Order is titles 0 and 1, then each listed section matching one of titles 2 to 9 in list
     * order, then titles 10 and 11, an OTHERS header and five icon-less entries. A section name
     * matching no title adds nothing, and a repeated name is added again. This order fixes the
     * positions selectItem tests.
     */
    public List<DrawerItem> buildMenuItems(boolean visibleViewsOnly) {

        List<DrawerItem> items = new ArrayList<>();

        items.add(new DrawerItem(DrawerConfig.titles[0], getResources().getDrawable(DrawerConfig.icons[0])));
        items.add(new DrawerItem(DrawerConfig.titles[1], getResources().getDrawable(DrawerConfig.icons[1])));

        if (visibleViewsOnly) {

            for(String v : MainActivity.visibleSections) {

                if (v.equals(DrawerConfig.titles[2])) {

                    items.add(new DrawerItem(DrawerConfig.titles[2], getResources().getDrawable(DrawerConfig.icons[2])));

                }

                if (v.equals(DrawerConfig.titles[3])) {

                    items.add(new DrawerItem(DrawerConfig.titles[3], getResources().getDrawable(DrawerConfig.icons[3])));

                }

                if (v.equals(DrawerConfig.titles[4])) {

                    items.add(new DrawerItem(DrawerConfig.titles[4], getResources().getDrawable(DrawerConfig.icons[4])));

                }

                if (v.equals(DrawerConfig.titles[5])) {

                    items.add(new DrawerItem(DrawerConfig.titles[5], getResources().getDrawable(DrawerConfig.icons[5])));

                }

                if (v.equals(DrawerConfig.titles[6])) {

                    items.add(new DrawerItem(DrawerConfig.titles[6], getResources().getDrawable(DrawerConfig.icons[6])));

                }

                if (v.equals(DrawerConfig.titles[7])) {

                    items.add(new DrawerItem(DrawerConfig.titles[7], getResources().getDrawable(DrawerConfig.icons[7])));

                }

                if (v.equals(DrawerConfig.titles[8])) {

                    items.add(new DrawerItem(DrawerConfig.titles[8], getResources().getDrawable(DrawerConfig.icons[8])));

                }

                if (v.equals(DrawerConfig.titles[9])) {

                    items.add(new DrawerItem(DrawerConfig.titles[9], getResources().getDrawable(DrawerConfig.icons[9])));

                }
            }

        } else {

            for(String v : MainActivity.allSections) {

                if (v.equals(DrawerConfig.titles[2])) {

                    items.add(new DrawerItem(DrawerConfig.titles[2], getResources().getDrawable(DrawerConfig.icons[2])));

                }

                if (v.equals(DrawerConfig.titles[3])) {

                    items.add(new DrawerItem(DrawerConfig.titles[3], getResources().getDrawable(DrawerConfig.icons[3])));

                }

                if (v.equals(DrawerConfig.titles[4])) {

                    items.add(new DrawerItem(DrawerConfig.titles[4], getResources().getDrawable(DrawerConfig.icons[4])));

                }

                if (v.equals(DrawerConfig.titles[5])) {

                    items.add(new DrawerItem(DrawerConfig.titles[5], getResources().getDrawable(DrawerConfig.icons[5])));

                }

                if (v.equals(DrawerConfig.titles[6])) {

                    items.add(new DrawerItem(DrawerConfig.titles[6], getResources().getDrawable(DrawerConfig.icons[6])));

                }

                if (v.equals(DrawerConfig.titles[7])) {

                    items.add(new DrawerItem(DrawerConfig.titles[7], getResources().getDrawable(DrawerConfig.icons[7])));

                }

                if (v.equals(DrawerConfig.titles[8])) {

                    items.add(new DrawerItem(DrawerConfig.titles[8], getResources().getDrawable(DrawerConfig.icons[8])));

                }

                if (v.equals(DrawerConfig.titles[9])) {

                    items.add(new DrawerItem(DrawerConfig.titles[9], getResources().getDrawable(DrawerConfig.icons[9])));

                }
            }
        }

        items.add(new DrawerItem(DrawerConfig.titles[10], getResources().getDrawable(DrawerConfig.icons[10])));
        items.add(new DrawerItem(DrawerConfig.titles[11], getResources().getDrawable(DrawerConfig.icons[11])));

        // Icon-less header at position index+4, separating the section entries from the screens
        // selectItem opens itself.
        items.add(new DrawerItem("OTHERS:", null));

        // These five are positions index+5 to index+9 in selectItem, in this order.
        items.add(new DrawerItem("Read Later", null));
        items.add(new DrawerItem("About", null));
        items.add(new DrawerItem("Contact Us", null));
        items.add(new DrawerItem("Forex", null));
        items.add(new DrawerItem("Lotto Results", null));

        return items;
    }

    public boolean isDrawerOpen() {

        // False before setUp, while drawerLayout is still null.
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);

    }

    /**
     * Users of this fragment must call this method to set up the navigation
     * drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's
     *                     layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     * @param toolbar      The Toolbar of the activity.
     */

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {

        // The activity's layout must already be set, since the drawer view is looked up in it by
        // this fragment's id.
        drawerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        this.drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.myPrimaryDarkColor));
        drawerToggle = new ActionBarDrawerToggle(getActivity(), this.drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View v) {
                super.onDrawerOpened(v);

                // Drawer events can arrive after the fragment is detached, when getActivity would
                // return null.
                if (!isAdded()) {

                    return;

                }

                // The first opening marks the drawer learned, so setUp stops opening it by itself
                // on later launches.
                if (!drawerLearned) {

                    drawerLearned = true;
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("navigation_drawer_learned", true).apply();

                }

                // Lets the activity rebuild its options menu for the new drawer state.
                getActivity().supportInvalidateOptionsMenu();

                if(tracker!=null) {

                    AppUtils.trackEvent(tracker, "Menu", "Tap menu (burger) button", "Toggle menu");

                }

                // Starts a fresh auto-scroll loop and shows page 0 each time the drawer opens.
                restartAutoScroll();

                if (viewPager.getCurrentItem() > 0) {

                    viewPager.setCurrentItem(0);

                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {

                super.onDrawerClosed(drawerView);

                if (!isAdded()) {

                    return;

                }

                getActivity().supportInvalidateOptionsMenu();

                if(tracker != null) {

                    AppUtils.trackEvent(tracker, "Menu", "Tap menu (burger) button", "Toggle menu");

                }

                // The pager sits in the closed drawer, so the loop stops and the pager returns to
                // page 0; onDrawerOpened restarts it.
                handler.removeCallbacks(autoScroller);
                viewPager.setCurrentItem(0);

            }
        };

        // Auto-opens only when the drawer is not yet learned and the fragment was not restored
        // from saved state.
        if (!drawerLearned && !restored) {

            this.drawerLayout.openDrawer(drawerView);

        }

        // Posted so syncState runs after the current layout pass, once the drawer's open or closed
        // state has settled.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {

                drawerToggle.syncState();

            }
        });

        // Registers the toggle so the open and close handlers above are called.
        this.drawerLayout.setDrawerListener(drawerToggle);

    }
}
