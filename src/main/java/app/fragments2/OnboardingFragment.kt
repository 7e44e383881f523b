/*
 * Runs a two-page onboarding pager: section preferences first, then notification preferences. The
 * adapter creates both page fragments up front and registers this fragment as their listener. A
 * child attach listener wires up pages that the child fragment manager restores itself instead of
 * getting them from the adapter. Finishing the section choice moves the pager to the second page.
 * Skipping opens MainActivity and finishes the current activity.
 */
package app.fragments2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.fragments.OnboardingTwoFragment as NotificationPreferenceFragment
import app.fragments.SectionPreferenceFragment
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R

class OnboardingFragment : Fragment(), SectionPreferenceFragment.SectionChangeListener,
  NotificationPreferenceFragment.OnboardingListener {

  /**
   * Set in onViewCreated; before that, onSectionsChanged does nothing.
   */
  private var pager: ViewPager2? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Pages restored by the child fragment manager are not built by the adapter, so wire them here.
    childFragmentManager.addFragmentOnAttachListener { _, child ->
      if ((pager?.adapter as? OnboardingPagerAdapter)?.fragments?.contains(child) == true) {
        // Pages held by the current adapter were already wired in its init, so they are skipped
        // here. While pager is still null, no child matches, and every attached page is wired
        // below.
        return@addFragmentOnAttachListener
      }
      when (child) {
        is SectionPreferenceFragment -> child.addListener(this)
        is NotificationPreferenceFragment -> child.listener = this
      }
    }
  }

  inner class OnboardingPagerAdapter(
    fragment: Fragment
  ) : androidx.viewpager2.adapter.FragmentStateAdapter(fragment) {
    /**
     * Index 0 must stay the section page and index 1 the notification page: the casts in init and
     * setCurrentItem(1) depend on this order.
     */
    val fragments: Array<Fragment> = arrayOf(
      SectionPreferenceFragment(),
      NotificationPreferenceFragment()
    )

    /**
     * onViewCreated always passes this OnboardingFragment, which implements both interfaces, so
     * both branches run.
     */
    init {
      if (fragment is SectionPreferenceFragment.SectionChangeListener) {
        (fragments[0] as SectionPreferenceFragment).addListener(fragment)
      }

      if (fragment is NotificationPreferenceFragment.OnboardingListener) {
        (fragments[1] as NotificationPreferenceFragment).listener = fragment
      }
    }

    override fun createFragment(position: Int): Fragment {
      // createFragment hands back the same instance made above each time, not a new fragment per
      // call.
      return fragments[position]
    }

    override fun getItemCount(): Int {
      return fragments.size
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_onboarding, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    pager = view.findViewById(R.id.view_pager)
    // A new adapter is made each time the view is created, so a recreated view gets fresh page
    // instances.
    pager?.adapter = OnboardingPagerAdapter(this)
  }

  override fun onSectionsChanged() {
    pager?.setCurrentItem(1, true)
  }

  override fun onSkip() {
    requireActivity().startActivity(Intent(requireContext(), MainActivity::class.java))
    requireActivity().overridePendingTransition(R.anim.trans_enter, R.anim.trans_exit_splash)
    // Finishing after the transition call takes the onboarding activity off the back stack, so
    // Back from MainActivity does not return to it.
    requireActivity().finish()
  }

}
