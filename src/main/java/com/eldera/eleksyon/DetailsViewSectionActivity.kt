/*
 * Shows the stories from SharedListStore in a swipeable pager, one BrowserFragment per story, with
 * a toolbar menu to share, bookmark for Read Later, switch dark theme and cycle the text zoom.
 * onCreate reads the intent extras (start position, section title, bookmark key), copies the
 * shared list into storyList, colors the section bar from the story at the start position and
 * saves that color in preferences under the story id, then builds the adapter and jumps to that
 * position. Every menu action works on storyList[pager.currentItem], so it relies on onCreate
 * having set both pager and storyList. A page listener dismisses the snackbar when a drag starts
 * and keeps the bookmark icon in step with the visible story. The companion object keeps a static
 * currentActivity, which onDestroy clears only while it still points to this instance.
 */
package com.eldera.eleksyon

import analytics2.AnalyticsActivity
import analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.content.ContentDeclaration
import app.database.DatabaseFunctions
import app.favorites.AppConfig
import com.eldera.eleksyon.fragments.BrowserFragment
import com.eldera.eleksyon.popupnotification.NotificationParallaxActivity
import com.eldera.eleksyon.popupnotification.NotificationVideoActivity
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.DeviceInfo
import com.eldera.eleksyon.utilities.SharedListStore
import com.eldera.eleksyon.utilities.Utility
import com.eldera.eleksyon.utilities.isDarkThemeEnabled
import com.eldera.eleksyon.widgets.BottomNavigationWidget
import com.google.android.material.snackbar.Snackbar
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("NAME_SHADOWING", "DEPRECATION")
class DetailsViewSectionActivity : AnalyticsActivity() {
    /**
     * Set in onCreate; its currentItem is the index into storyList used by the share, bookmark,
     * undo and font-size actions.
     */
    var pager: ViewPager? = null
    /**
     * Anchor view for every Snackbar; addToReadLater and the undo action assert it is non-null.
     */
    var coordinatorLayout: CoordinatorLayout? = null
    /**
     * Holds the last snackbar shown so the page listener can dismiss it when the user starts
     * dragging.
     */
    private var snackbar: Snackbar? = null
    /**
     * Upper-cases with Locale.ROOT, so the header does not change with the device language.
     */
    fun setHeaderTitle(title: String) {
        val textView = findViewById<View>(R.id.header_text) as TextView
        textView.text = title.uppercase(Locale.ROOT)
    }

    var themeId = 0

    var pagerAdapter: FragmentStatePagerAdapter? = null
    /**
     * Text zoom step in the range 0..2 passed to BrowserFragment.setTextZoomLevel; it starts at 1
     * and goes back to 1 when the font button is used on a different page.
     */
    private var fontSizeStep = 1

