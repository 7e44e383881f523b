/*
 * Shows an About screen whose main content is an XML layout embedded in Compose, with tappable
 * entries that open the dialer or an email chooser. onCreate sets that content and then swaps the
 * action bar for a custom header whose back image closes the screen. A separate pure-Compose
 * layout, setView, is drawn only by the preview function. screenName supplies the label that the
 * AnalyticsActivity base class reads for this screen.
 */
package com.eldera.eleksyon

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.appcompat.app.ActionBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import analytics2.AnalyticsActivity

class AboutActivity : AnalyticsActivity() {

    data class Message(val author: String, val body: String)

    @Composable
    fun MessageCard(msg: Message) {
        Text(
            text = msg.author,
        )
        Text(
            text = msg.body,
        )
    }

    @Preview
    @Composable
    fun PreviewMessageCard() {
        setView()
    }

    @SuppressLint("MissingPermission")
    fun dialFirstCall() {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:5550101")
        }
        startActivity(intent)
    }

    override val screenName: String get() {
        return "About"
    }

    @SuppressLint("MissingPermission")
    fun dialSecondCall() {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:5550102")
        }
        startActivity(intent)
    }

    /**
     * EXTRA_EMAIL takes a String array, and the message/rfc822 type limits the targets to apps
     * that accept email. Wrapping the intent in createChooser shows the app picker each time
     * instead of using a saved default.
     */
    fun sendFeedbackEmail() {
        val i = Intent(Intent.ACTION_SEND)
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        i.putExtra(Intent.EXTRA_SUBJECT, "App Feedback")
        i.putExtra(Intent.EXTRA_TEXT, "")
        i.type = "message/rfc822"
        startActivity(Intent.createChooser(i, "Choose an Email client :"))
    }

    @Composable
    fun setView() {
        // The items stack from top to bottom as the red bar, the logo and then the body text.
        // ContentScale.FillWidth scales each image to the column width and keeps its aspect ratio.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            contentPadding = PaddingValues(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                Image(
                    contentDescription = "",
                    painter = painterResource(id = R.drawable.red_bar),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    contentScale = ContentScale.FillWidth,
                )
            }
            item {
                Image(
                    contentDescription = "",
                    painter = painterResource(id = R.drawable.logo),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    contentScale = ContentScale.FillWidth,
                )
            }
            item {
                Text(
                    text = resources.getString(R.string.about_body),
                    color = Color.Black,
                )
            }
            item {
                Text(
                    text = resources.getString(R.string.about_body),
                    color = Color.Black,
                )
            }
        }
    }

    @Composable
    fun setViewXML() {
        // The factory runs once to inflate the layout. The update lambda runs after that and again
        // on recomposition, so the click listeners are set again each time. The layout must
        // contain call1, call2 and sendemail as TextViews, or the casts throw.
        AndroidView(
            factory = { View.inflate(it, R.layout.activity_about, null) },
            update = { view ->
                val firstCall = view.findViewById<View>(R.id.call1) as TextView
                val secondCall = view.findViewById<View>(R.id.call2) as TextView
                val sendEmail = view.findViewById<View>(R.id.sendemail) as TextView
                firstCall.setOnClickListener { dialFirstCall() }
                secondCall.setOnClickListener { dialSecondCall() }
                sendEmail.setOnClickListener { sendFeedbackEmail() }
            },
        )
    }

    /**
     * Get callback whenever the Activity.onCreate(Bundle) is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            setViewXML()
        }

        // Each call uses !!, so a null from getSupportActionBar() throws here instead of being skipped.
        getSupportActionBar()!!.setDisplayShowCustomEnabled(true)
        // setDisplayOptions with a single flag replaces every display option, so only the custom
        // view stays visible and the title and home icon are hidden.
        getSupportActionBar()!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)

        getSupportActionBar()!!.setCustomView(R.layout.actionbar_custom_header)

        // These lookups must run after setCustomView so that the header's views exist. A missing
        // view would fail when it is assigned to a non-null type.
        val closeButton: TextView = findViewById(R.id.header_text)
        closeButton.text = " ABOUT"

        val backButton: ImageView = findViewById(R.id.back_btn)
        backButton.setOnClickListener { view ->
            finish()
        }
    }

    /**
     * Handle on options menu select
     * @param {MenuItem} - item selected from the options menu
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // android.R.id.home is the action bar's home or Up item. Finishing returns to the previous
        // screen, and returning true marks the event as handled, so the superclass never sees it.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
