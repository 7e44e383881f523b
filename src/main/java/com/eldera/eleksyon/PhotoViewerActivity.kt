/*
 * Shows one image from the "image_src" extra in a zoomable GestureImageView, with the "title"
 * extra as a plain-text caption, and pans the image as the phone tilts sideways. Tilt comes from
 * the accelerometer, which is registered in onResume and removed in onPause. Each reading is
 * turned into a synthetic ACTION_MOVE at the running x position tiltX. The touch listener and the
 * sensor callback share sensorEnabled: a finger down pauses tilt panning and lifting it resumes
 * panning. A lift that moved no more than touchSlop counts as a tap and toggles the caption, and
 * the choice is stored in AppConfig.featureEnabled so the next viewer opens the same way.
 */
package com.eldera.eleksyon

import analytics2.AnalyticsActivity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.alexvasilkov.gestures.views.GestureImageView
import com.squareup.picasso.Picasso
import kotlin.text.equals
import app.favorites.AppConfig
import kotlin.math.abs
import kotlin.math.sign
import com.alexvasilkov.gestures.Settings

class PhotoViewerActivity : AnalyticsActivity(), SensorEventListener {
    private var imageView: GestureImageView? = null
    private var matrixText: TextView? = null
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var metaState = 0
    private var tiltX = 0f
    /**
     * False while a finger is down, which pauses tilt panning until the lift.
     */
    private var sensorEnabled: Boolean = true
    var downX: Float = -1f
    var downY: Float = -1f

    override val screenName: String
        get() = ""

    private fun initState() {}

    /**
     * Both values go to Color.parseColor, which throws on text it cannot parse; the calls below
     * pass fixed hex colors.
     */
    fun applyTheme(bgColor: String?, textColor: String?) {
        supportActionBar!!.setBackgroundDrawable(ColorDrawable(Color.parseColor(bgColor)))
        findViewById<TextView>(R.id.header_text).setTextColor(Color.parseColor(textColor))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_viewer)