    /**
     * Saves the current page's story through DatabaseFunctions.saveFavorite. On success it also
     * writes the color and section under keys built from the story's id3 and shows a snackbar with
     * UNDO. When the save returns false it shows the removal message and resets the menu icon.
     */
    private fun addToReadLater(item: MenuItem) {
        // Stays empty; used only as the section name passed to buildColorCode when the story has
        // no secNameValue.
        var currentSection = ""
        var date: String? = ""
        // Reformats the build date from "yyyy-MM-dd HH:mm:ss" into a weekday, month, day, year and
        // h:mm plus AM/PM. Any parse failure is swallowed and leaves date as an empty string.
        try {
            @SuppressLint("SimpleDateFormat") val df1: DateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date1: Date = df1.parse(storyList!![pager!!.currentItem].buildDateSource())
            val df2: DateFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa")
            date = df2.format(date1)
        } catch (ignored: Exception) {
        }
        val imageUrl = storyList!![pager!!.currentItem].buildThumbnailUrl("320_")
        // The favorite is filed under the section title unless a non-empty bookmarkKey came in the
        // intent; title must be non-null at the saveFavorite call.
        var title = sectionTitle
        if (bookmarkKey != null && bookmarkKey!!.isNotEmpty()) {
            title = bookmarkKey
        }
        if (DatabaseFunctions.saveFavorite(
                storyList!![pager!!.currentItem].id3,
                storyList!![pager!!.currentItem].title,
                storyList!![pager!!.currentItem].date!!.uppercase(Locale.US),
                date,
                storyList!![pager!!.currentItem].main,
                imageUrl,
                storyList!![pager!!.currentItem].link!!,
                storyList!![pager!!.currentItem].teaser,
                "",
                title!!,
                "0",
                storyList!![pager!!.currentItem].byline,
                storyList!![pager!!.currentItem].reporter,
                storyList!![pager!!.currentItem].tags,
                storyList!![pager!!.currentItem].tags,
                "",
                storyList!![pager!!.currentItem].youtubeId,
                storyList!![pager!!.currentItem].coverPhotoVideoId,
                storyList!![pager!!.currentItem].coverPhotoVideoContent,
                storyList!![pager!!.currentItem].coverPhotoVideoCaption
            )
        ) {
            //get color code
            val myPrefs =
                applicationContext.getSharedPreferences("gno_v7_preferences", MODE_PRIVATE)
            // One editor serves both the color write and the section write; apply() stores the
            // values asynchronously.
            val prefsEditor = myPrefs.edit()
            // Same color rules as buildColorCode, stored under "<id3>-colorCode" so the saved item
            // can be shown in its section color later.
            val colorCode = this.buildColorCode(
                storyList!![pager!!.currentItem].colorCode,
                storyList!![pager!!.currentItem].secNameValue ?: currentSection
            )
            prefsEditor.putString(storyList!![pager!!.currentItem].id3 + "-colorCode", colorCode)
            prefsEditor.apply()

            // get Section name
            if (storyList!![pager!!.currentItem].secNameValue != null && !storyList!![pager!!.currentItem]
                    .secNameValue!!.isEmpty()
            ) {
                // Stores the incoming title as the section when it matches
                // AppConfig.sectionNames[3] or [15], ignoring case; in every other case it stores
                // the story's own secNameValue. Nothing is written unless secNameValue is
                // non-empty.
                if (title.equals(AppConfig.sectionNames[3], ignoreCase = true)) {
                    prefsEditor.putString(
                        storyList!![pager!!.currentItem].id3 + "-section",
                        title
                    )
                } else if (title.equals(
                        AppConfig.sectionNames[15],
                        ignoreCase = true
                    )
                ) {
                    prefsEditor.putString(
                        storyList!![pager!!.currentItem].id3 + "-section",
                        title
                    )
                } else {
                    prefsEditor.putString(
                        storyList!![pager!!.currentItem].id3 + "-section",
                        storyList!![pager!!.currentItem].secNameValue
                    )
                }
                // Second apply() stores the section key written after the first apply().
                prefsEditor.apply()
            }

            /*-- END GET COLOR AND SECTION CODE --*/

            snackbar =
                Snackbar.make(
                    coordinatorLayout!!,
                    "This story has been added to your Read Later list.",
                    Snackbar.LENGTH_LONG
                )
                    .setAction("UNDO", onReadLaterUndo(this@DetailsViewSectionActivity, item))
            snackbar!!.show()
        } else {
            snackbar = Snackbar.make(
                coordinatorLayout!!,
                "This story has been removed to your Read Later list.",
                Snackbar.LENGTH_LONG
            )
            snackbar!!.show()
            // The caller already switched the icon to active before calling here, so this puts it
            // back to the unbookmarked icon.
            item.setIcon(R.drawable.menu_bookmark_with_padding)
        }
    }

