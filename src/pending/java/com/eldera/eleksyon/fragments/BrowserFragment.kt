package com.eldera.eleksyon.fragments

import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.structs.ContentDeclarationStruct
import videoplayer.VideoPlayerHelper

internal class DetailsRefreshListener(
    content: ContentDeclarationStruct,
    private val fragment: BrowserFragment,
    activity: DetailsViewSectionActivity,
) : VideoPlayerHelper(activity, content) {
    /**
     * Both overrides let the helper handle the player first, then turn zoom back on in the
     * fragment.
     */
    override fun openDailyMotion() {
        super.openDailyMotion()
        fragment.enableZoom(true)
    }

    override fun openYouTube() {
        super.openYouTube()
        fragment.enableZoom(true)
    }
}
