package com.eldera.eleksyon

import analytics2.AnalyticsActivity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import app.fragments.SectionPreferenceFragment
import app.fragments.SectionPreferenceFragment.SectionChangeListener

class SectionIndexPreferenceActivity : AnalyticsActivity(), SectionChangeListener {
    private val sectionIndexFragment: SectionPreferenceFragment = SectionPreferenceFragment()

    override val screenName: String
        get() = ""

    /**
     * Any section change closes this screen.
     */
    override fun onSectionsChanged() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_section_preference)

        val headerText = findViewById<View?>(R.id.header_text) as TextView
        headerText.setText("SECTION PREFERENCE")
        val b = findViewById<View>(R.id.back_btn)
        b!!.setOnClickListener(View.OnClickListener { finish() })

        // Listeners and settings go in before the fragment is committed, so they are in place when
        // it starts.
        sectionIndexFragment.addListener(this)
        sectionIndexFragment.setCaption("Save")
        sectionIndexFragment.setOverlayHidden(true)

        // The optional "callback" extra is added as a second listener only if it implements
        // SectionChangeListener; otherwise it is ignored.
        val callback = getIntent().getSerializableExtra("callback")
        val listener = callback as? SectionChangeListener
        if (listener != null) {
            sectionIndexFragment.addListener(listener)
        }

        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.content_frame, sectionIndexFragment)
            .commit()
    }
}