    /**
     * Picks the color as follows: section "Weather" gives "#65d895"; a code of "" or "null" gives
     * "#ffffff"; otherwise "#" is added when missing, so "cc0001" becomes "#cc0001". In dark theme
     * any code containing "000000" becomes "#ffffff", so black text stays visible.
     */
    private fun buildColorCode(colorCode: String, secName: String): String {
        return if (secName.equals("weather", ignoreCase = true)) {
            "#65d895"
        } else if (colorCode == "" || colorCode == "null") {
            "#ffffff"
        } else {
            val tempColor =
                if (!colorCode.startsWith("#")) "#${colorCode}" else colorCode

            val appController = AppController.getInstance()
            // The contains check is a plain substring test, and a null AppController leaves the
            // color unchanged.
            if (appController != null && appController.isDarkThemeEnabled && tempColor.contains("000000")) {
                "#ffffff"
            } else {
                tempColor
            }
        }
    }

    /**
     * Shares a plain-text message with the current story's link through the system chooser.
     */
    @SuppressLint("SetTextI18n")
    private fun shareStory() {
        val link: String
        // For photos the link field can hold several URLs joined by "|", and only the first is
        // shared ("a|b" gives "a"). Video and every other type share the whole link.
        if (storyList!![pager!!.currentItem].mediaType == "photo") {
            val links =
                storyList!![pager!!.currentItem].link!!.split("\\|".toRegex()).toTypedArray()
            link = links[0]
        } else if (storyList!![pager!!.currentItem].mediaType == "video") {
            link = storyList!![pager!!.currentItem].link!!
        } else {
            link = storyList!![pager!!.currentItem].link!!
        }
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this story from $link")
        sendIntent.type = "text/plain"
        // The chooser title is the story title with its HTML markup rendered.
        val shareIntent = Intent.createChooser(
            sendIntent,
            Html.fromHtml(storyList!![pager!!.currentItem].title)
        )
        // NEW_TASK is set because the chooser is started from the application context, not from
        // this activity.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(shareIntent)
    }

