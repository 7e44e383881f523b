package app.selritia

import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.eldera.eleksyon.e25.search.activities.WebViewActivity
import app.content.ContentDeclaration
import videoplayer.VideoPlayerHelper

class VideoPlayerBridge(
    private val context: Context,
    private val selriTiaViewModel: SelriTiaViewModel
) {
    @JavascriptInterface
    fun play() {
        Toast.makeText(context, "Native Android Playback Initiated!", Toast.LENGTH_LONG).show()
        // The toast always shows, but nothing plays when details, article details or the content
        // declaration is null.
        selriTiaViewModel.details.value?.articleDetails?.contentDeclarationStruct?.let { contentDeclaration ->
            openPlayerVideo(contentDeclaration)
        }
    }

    fun openPlayerVideo(contentDeclaration: ContentDeclaration) {
        // Only a coverPhotoVideoId of "4" starts playback; any other id returns without action.
        if (contentDeclaration.coverPhotoVideoId == "4") {
            Log.e("VideoPlayer", "openPlayerVideo: ${contentDeclaration.coverPhotoVideoId} ${contentDeclaration.coverPhotoVideoContent}")
            // Content containing "/evideo/" opens in WebViewActivity with the evideo flag set;
            // other content goes to VideoPlayerHelper.
            if (contentDeclaration.coverPhotoVideoContent.contains("/evideo/")) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", contentDeclaration.coverPhotoVideoContent)
                intent.putExtra("evideo", true)
                context.startActivity(intent)
            } else {
                val videoPlayerHelper = VideoPlayerHelper(context, contentDeclaration)
                videoPlayerHelper.start()
            }
        }
    }

    companion object {
        const val TAG = "VideoPlayer"
    }
}
