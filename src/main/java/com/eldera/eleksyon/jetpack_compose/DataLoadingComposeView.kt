/*
 * Wraps two XML layouts, a loading page and a no-internet page, as composables; the no-internet
 * view passes clicks on its retry button to the caller's lambda.
 */
package com.eldera.eleksyon.jetpack_compose

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

import com.eldera.eleksyon.R

@Composable
fun Loading(
    parent: ViewGroup? = null
) {
    // The layout is inflated with attachToRoot false so that AndroidView can host the returned
    // view; parent only supplies layout params.
    AndroidView(factory = { context ->
        LayoutInflater.from(context).inflate(R.layout.page_loading, parent, false)
    })
}

@Composable
fun NoInternetView(
    parent: ViewGroup? = null,
    retryClick: () -> Unit
) {
    AndroidView(factory = { context ->
        val view = LayoutInflater.from(context).inflate(R.layout.no_internet_layout, parent, false)
        val retry = view.findViewById<View>(R.id.try_again_button)
        retry.setOnClickListener { retryClick() }

        return@AndroidView view
    })
}