    var shareItem: MenuItem? = null
    var increaseFontItem: MenuItem? = null
    private var favoriteItem: MenuItem? = null
    var changeThemeItem: MenuItem? = null
    private var storyList: MutableList<ContentDeclaration>? = null
    var bookmarkKey: String? = null // bookmark sectionTitle key
    var isPageChanged = false
    /**
     * Looks up the items by position (0 theme, 1 favorite, 2 share, 3 font size), so it depends on
     * the item order in R.menu.menu_share. Any failure here, such as an empty storyList, is only
     * logged in preview mode, and the menu is still shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        try {
            // get menu items
            this.shareItem = menu.getItem(2)
            this.increaseFontItem = menu.getItem(3)
            this.favoriteItem = menu.getItem(1)
            this.changeThemeItem = menu.getItem(0)
            // Sets the starting bookmark icon for the page shown now; onPageSelected keeps it
            // current after that.
            if (DatabaseFunctions.isFavorite(storyList!![pager!!.currentItem].id3!!)) {
                if (favoriteItem != null) {
                    favoriteItem!!.setIcon(R.drawable.menu_bookmark_active_with_padding)
                }
            }
        } catch (e: Exception) {
            if (Utility.isPreviewMode) {
                Log.e(javaClass.name, e.message, e)
            }
        }
        return true
    }

    /**
     * Clears the static references held by the notification activities. currentActivity is cleared
     * only when it still refers to this instance, so a newer details screen keeps its reference.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Reset notification instances.
        NotificationParallaxActivity.instance = null
        NotificationVideoActivity.currentActivity = null
        if (currentActivity === this) {
            currentActivity = null
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> {
                shareStory()
                return true
            }
            R.id.favorite -> {
                // Toggles the bookmark. For a saved story the icon and toast change only if the
                // removal succeeds. For an unsaved one the add toast and active icon appear before
                // addToReadLater, which resets the icon if the save fails.
                if (DatabaseFunctions.isFavorite(storyList!![pager!!.currentItem].id3!!)) {
                    if (DatabaseFunctions.removeFavorite(storyList!![pager!!.currentItem].id3!!)) {
                        item.setIcon(R.drawable.menu_bookmark_with_padding)

                        // custom toast
                        val layout = LayoutInflater.from(this).inflate(
                            R.layout.remove_bookmark_toast,
                            findViewById(R.id.custom_toast_layout)
                        )
                        val toast = Toast(applicationContext)
                        toast.duration = Toast.LENGTH_SHORT
                        // Shows the custom toast at the bottom of the screen, raised 200 px.
                        toast.setGravity(Gravity.BOTTOM, 0, 200)
                        toast.view = layout
                        toast.show()
                    }
                } else {
                    //custom toast
                    val layout = LayoutInflater.from(this).inflate(
                        R.layout.add_bookmark_toast,
                        findViewById(R.id.custom_toast_layout)
                    )
                    val toast = Toast(applicationContext)
                    toast.duration = Toast.LENGTH_SHORT
                    toast.setGravity(Gravity.BOTTOM, 0, 200)
                    toast.view = layout
                    toast.show()
                    item.setIcon(R.drawable.menu_bookmark_active_with_padding)
                    addToReadLater(item)
                }
                return true
            }
            R.id.change_theme -> {
                toggleTheme()

                return true
            }
            R.id.font_size -> {
                try {
                    // reset font-size zoom level
                    if (contentPosition == 0) {
                        contentPosition = pager!!.currentItem
                    } else if (contentPosition != pager!!.currentItem) {
                        fontSizeStep = 1
                        contentPosition = pager!!.currentItem
                    }
                    // cycle through the font size steps 0, 1 and 2
                    fontSizeStep = if (fontSizeStep == 2) {
                        0
                    } else {
                        fontSizeStep + 1
                    }
                    // BrowserFragment.instance is a static reference; if it is null the exception
                    // is caught and the press does nothing.
                    BrowserFragment.instance!!.setTextZoomLevel(fontSizeStep)
                } catch (e: Exception) {
                    if (Utility.isPreviewMode) {
                        Log.e(javaClass.name, e.message, e)
                    }
                }
                return true
            }
            else ->
                return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Checked on every start, so the screen also closes when it returns after the shared list has
     * been emptied.
     */
    public override fun onStart() {
        super.onStart()

        // Check for empty content.
        if (SharedListStore.getInstance().items.isEmpty()) {
            // Notify user.
            Toast.makeText(
                applicationContext, "Content unavailable. Please try again later.",
                Toast.LENGTH_LONG
            )
                .show()

            // Close current activity.
            finish()
        }
    }

    override val screenName: String get() {
        return "Details View Section"
    }

    /**
     * Overridden with an empty body, so this activity sends no screen-view events.
     */
    override fun trackScreen(screenName: String) {
        // Disable track screen.
    }

    /**
     * Null means not yet known. It starts from the session setting when the activity is
     * constructed, and toggleTheme fills it in if that was null.
     */
    private var isDarkTheme: Boolean? = null

    init {
        isDarkTheme =
            AppController.getInstance()?.sessionDarkTheme
    }

    /**
     * When no value is known, it starts from isDarkThemeEnabled, or false without an
     * AppController. It then flips the value and passes it to the fragment, analytics and the
     * session setting. Finally it reloads the story so the page is redrawn in the new theme.
     */
    fun toggleTheme() {
        if (isDarkTheme == null) {
            isDarkTheme = AppController.getInstance()?.isDarkThemeEnabled ?: false
        }

        // Toggle night mode.
        isDarkTheme = !isDarkTheme!!

        BrowserFragment.instance?.isDarkMode = isDarkTheme!!

        AnalyticsTracker.setDarkTheme(isDarkTheme!!)

        // Save settings after changing night mode.
        AppController.getInstance()?.sessionDarkTheme = isDarkTheme

        // Change theme in view.
        BrowserFragment.instance?.loadStoryData()
    }

