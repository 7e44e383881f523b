/*
 * Hosts one medium-rectangle Ad Manager banner for a details screen. The ad view is built in
 * onCreateView only when a context exists, put into the layout's frame and loaded at once. Pause,
 * resume and destroy are then passed on to it. When the fragment becomes the visible page, it sets
 * two static flags on DetailsViewSectionActivity and has that activity rebuild its options menu.
 */
package app.fragments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.JvmStatic

class AdFragment : Fragment() {
  /**
   * Stays null until onCreateView runs with a context, so the lifecycle callbacks use safe calls
   * and do nothing when no ad was made.
   */
  private var adView: AdManagerAdView? = null
  /**
   * Only newInstance sets this field, and it is not kept in arguments, so a fragment recreated by
   * the system starts with null here.
   */
  private var activity: DetailsViewSectionActivity? = null

  companion object {
    @JvmStatic
    fun newInstance(activity: DetailsViewSectionActivity?): Fragment {
      val adFragment = AdFragment()
      adFragment.activity = activity
      return adFragment
    }


  }

  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    bundle: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_ad, group, false)
    val context = context
    // Without a context, no ad view is made and the inflated layout is returned with an empty
    // frame.
    if (context != null) {
      adView = AdManagerAdView(context)
      adView!!.setAdSizes(AdSize.MEDIUM_RECTANGLE)
      adView!!.setAdUnitId(resources.getString(R.string.gno_ad_medium_rectangle))
      val adFrame = view.findViewById<View>(R.id.adview_layout) as FrameLayout
      adFrame.addView(adView)
      adView!!.loadAd(AdManagerAdRequest.Builder().build())
    }
    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    adView?.destroy()
  }

  override fun onPause() {
    super.onPause()
    adView?.pause()
  }

  override fun onResume() {
    super.onResume()
    adView?.resume()
  }

  @Deprecated("Deprecated in Java")
  @Suppress("DEPRECATION")
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    super.setUserVisibleHint(isVisibleToUser)
    if (isVisibleToUser) {
      // This falls back to the host activity when newInstance's value is missing; the cast throws
      // if the host is another activity type.
      if (activity == null && getActivity() != null) {
        activity = getActivity() as DetailsViewSectionActivity
      }
      DetailsViewSectionActivity.isAutoScrolling = true
      DetailsViewSectionActivity.isSecondaryActive = false
      // The menu is rebuilt only after both flags above are set.
      activity!!.invalidateOptionsMenu()
    }
  }
}
