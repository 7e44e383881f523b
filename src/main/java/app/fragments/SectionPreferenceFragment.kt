/*
 * Shows on/off toggles for news sections and stores each one as a boolean in "gno_v7_preferences".
 * Each key is the AppConfig.sectionNames entry at the toggle's index. onViewCreated takes the
 * toggles from the view binding, applies any caption or overlay state set earlier, then restores
 * the saved values. Tapping the caption saves every toggle, raises the shared sectionsChanged flag
 * and calls each registered SectionChangeListener.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import analytics2.AnalyticsFragment
import app.databinding.OnboardingOneBinding
import app.favorites.AppConfig
import com.eldera.eleksyon.R

class SectionPreferenceFragment : AnalyticsFragment() {
    /**
     * The number in each field name is the AppConfig.sectionNames index used as its key. Indexes 3
     * and 8 are read straight from binding.news24Switch and binding.weatherSwitch.
     */
    var sectionToggle1: ToggleButton? = null
    var sectionToggle5: ToggleButton? = null
    var sectionToggle6: ToggleButton? = null
    var sectionToggle9: ToggleButton? = null
    var sectionToggle2: ToggleButton? = null
    var sectionToggle4: ToggleButton? = null
    var sectionToggle12: ToggleButton? = null
    var sectionToggle7: ToggleButton? = null
    var captionView: TextView? = null
    /**
     * Kept so that a caption set before the view exists is applied in onViewCreated.
     */
    private var caption: String? = null
    var overlayView: View? = null
    /**
     * Kept for the same reason as caption; onViewCreated re-applies it through setOverlayHidden.
     */
    private var overlayHidden = false
    override val screenName: String
        get() = resources.getString(R.string.onboarding_1)

    lateinit var binding: OnboardingOneBinding

    /**
     * Null entries are accepted and skipped when notifying. Duplicates are not filtered, so a
     * listener added twice is called twice.
     */
    private val listeners = ArrayList<SectionChangeListener?>()

    fun addListener(listener: SectionChangeListener?): Unit {
        listeners.add(listener)
    }

    interface SectionChangeListener{
        fun onSectionsChanged(): Unit
    }

    fun setOverlayHidden(hidden: Boolean) {
        overlayHidden = hidden
        if (overlayView != null) {
            overlayView!!.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        }
    }

    fun notifyListeners(): Unit {
        for (l in listeners) {
            l?.onSectionsChanged()
        }
    }

    /**
     * Every key defaults to true, so sections without a saved value start switched on.
     */
    fun restoreToggles() {
        val sp = requireContext().getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
        sectionToggle1?.isChecked = sp.getBoolean(AppConfig.sectionNames[1], true)
        sectionToggle5?.isChecked = sp.getBoolean(AppConfig.sectionNames[5], true)
        sectionToggle6?.isChecked = sp.getBoolean(AppConfig.sectionNames[6], true)
        sectionToggle7?.isChecked = sp.getBoolean(AppConfig.sectionNames[7], true)
        sectionToggle9?.isChecked = sp.getBoolean(AppConfig.sectionNames[9], true)
        sectionToggle2?.isChecked = sp.getBoolean(AppConfig.sectionNames[2], true)
        sectionToggle4?.isChecked = sp.getBoolean(AppConfig.sectionNames[4], true)
        binding.weatherSwitch.isChecked = sp.getBoolean(AppConfig.sectionNames[8], true)
        binding.news24Switch.isChecked = sp.getBoolean(AppConfig.sectionNames[3], true)
        sectionToggle12?.isChecked = sp.getBoolean(AppConfig.sectionNames[12], true)
    }

    /**
     * A toggle field that is still null saves false for its section; for example, a null
     * sectionToggle5 stores false under sectionNames[5].
     */
    fun saveToggles() {
        val sp = requireContext().getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putBoolean(AppConfig.sectionNames[1],sectionToggle1?.isChecked?:false)
        editor.putBoolean(AppConfig.sectionNames[5],sectionToggle5?.isChecked?:false)
        editor.putBoolean(AppConfig.sectionNames[6],sectionToggle6?.isChecked?:false)
        editor.putBoolean(AppConfig.sectionNames[7],sectionToggle7?.isChecked?:false)
        editor.putBoolean(AppConfig.sectionNames[8],binding.weatherSwitch.isChecked)
        editor.putBoolean(AppConfig.sectionNames[9],sectionToggle9?.isChecked?:false)
        editor.putBoolean(AppConfig.sectionNames[2],sectionToggle2?.isChecked?:false)
        editor.putBoolean(AppConfig.sectionNames[4],sectionToggle4?.isChecked?:false)
        editor.putBoolean(AppConfig.sectionNames[3],binding.news24Switch.isChecked)
        editor.putBoolean(AppConfig.sectionNames[12],sectionToggle12?.isChecked?:false)
        editor.apply()
        editor.apply()
    }

    fun setCaption(newCaption: String) {
        if (captionView != null) captionView!!.text = newCaption
        this.caption = newCaption
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionToggle1 = binding.newsSwitch
        sectionToggle5 = binding.sportsSwitch
        sectionToggle6 = binding.moneySwitch
        sectionToggle9 = binding.scitechSwitch
        sectionToggle2 = binding.showbizSwitch
        sectionToggle4 = binding.lifestyleSwitch
        sectionToggle12 = binding.serbisyoSwitch
        overlayView = binding.pageIndicatorLine
        sectionToggle7 = binding.abroadSwitch

        captionView = binding.onboardingNext
        // Saving comes before notifying. apply() updates the in-memory preferences at once, so
        // listeners that read them see the new values.
        captionView?.setOnClickListener {
            saveToggles()
            sectionsChanged = true
            notifyListeners()
        }
        if (caption != null) captionView?.text = caption

        // This runs after the toggle fields are assigned; otherwise the null-safe calls in
        // restoreToggles would skip them.
        restoreToggles()

        setOverlayHidden(overlayHidden)

    }

    companion object {
        /**
         * Shared by all instances and set on each caption tap; nothing in this class resets it.
         */
        var sectionsChanged: Boolean = false
    }
}
