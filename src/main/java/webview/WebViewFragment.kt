/*
 * newInstance stores the url in the arguments, and onCreateView reads it back and loads it into a
 * web view with JavaScript on.
 */
package webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.databinding.WebViewBinding

/** Shows the page of its url argument; links open inside the same web view. */
class WebViewFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebViewBinding.inflate(inflater, container, false)
        // A plain WebViewClient makes link taps load in this web view instead of handing them to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        // Throws if the fragment was made without a url argument, which newInstance always
        // supplies.
        binding.webView.loadUrl(requireArguments().getString(URL_KEY)!!)
        return binding.root
    }

    companion object {
        private const val URL_KEY = "url"
        fun newInstance(url: String): WebViewFragment {
            return WebViewFragment().apply {
                // The bundle is sized for its single entry.
                arguments = Bundle(1).apply { putString(URL_KEY, url) }
            }
        }
    }
}
