/*
 * Shows a LocalResultHomeFragment in content_frame and sends the back button through it. Each
 * press first pops that fragment's own child back stack. The activity's normal back handling runs
 * only once the fragment reports no back stack left.
 */
package com.eldera.eleksyon.e25.search.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.election2025.search.fragments.LocalResultHomeFragment

class LocalResultsHomeActivity : AppCompatActivity() {

    private lateinit var localResultHomeFragment: LocalResultHomeFragment
    override fun onBackPressed() {
        if (localResultHomeFragment.hasBackStack()) {
            localResultHomeFragment.childFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_results_home)

        // Kept in a field so onBackPressed can ask this same instance about its child back stack.
        localResultHomeFragment = LocalResultHomeFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, localResultHomeFragment)
            .commit()
    }

}
