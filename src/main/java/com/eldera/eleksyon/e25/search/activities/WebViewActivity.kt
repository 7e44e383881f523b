/*
 * Opens a screen that shows the address given in the intent's "url" extra, handing it to a
 * WebViewFragment placed in content_frame.
 */
package com.eldera.eleksyon.e25.search.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eldera.eleksyon.R
import webview.WebViewFragment

class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_eleksyon)
        // The "url" extra is required; starting without it throws NullPointerException here.
        val url=intent?.getStringExtra("url")!!
        val webViewFragment = WebViewFragment.newInstance(url)
        // replace removes any fragment already in content_frame, so a recreated activity ends up
        // with one fresh fragment rather than two stacked ones.
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, webViewFragment).commit()
    }
}
