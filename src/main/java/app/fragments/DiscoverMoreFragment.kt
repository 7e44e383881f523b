/*
 * Builds a settings and links screen inside MainActivity. It shows a Compose top bar, wires rows
 * to other screens, external apps or web pages, and binds two switches to the "gno_v7_preferences"
 * file. onViewCreated stores the root view in contentView before any setup method runs, because
 * each of them looks up views through it. The Lotto row is shown only for the Philippines or an
 * unknown country. The theme switch saves its value, refreshes every placed NewsWidgetProvider
 * widget and re-applies the app theme through AppController.
 */
package app.fragments

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import analytics2.AnalyticsFragment
import analytics2.AnalyticsTracker
import com.eldera.eleksyon.AboutActivity
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.SectionIndexPreferenceActivity
import com.eldera.eleksyon.dailymotion.service.IpDetectorService
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.applyTheme
import com.valvotro.widgets.NewsWidgetProvider

class DiscoverMoreFragment : AnalyticsFragment() {
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    override val screenName: String
        get() = "Discover More"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_discover_more, container, false)

        return view
    }

    /**
     * Detaches the view from its parent before the base class tears it down, so the container no
     * longer holds the destroyed view.
     */
    override fun onDestroyView() {
        // This removes only this fragment's view from the parent container.
        view?.let { currentView ->
            val parent = currentView.parent
            if (parent is ViewGroup) {
                parent.removeView(currentView)
            }
        }
        super.onDestroyView()
    }

    /**
     * The casts assume MainActivity hosts this fragment; any other host throws ClassCastException.
     */
    override fun onResume() {
        super.onResume()

        (activity as MainActivity).showContainerFrame()

        // The view title is tracked only while MainActivity reports that the home tab is not
        // showing.
        if (!(activity as MainActivity).isOnHomeTab) {
            context?.let { tracker?.trackViewTitle(it, screenName) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val composeView = view.findViewById<ComposeView>(R.id.top_app_bar_compose)
        composeView?.setContent {
            app.theme.TopAppBar(showSearch = false)
        }

        // This must come before the setup calls below, which all read contentView.
        this.contentView = view

        setupViews()
        setupNotificationSwitch()
        setupThemeSwitch()
    }

    private fun setupViews() {
        val forex = contentView.findViewById<TextView>(R.id.forex)
        forex.setOnClickListener{
            val activity = requireActivity()
            if (activity is MainActivity) {
                activity.showFragment(ForexFragment())
            }
        }
        // The forex row is hidden as soon as its listener is attached.
        forex.visibility = View.GONE

        // Add Lotto section if country is PH
        val lotto = contentView.findViewById<TextView>(R.id.lotto)
        // An empty country counts as "PH". For example, "" becomes "PH" and the lotto row gets its
        // listener, while "US" hides discover_more_layout and divider_1 and leaves the row without
        // a listener.
        val country = IpDetectorService.country.ifEmpty { "PH" }
        if ("PH".equals(country, ignoreCase = true)) {
            lotto.setOnClickListener {
                openLotto()
            }
        }else{
            contentView.findViewById<View>(R.id.discover_more_layout).visibility = View.GONE
            contentView.findViewById<View>(R.id.divider_1).visibility = View.GONE
        }

        // View Click Events
        contentView.findViewById<TextView>(R.id.about).setOnClickListener {
            val aboutIntent = Intent(requireContext(), AboutActivity::class.java)
            requireContext().startActivity(aboutIntent)
        }
        contentView.findViewById<TextView>(R.id.website).setOnClickListener {
            val websiteIntent = Intent().apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                action = Intent.ACTION_VIEW
                data = "http://www.portal.example/".toUri()
            }
            requireContext().startActivity(websiteIntent)
        }
        contentView.findViewById<TextView>(R.id.facebook).setOnClickListener {
            val fbIntent = Intent()
            val fbPackage = "com.facebook.katana"

            // getPackageInfo throws when the Facebook app is missing, and the catch then opens the
            // web page. A failing startActivity inside the try lands there too, but a failure in
            // the catch is not handled.
            try {
                requireContext().packageManager.getPackageInfo(fbPackage, 0)
                fbIntent.action = Intent.ACTION_VIEW
                fbIntent.data = "fb://page/000000000000".toUri()
                requireContext().startActivity(fbIntent)
            } catch (e: Exception) {
                fbIntent.action = Intent.ACTION_VIEW
                fbIntent.data = "https://www.facebook.com/exampleportal".toUri()
                requireContext().startActivity(fbIntent)
            }
        }
        contentView.findViewById<TextView>(R.id.twitter).setOnClickListener {
            val twitterIntent = Intent()
            val twitterPackage = "com.twitter.android"

            // This uses the same installed-app test as the Facebook row: the app URI is opened if
            // the package resolves, otherwise the web profile.
            try {
                requireContext().packageManager.getPackageInfo(twitterPackage, 0)
                twitterIntent.action = Intent.ACTION_VIEW
                twitterIntent.data = Uri.parse("twitter://user?user_id=0000000")
                requireContext().startActivity(twitterIntent)
            } catch (e: Exception) {
                twitterIntent.action = Intent.ACTION_VIEW
                twitterIntent.data = Uri.parse("https://twitter.com/exampleportal")
                requireContext().startActivity(twitterIntent)
            }
        }
        contentView.findViewById<TextView>(R.id.youtube).setOnClickListener {
            val youTubeIntent = Intent()
            val youTubePackage = "com.youtube.android"

            // Both branches open the same web URI, so the package lookup only decides which branch
            // runs.
            try {
                requireContext().packageManager.getPackageInfo(youTubePackage, 0)
                youTubeIntent.action = Intent.ACTION_VIEW
                youTubeIntent.data = Uri.parse("https://www.youtube.com/exampleportal")
                requireContext().startActivity(youTubeIntent)
            } catch (e: Exception) {
                youTubeIntent.action = Intent.ACTION_VIEW
                youTubeIntent.data = Uri.parse("https://www.youtube.com/exampleportal")
                requireContext().startActivity(youTubeIntent)
            }
        }
        // View Viber click event
        contentView.findViewById<TextView>(R.id.viber).setOnClickListener {
            val viberUrl =
                "https://invite.viber.com/?g2=VIBER_INVITE_CODE&lang=en"

            // It first tries a Custom Tab tinted with md_theme_primary. If that fails, it logs the
            // error and tries a plain browsable ACTION_VIEW. A second failure is only logged.
            try {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.md_theme_primary))
                builder.setShowTitle(true)
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(requireContext(), viberUrl.toUri())
            } catch (e: Exception) {
                AppLog.error("CustomTabsLaunchError", "Error launching Custom Tab: ${e.message}")
                try {
                    val fallbackIntent = Intent(Intent.ACTION_VIEW, viberUrl.toUri()).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                    }
                    requireContext().startActivity(fallbackIntent)
                } catch (e: Exception) {
                    AppLog.error(
                        "FallbackBrowserError",
                        "Error launching fallback browser: ${e.message}"
                    )
                }
            }
        }
        // Set app version
        val versionName = "5.8.1"
        val versionCode = 320
        // Produces "App Version: 5.8.1 - 320".
        val appVersion = "App Version: $versionName - $versionCode"
        contentView.findViewById<TextView>(R.id.app_version).text = appVersion
        // Setup sectionPreference button click listener
        contentView.findViewById<View>(R.id.section_preference).setOnClickListener {
            val intent = Intent(requireContext(), SectionIndexPreferenceActivity::class.java)
            requireContext().startActivity(intent)
        }
    }

    /**
     * This repeats the country check, so a direct call opens LottoFragment only for "PH" or an
     * empty country, and only when the host is MainActivity.
     */
    fun openLotto(){

        val country = IpDetectorService.country.ifEmpty { "PH" }
        if ("PH".equals(country, ignoreCase = true)) {
            val activity = requireActivity()
            if (activity is MainActivity) {
                activity.showFragment(LottoFragment())
            }
        }

    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    fun setupNotificationSwitch() {
        // This is the same preferences file that SectionPreferenceFragment uses for its section
        // toggles.
        val sharedPreferences = requireContext().getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)

        // Setup views
        val notificationSwitch: Switch? = contentView.findViewById(R.id.notification_switch)
        // The listener is attached before the saved state is loaded. If the loaded value (true
        // when absent) differs from the layout's initial state, setting isChecked fires the
        // listener and writes that value back.
        notificationSwitch?.setOnCheckedChangeListener{ _, isChecked ->
            val editor = sharedPreferences.edit()
            editor.putBoolean("notification_switch", isChecked)
            editor.apply()  //Apply changes
        }

        // Load saved state
        notificationSwitch?.isChecked = sharedPreferences.getBoolean("notification_switch",true)
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    fun setupThemeSwitch() {
        val sharedPreferences = requireContext().getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)

        // Setup views
        val themeSwitch: Switch? = contentView.findViewById(R.id.darkmode_switch)

        // Load saved state
        themeSwitch?.isChecked = sharedPreferences.getBoolean("theme_switch",false)

        // The saved state is loaded before this listener is attached, so restoring it does not
        // broadcast a widget update or re-apply the theme.
        themeSwitch?.setOnCheckedChangeListener{ _, isChecked ->
            val editor = sharedPreferences.edit()
            editor.putBoolean("theme_switch", isChecked)
            editor.apply()  //Apply changes

            // Update the widget
            val intent = Intent(requireActivity(), NewsWidgetProvider::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            }
            // Collects the ids of every placed NewsWidgetProvider widget so that the
            // ACTION_APPWIDGET_UPDATE broadcast redraws all of them.
            val ids: IntArray = AppWidgetManager.getInstance(requireActivity().application)
                .getAppWidgetIds(ComponentName(requireActivity().application, NewsWidgetProvider::class.java))
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)

            // Use broadcast to send the update to the widget
            requireActivity().sendBroadcast(intent)

            // Update Analytics
            AnalyticsTracker.setEnabled(true)

            // sessionDarkTheme is overwritten only when it already holds a value; a null session
            // value stays null.
            if(AppController.controller?.sessionDarkTheme != null){
                AppController.controller?.sessionDarkTheme = isChecked
            }

            // The theme is re-applied after the preference and the session value change, so it
            // reflects the new switch state.
            AppController.controller?.let { applyTheme(it) }
        }
    }
}
