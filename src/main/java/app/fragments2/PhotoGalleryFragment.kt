/*
 * Shows one photo of a gallery and reports it to analytics. newInstance fills the fields through
 * private setters. onCreate restores four of them from saved state, and onSaveInstanceState writes
 * the same four under matching keys. onCreateView loads imageUrl into a gesture-enabled image view
 * with Picasso and configures pan and zoom. It ties those gestures to the ViewPager when one is
 * known. The screenName override and trackScreen feed the analytics base class, sending the
 * content title and photo id along with fixed section and type values.
 */
package app.fragments2

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import analytics2.AnalyticsFragment
import com.alexvasilkov.gestures.views.GestureImageView
import com.eldera.eleksyon.R
import com.squareup.picasso.Picasso
import com.alexvasilkov.gestures.Settings

/**
 * One page of a photo gallery. Every field is filled by newInstance, and any of them may be null.
 * The ones the page shows and tracks are kept in its saved state, so a recreated page keeps them.
 */
class PhotoGalleryFragment : AnalyticsFragment() {
    private var imageUrl: String? = null
    private var context: Context? = null
    private var caption: String? = null
    private var credit: String? = null
    private var description: String? = null
    private var shareUrl: String? = null
    private var photoId: String? = null
    private var thumbnailUrl: String? = null

    /**
     * Backs the screenName override, which turns null into "".
     */
    private var screenNameValue : String? = null
    private var contentTitle : String? = null

    /**
     * Used only to let the image gestures work with paging. It comes from newInstance or, if that
     * left it null, from the container in onCreateView.
     */
    private var viewPager : ViewPager? = null

    private var rootView: View? = null
    private var imageView: GestureImageView? = null

    companion object {
        /**
         * Every argument is stored exactly as given, null included, with no checks.
         */
        fun newInstance(
            context: Context?,
            imageUrl: String?,
            screenName : String?,
            contentTitle : String?,
            viewPager: ViewPager?,
            caption: String?,
            credit: String?,
            description: String?,
            shareUrl: String?,
            photoId: String?,
            thumbnailUrl: String?
        ): Fragment {
            // The setters are private; besides this, only saved state gives the fields their values.
            val fragment = PhotoGalleryFragment()
            fragment.setContext(context)
            fragment.setImageUrl(imageUrl)
            fragment.setScreenName(screenName)
            fragment.setContentTitle(contentTitle)
            fragment.setViewPager(viewPager)
            fragment.setCaption(caption)
            fragment.setCredit(credit)
            fragment.setDescription(description)
            fragment.setShareUrl(shareUrl)
            fragment.setPhotoId(photoId)
            fragment.setThumbnailUrl(thumbnailUrl)
            return fragment
        }
    }

    private fun setContext(context: Context?) {
        this.context = context
    }

    private fun setScreenName(screenName: String?) {
        this.screenNameValue = screenName
    }

    /**
     * Returns "" when no screen name was passed or restored.
     */
    override val screenName: String get() {
        return screenNameValue ?: ""
    }

    private fun setViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
    }

    private fun setContentTitle(contentTitle : String?) {
        this.contentTitle = contentTitle
    }

    private fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }

    private fun setCaption(caption: String?) {
        this.caption = caption
    }

    private fun setCredit(credit: String?) {
        this.credit = credit
    }

    private fun setDescription(description: String?) {
        this.description = description
    }

    private fun setShareUrl(shareUrl: String?) {
        this.shareUrl = shareUrl
    }

    private fun setPhotoId(photoId: String?) {
        this.photoId = photoId
    }

    private fun setThumbnailUrl(thumbnailUrl: String?) {
        this.thumbnailUrl = thumbnailUrl
    }


    /**
     * Sends nothing when analytics is disabled or tracker is null. A null title or photo id is
     * sent as "", and the section and content type are always "News" and "Gallery".
     */
    override fun trackScreen(screenName : String) {
        if(analyticsEnabled) {
            tracker?.trackScreen2(screenName, mapOf("content_title" to (contentTitle ?: ""), "photo_id" to (photoId ?: ""), "portal_section" to "News", "content_type" to "Gallery"))
        }
    }

    /**
     * Restores only when a saved bundle exists, so on first creation the values from newInstance
     * stay. Only these four keys are read, and the other fields keep their initial values after
     * the system recreates the page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            imageUrl = it.getString("imageUrl")
            screenNameValue = it.getString("screenName")
            contentTitle = it.getString("contentTitle")
            photoId = it.getString("photoId")
        }
    }

    /**
     * Keys must match the ones read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imageUrl", imageUrl)
        outState.putString("screenName", screenNameValue)
        outState.putString("contentTitle", contentTitle)
        outState.putString("photoId", photoId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A page recreated by the pager gets no pager from newInstance; its container is the pager.
        viewPager = viewPager ?: container as? ViewPager

        // Not attached to the container here, since the caller adds the returned view.
        rootView = inflater.inflate(R.layout.fragment_photogallery, container, false)

        // The cast throws if iv_photo is missing or is not a GestureImageView.
        imageView = rootView?.findViewById<View>(R.id.iv_photo) as GestureImageView

        // The same placeholder is shown while loading and when loading fails.
        Picasso.get().load(imageUrl).placeholder(R.drawable.thumb_placeholder).error(R.drawable.thumb_placeholder).into(imageView)

        // Turns on panning and pinch zoom and turns off double tap and rotation. The image fits
        // inside the view, centred, with no overscroll distance.
        imageView!!.controller
            .getSettings()
            .setMaxZoom(1f)
            .setPanEnabled(true)
            .setZoomEnabled(true).setDoubleTapEnabled(false).setRotationEnabled(false).setOverscrollDistance(
                0.0f,
                0.0f
            )
            .setOverzoomFactor(7f)
            .setFillViewport(true)
            .setFitMethod(Settings.Fit.INSIDE)
            .setGravity(Gravity.CENTER)
        // Lets the image gestures cooperate with the surrounding pager
        viewPager?.let { imageView!!.controller.enableScrollInViewPager(it) }

        return rootView
    }
}