    /**
     * Starts as the intent's "content_position": the index into SharedListStore and the first page
     * shown. The font-size handler then reuses it as the page where zoom was last changed.
     */
    var contentPosition = 0
    private var sectionTitle: String? = null
    var sectionBar: LinearLayout? = null

    /**
     * An empty value under HasRan means the tutorial was never shown. The flag is written as
     * "true" before the dialog opens, so the tutorial shows only once.
     */
    private fun showTutorialIfFirstRun() {
        val sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this)

        val userStatus = sharedpreferences.getString(HasRan, "")

        if (userStatus == "") {
            val editor = sharedpreferences.edit()
            editor.putString(HasRan, "true")
            editor.apply()

            //show dialog
            val builder = AlertDialog.Builder(this)
            builder.setPositiveButton("Exit Tutorial") { dialog, which -> }
            val dialog = builder.create()
            val inflater = this.layoutInflater
            dialog.setView(inflater.inflate(R.layout.image_layout, null))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.show()
            // Scales the image to the view's width and keeps the bitmap's aspect ratio: a view 600
            // px wide and a 400x200 bitmap give a height of 600*200/400 = 300.
            dialog.setOnShowListener(DialogInterface.OnShowListener {
                val imgView =
                    dialog.findViewById<ImageView>(R.id.goProDialogImage)

                val orig_b = BitmapFactory.decodeResource(
                    imgView.resources,
                    R.drawable.bookmark
                )
                val imgViewW = imgView.width
                val params = LinearLayout.LayoutParams(
                    Math.round(imgViewW.toFloat()),
                    Math.round(imgViewW.toFloat() * orig_b.height / orig_b.width)
                )
                imgView.layoutParams = params
            })
        }
    }

    /**
     * Needs MainActivity.instance. Without it, finishAffinity closes this activity and the ones
     * below it in the task that share its affinity.
     */
    private fun setupBottomNavigation() {
        val mainInstance: MainActivity? = MainActivity.instance
        if (mainInstance == null) {
            finishAffinity()
            return
        }

        val bottomNavigation = findViewById<View>(R.id.bottom_toolbar_actionbar) as BottomNavigationWidget
        // The listener is cleared before clickTab, so highlighting the home tab does not call
        // setBottomNavTab or finish this screen.
        bottomNavigation.setupActionListener(null)
        bottomNavigation.clickTab(R.id.home_layout_tab)
        // A tab tap is passed to MainActivity by view id, and then this screen closes.
        bottomNavigation.setupActionListener(
            View.OnClickListener { v: View ->
                mainInstance.setBottomNavTab(
                    v.id
                )

                // close current view.
                finish()
            })
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance is closed instead of rebuilt from the saved state.
        if (savedInstanceState != null) {
            // Close an instance restored from a saved state.
            finish()
            return
        }
        currentActivity = this@DetailsViewSectionActivity

        setContentView(R.layout.activity_multidetailview)
        // Opened before any isFavorite or saveFavorite lookup runs from the menu or the page
        // listener.
        DatabaseFunctions.openDatabase(applicationContext)

        this.fontSizeStep = 1

        themeId = DeviceInfo().getDeviceTheme(this)

        // Set pager.
        pager = findViewById(R.id.pager)
        // ViewPager raises any limit below 1 to 1, so one page on each side is still kept.
        pager?.offscreenPageLimit = 0
        coordinatorLayout = findViewById(R.id.layout_coordinator)

        /*-- INITIALIZE THE CUSTOM ACTION BAR STYLE --*/
        supportActionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar?.setCustomView(R.layout.actionbar_custom_header)
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(
                    R.color.md_theme_background,
                    null
                )
            )
        )
        /*-- END INITIALIZATION --*/


        /*-- DECLARE OBJECTS --*/
        sectionBar = findViewById<LinearLayout>(R.id.article_sec_bar)
        /*-- END DECLARATION --*/


        /*-- received title from calling activity --*/
        val extras = this.intent.extras
        val pageTitle = findViewById<TextView>(R.id.header_text)
        // Maps short codes to display titles: "CBB" becomes "COMMUNITY BULLETIN BOARD", and "BTB"
        // or "BALITAMBAYAN" becomes "NEWS". Without extras, contentPosition stays 0 and the title
        // is empty.
        if (extras != null) {
            contentPosition = extras.getInt("content_position")
            sectionTitle = extras.getString("page_title")
            if (sectionTitle.equals("CBB", ignoreCase = true)) {
                sectionTitle = "Community Bulletin Board".uppercase(Locale.getDefault())
            }
            if (sectionTitle.equals("BTB", ignoreCase = true)) {
                sectionTitle = "News".uppercase(Locale.getDefault())
            }
            if (sectionTitle.equals("BALITAMBAYAN", ignoreCase = true)) {
                sectionTitle = "News".uppercase(Locale.getDefault())
            }
            bookmarkKey = extras.getString("bookmark_key")
            Utility.cachedFirst = sectionTitle
        } else {
            sectionTitle = ""
        }

        /*-- FUNCTIONS --*/
        val backBtnImageView = findViewById<ImageView>(R.id.back_btn)
        if (backBtnImageView != null) {
            backBtnImageView.setOnClickListener { view: View? ->
                finish()
            }
        }

        /*-- END FUNCTIONS --*/storyList = ArrayList<ContentDeclaration>()
        try {
            // The pager pages through the whole shared list. A bad index lands in the catch, the
            // list stays empty, and the pager shows no pages.
            val cd = SharedListStore.getInstance().items[contentPosition]
            storyList?.addAll(SharedListStore.getInstance().items)

            // set sectionBar color
            var colorCode = cd.colorCode
            val currentSection = cd.secNameValue
            // Works out the section bar color. An empty code falls back to
            // Utility.getCategoryColor of the lowercased section. A "news" title or "#000000"
            // becomes "#cc0001", a missing "#" is added, and the weather section overrides all of
            // these. Example: code "1a2b3c" with title "SPORTS" gives "#1a2b3c", and with title
            // "NEWS" gives "#cc0001".
            if (colorCode.isEmpty()) {
                if (Utility.isPreviewMode) {
                    Log.e(javaClass.name, "Color code is empty")
                }
                colorCode =
                    Utility.getCategoryColor(currentSection!!.lowercase(Locale.ROOT))
            }
            colorCode = if (sectionTitle.equals("news", ignoreCase = true)) {
                "#cc0001"
            } else if (colorCode.equals("#000000", ignoreCase = true)) {
                "#cc0001"
            } else {
                colorCode
            }
            if (!colorCode.startsWith("#")) {
                colorCode = "#${colorCode}"
            }
            if (currentSection.equals("weather", ignoreCase = true)) {
                colorCode = "#65d895"
            }
            if (Utility.isPreviewMode) {
                Log.e(javaClass.name, colorCode)
            }
            val myPrefs =
                applicationContext.getSharedPreferences("gno_v7_preferences", MODE_PRIVATE)
            val prefsEditor = myPrefs.edit()
            prefsEditor.putString(cd.id3 + "-colorCode", colorCode)
            prefsEditor.apply()
            sectionBar?.visibility = View.VISIBLE
            // Color.parseColor throws on a string it cannot parse. The catch then logs it, and the
            // bar stays visible with its layout background.
            sectionBar?.setBackgroundColor(Color.parseColor(colorCode))
        } catch (e: Exception) {
            if (Utility.isPreviewMode) {
                Log.e(javaClass.name, e.message, e)
            }
        }
        // Each getItem call also resets the header text. A story whose id3 is "" gets an empty
        // Fragment, and so does any exception from BrowserFragment.newInstance.
        pagerAdapter = object :
            FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return storyList!!.size
            }

            override fun getItem(i: Int): Fragment {
                val cd = storyList?.get(i)
                pageTitle.text =
                    sectionTitle!!.uppercase(Locale.ROOT)
                try {
                    if (cd?.id3 != "") return BrowserFragment.newInstance(
                        cd,
                        this@DetailsViewSectionActivity
                    ) else return Fragment()
                } catch (e: Exception) {
                    AppLog.error(javaClass.name, e.message ?: "")
                    return Fragment()
                }
            }
        }
        pager?.adapter = pagerAdapter
        // The adapter holds only the stories in storyList, so the position is the page.
        pager?.currentItem = contentPosition

        /*-- HIDE SNACKBAR WHEN CHANGING PAGE --*/pager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i2: Int) {}
            // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so an open snackbar is dismissed as soon
            // as a drag begins.
            override fun onPageScrollStateChanged(i: Int) {
                if ((i == 1) && snackbar != null) {
                    if (snackbar!!.isShown) {
                        snackbar!!.dismiss()
                    }
                }
            }

            // Updates the bookmark icon only once the menu exists (favoriteItem non-null). A
            // missing id or a database error is logged in preview mode only.
            override fun onPageSelected(i: Int) {
                isPageChanged = true
                if (favoriteItem != null) {
                    val currentCD = storyList?.get(i)
                    val currentContentID = currentCD?.id3
                    try {
                        if (DatabaseFunctions.isFavorite(currentContentID!!)) {
                            favoriteItem!!.setIcon(R.drawable.menu_bookmark_active_with_padding)
                        } else {
                            favoriteItem!!.setIcon(R.drawable.menu_bookmark_with_padding)
                        }
                    } catch (e: Exception) {
                        if (Utility.isPreviewMode) {
                            Log.e(javaClass.name, e.message, e)
                        }
                    }
                }
            }

        })

        // setup bottom navigation tab
        setupBottomNavigation()
    }

    companion object {
        var isAutoScrolling = false
        var isSecondaryActive = false

        /**
         * Static reference to the open details screen; set in onCreate and cleared in onDestroy.
         */
        var currentActivity: Activity? = null
        /**
         * Keys used for values passed in Intent extras.
         */
        const val TITLE_EXTRA = "title"
        const val MESSAGE_EXTRA = "message"
        const val SECTION_ID_EXTRA = "sectionId"
        const val STORY_ID_EXTRA = "storyId"
        const val LINK_EXTRA = "link"
        const val TAGS_EXTRA = "tags"
        const val CATEGORY_EXTRA = "category"
        const val NOTIFICATION_ID_EXTRA = "notificationId"
        const val IS_HEADLINE_EXTRA = "is_headline"
        const val SEND_WIDGET_ANALYTICS_EXTRA = "send_widget_analytics"

        /**
         * Builds the UNDO action for the Read Later snackbar. It reads pager.currentItem when
         * tapped, not when the story was saved. Dragging dismisses the snackbar, so a swipe
         * removes the chance to undo.
         */
        private fun onReadLaterUndo(instance: DetailsViewSectionActivity, item: MenuItem): View.OnClickListener {
            return View.OnClickListener {
                if (DatabaseFunctions.removeFavorite(
                        instance.storyList!![instance.pager!!.currentItem].id3!!
                    )
                ) {
                    instance.snackbar = Snackbar
                        .make(
                            instance.coordinatorLayout!!,
                            "This story has been removed to your Read Later list.",
                            Snackbar.LENGTH_LONG
                        )
                    instance.snackbar!!.show()
                    item.setIcon(R.drawable.new_bookmark_button)
                }
            }
        }

        /**
         * Default-preferences key that records whether the tutorial has been shown.
         */
        private const val HasRan = "RanBefore"
    }
}
