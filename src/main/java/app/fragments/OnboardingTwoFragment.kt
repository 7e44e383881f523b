/*
 * Shows the second onboarding page, with a skip link that calls the listener and a notification
 * switch whose state is kept in a private SharedPreferences file under "notification_switch". The
 * switch listener is attached before the stored value is applied, so that assignment also writes
 * the value back.
 */
package app.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import analytics2.AnalyticsFragment
import com.eldera.eleksyon.R

/**
 * With a null listener the skip link does nothing.
 */
class OnboardingTwoFragment(var listener: OnboardingListener? = null) : AnalyticsFragment() {

    interface OnboardingListener {
        fun onSkip()
    }

    override val screenName: String
        get() = resources.getString(R.string.onboarding_2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_onboarding_two, container, false)
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.textview_skip).setOnClickListener {onSkipClicked(it)}
        val switch = view.findViewById<Switch>(R.id.notification_switch)
        val sharedPreferences = requireContext().getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
        switch.setOnCheckedChangeListener { button, checked ->
            saveNotificationSwitch(sharedPreferences, button, checked)
        }
        // A missing key defaults to true, and because the listener is already set, this assignment
        // saves true on first display.
        switch.isChecked = sharedPreferences.getBoolean("notification_switch", true)
    }

    private fun onSkipClicked(it: View?) {
        listener?.onSkip()
    }

    private fun saveNotificationSwitch(
        sharedPreferences: SharedPreferences,
        button: CompoundButton,
        checked: Boolean
    ) {
        val edit = sharedPreferences.edit()
        edit.putBoolean("notification_switch", checked)
        // apply writes in the background and reports no success or failure.
        edit.apply()
    }
}