        imageView = findViewById<View?>(R.id.iv_photo) as GestureImageView
        matrixText = findViewById<View?>(R.id.tv_current_matrix) as TextView

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.actionbar_custom_header)

        val back = findViewById<View?>(R.id.back_btn) as ImageView

        back.setOnClickListener(View.OnClickListener {
            AppConfig.featureEnabled = true
            finish()
        })

        val pf = PreferenceManager.getDefaultSharedPreferences(this)
        val theme = pf.getString("Theme", "")

        // A stored "Theme" of #292929 picks the dark header and back icon, and #FFFFFF picks the
        // light ones, matched ignoring case; any other stored value keeps the layout's own colors.
        if (theme.equals("#292929", true)) {
            this.applyTheme("#292929", "#cccccc")
            back.setImageDrawable(this.getDrawable(R.drawable.new_back_button_dark))
        } else if (theme.equals("#FFFFFF", true)) {
            this.applyTheme("#ffffff", "#000000")
            back.setImageDrawable(this.getDrawable(R.drawable.new_back_button))
        }


        this.initState()

        sensorManager = this.getSystemService(SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        val extras = getIntent().getExtras()


        // Requires both extras whenever a tracker exists, since each is force-unwrapped.
        val tracker = tracker
        if (tracker != null) {
            tracker.trackArticleView(
                this@PhotoViewerActivity.getApplicationContext(),
                extras!!.getString("image_src")!!, extras.getString("title")!!, "", ""
            )
        }


        Picasso.get().load(extras!!.getString("image_src")).placeholder(R.drawable.thumb_placeholder)
            .error(R.drawable.thumb_placeholder).into(imageView)

        try {
            // Parsing the title as HTML and then taking toString drops the markup and keeps only
            // the text; on an exception the caption is left as it was.
            val spanned: Spanned = Html.fromHtml(extras.getString("title"))
            matrixText!!.setText(spanned.toString(), TextView.BufferType.SPANNABLE)
        } catch (e: java.lang.Exception) {
        }

        // Follows the last caption toggle made in any viewer.
        if (AppConfig.featureEnabled) {
            matrixText!!.visibility = View.VISIBLE
        } else {
            matrixText!!.visibility = View.INVISIBLE
        }

        imageView!!.controller.getSettings()
            .setMaxZoom(2f)
            .setPanEnabled(true)
            .setZoomEnabled(true)
            .setDoubleTapEnabled(false)
            .setRotationEnabled(false)
            .setOverscrollDistance(0f, 0f).setFillViewport(
                true
            ).setFitMethod(Settings.Fit.HORIZONTAL).setGravity(Gravity.CENTER)

        imageView!!.setOnTouchListener(object : View.OnTouchListener {
            // set by a second pointer so that the following down event is ignored
            var multiTouch: Boolean = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // ACTION_DOWN (0) from a real touch pauses tilt and records the start point for
                // isDragged.
                if (event.getAction() === 0 && !multiTouch) {
                    sensorEnabled = false
                    downX = event.getX()
                    downY = event.getY()
                } else if (event.getAction() === 0 && multiTouch) {
                    multiTouch = false
                } else if (event.getAction() === 1) {
                    sensorEnabled = true

                    if (!isDragged(event.getX(), event.getY())) {
                        if (matrixText!!.getVisibility() === View.VISIBLE) {
                            matrixText!!.setVisibility(View.INVISIBLE)
                            AppConfig.featureEnabled = false
                        } else if (matrixText!!.getVisibility() === View.INVISIBLE) {
                            matrixText!!.setVisibility(View.VISIBLE)
                            AppConfig.featureEnabled = true
                        }
                    }
                } else if (event.getAction() === MotionEvent.ACTION_POINTER_DOWN) {
                    multiTouch = true
                    val ev: MotionEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis() + 100,
                        MotionEvent.ACTION_DOWN,
                        tiltX,
                        0.0f,
                        metaState
                    )
                    imageView!!.dispatchTouchEvent(ev)
                    ev.recycle()
                }
                // Returning false leaves every event to GestureImageView, so its zoom and pan
                // still work.
                return false
            }
        })
    }

    /**
     * A move of more than touchSlop on either axis counts as a drag: a down at (100, 100) and an
     * up at (105, 112) give 5 and 12, and 12 > 10 makes it a drag, so the caption is not toggled.
     */
    fun isDragged(x: Float, y: Float): Boolean {
        var xDiff: Float = abs((downX - x).toDouble()).toFloat()
        var yDiff: Float = abs((downY - y).toDouble()).toFloat()

        return xDiff > touchSlop || yDiff > touchSlop
    }

    override fun onPause() {
        sensorManager!!.unregisterListener(this, accelerometer)
        super.onPause()
    }

    override fun onResume() {
        sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        super.onResume()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.getType() === Sensor.TYPE_ACCELEROMETER) {
            if (sensorEnabled) {
                val x: Float = event.values[0]

                // Readings within ±1 leave tiltX unchanged; beyond that, tiltX moves by the
                // reading plus 40 in the same direction, so x = 2.5 adds 42.5 and x = -3 subtracts
                // 43.
                if (x > 1 || x < -1) {
                    tiltX += x + sign(x) * 40
                }

                val downTime = SystemClock.uptimeMillis()
                val eventTime = SystemClock.uptimeMillis() + 100
                var ev: MotionEvent = MotionEvent.obtain(
                    downTime,
                    eventTime,
                    MotionEvent.ACTION_MOVE,
                    tiltX,
                    0f,
                    metaState
                )

                // If dispatching throws NullPointerException, the event is replaced by an
                // ACTION_POINTER_DOWN at the same point and dispatched again; the recycle below
                // releases whichever event ev then holds.
                try {
                    imageView!!.dispatchTouchEvent(ev)
                } catch (e: java.lang.NullPointerException) {
                    ev.recycle()
                    ev = MotionEvent.obtain(
                        downTime,
                        eventTime,
                        MotionEvent.ACTION_POINTER_DOWN,
                        tiltX,
                        0f,
                        metaState
                    )
                    imageView!!.dispatchTouchEvent(ev)
                }
                ev.recycle()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    companion object {
        /**
         * Distance in touch coordinates that a lift may differ from its down point on each axis
         * and still count as a tap.
         */
        const val touchSlop: Float = 10f
    }
}
