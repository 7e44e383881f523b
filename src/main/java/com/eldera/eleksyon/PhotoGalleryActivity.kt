/*
 * Shows a swipeable pager of photo records passed in through the intent extras, with one
 * PhotoGalleryFragment per record and a caption line and left/right arrows over it. onCreate reads
 * the extras first, because the adapter, the caption and the arrows all index into the photos list
 * with currentPosition. currentPosition is shared state: the arrow listeners step it and move the
 * pager, and the page listener overwrites it with whichever page becomes selected. On each
 * selection the caption, the arrow visibility and an article-view tracking call follow the new
 * page. The start page gets the same treatment by hand, because the listener is attached only
 * after setCurrentItem.
 */
package com.eldera.eleksyon

import analytics2.AnalyticsActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.fragments2.PhotoGalleryFragment
import app.favorites.AppConfig
import app.gallery.ParcelableRecord

class PhotoGalleryActivity : AnalyticsActivity() {
    var viewPager: ViewPager? = null
    private var adapter: FragmentStatePagerAdapter? = null
    private var currentMatrixText: TextView? = null
    private var arrowLeft: ImageView? = null
    private var arrowRight: ImageView? = null
    /**
     * Filled from the "data_photos" extra; in each record, text1 serves as the title, text2 as the
     * caption and text3 as the image source for tracking.
     */
    private var photos: ArrayList<ParcelableRecord>? = null
    /**
     * Shared by the arrow clicks, which step it, and the page listener, which overwrites it with
     * the selected page.
     */
    private var currentPosition = 0
    private var secName = 0
    private var ssecName = 0
    private var itemId = 0
    private var articleType = 0
    private var scontentId = 0
    private var url = 0

    override val screenName: String
        get() = ""

    private fun initState() {}

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photogallery)
        initState()

        currentMatrixText = findViewById<View?>(R.id.tv_current_matrix) as TextView
        viewPager = findViewById<View?>(R.id.view_pager) as ViewPager
        arrowLeft = findViewById<View?>(R.id.arrow_left) as ImageView
        arrowRight = findViewById<View?>(R.id.arrow_right) as ImageView

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.actionbar_custom_header)

        val back = findViewById<View?>(R.id.back_btn) as ImageView

        // Setting AppConfig.featureEnabled before leaving makes the next PhotoViewerActivity open
        // with its caption visible, since that activity reads the flag in onCreate.
        back.setOnClickListener {
            AppConfig.featureEnabled = true
            finish()
        }


        val bundle = getIntent().getExtras()

        photos = bundle!!.getParcelableArrayList("data_photos")
        currentPosition = bundle.getInt("current_position")
        secName = bundle.getInt("sec_name")
        ssecName = bundle.getInt("ssec_name")
        itemId = bundle.getInt("item_id")
        articleType = bundle.getInt("article_type")
        scontentId = bundle.getInt("scontent_id")
        url = bundle.getInt("url")

        // A limit equal to the list size keeps every created page alive; 12 photos give a limit of
        // 12.
        viewPager!!.setOffscreenPageLimit(photos!!.size)

        currentMatrixText!!.setText(photos!![currentPosition].text2)

        adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(i: Int): Fragment {
                if (photos != null) {
                    return PhotoGalleryFragment.newInstance(
                        this@PhotoGalleryActivity,
                        photos!![i].text3,
                        photos!![i].text1,
                        photos!![i].text2,
                        viewPager,
                        photos!![i].text4,
                        photos!![i].text5,
                        photos!![i].text6,
                        photos!![i].text7,
                        photos!![i].text8,
                        photos!![i].text9
                    )
                }
                return Fragment()
            }

            override fun getCount(): Int {
                return photos!!.size
            }
        }

        viewPager!!.setAdapter(adapter)

        // This jump happens before the listener is added, so it raises no onPageSelected here; the
        // end checks and tracking for the start page are done by hand further down.
        viewPager!!.setCurrentItem(currentPosition)
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Fires for swipes and arrow clicks alike, and brings currentPosition, the caption,
            // the arrows and tracking in line with the new page.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                val mphotos = photos
                if (mphotos != null) {
                    val image_src: String? = mphotos[position].text3
                    val image_title: String? = mphotos[position].text1
                    val currentText: String? = mphotos[position].text2

                    // Tracking is skipped if the source or the title is null, whereas the
                    // start-page call substitutes empty text.
                    if (image_src != null && image_title != null) {
                        val tracker = tracker
                        if (tracker != null) {
                            tracker.trackArticleView(
                                this@PhotoGalleryActivity.applicationContext,
                                image_src, image_title, "", ""
                            )
                        }
                    }

                    if (currentText != null) {
                        currentMatrixText!!.setText(currentText)
                    }

                    // With 5 photos, page 0 hides the left arrow, page 4 hides the right one, and
                    // pages 1 to 3 show both.
                    if (position == 0) {
                        arrowLeft!!.visibility = View.GONE
                    } else {
                        arrowLeft!!.visibility = View.VISIBLE
                    }

                    if (position == photos!!.size - 1) {
                        arrowRight!!.visibility = View.GONE
                    } else {
                        arrowRight!!.visibility = View.VISIBLE
                    }

                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // A tap on the pager toggles the caption between visible and gone.
        viewPager!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (currentMatrixText!!.getVisibility() === View.VISIBLE) {
                    currentMatrixText!!.setVisibility(View.GONE)
                } else {
                    currentMatrixText!!.setVisibility(View.VISIBLE)
                }
            }
        })


        if (currentPosition == 0) {
            arrowLeft!!.visibility = View.GONE
        }
        if (currentPosition == photos!!.size - 1) {
            arrowRight!!.visibility = View.GONE
        }


        if (photos != null) {

            if (photos!![currentPosition] != null) {
                val currentPhoto: ParcelableRecord = photos!![currentPosition]

                val image_src: String? = currentPhoto.text3
                val image_title: String? = currentPhoto.text1

                val tracker = tracker
                if (tracker != null) {
                    tracker.trackArticleView(
                        this@PhotoGalleryActivity.applicationContext,
                        image_src ?: "", image_title ?: "", "", ""
                    )
                }
            }
        }


        // Each arrow moves one page with animation; the onPageSelected that follows sets
        // currentPosition again to the page actually reached.
        arrowLeft!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                currentPosition--
                viewPager!!.setCurrentItem(currentPosition, true)
            }
        })

        arrowRight!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                currentPosition++
                viewPager!!.setCurrentItem(currentPosition, true)
            }
        })
    }
}
