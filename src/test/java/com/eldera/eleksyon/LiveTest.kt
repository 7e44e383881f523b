package com.eldera.eleksyon

import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import app.livestream.LivestreamFragment
import com.eldera.eleksyon.youtube.YouTubeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubserver.ContentServer
import java.io.File
import kotlin.coroutines.ContinuationInterceptor

/** J7: the live events list and the radio tab, from the sample livestream feed. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = ContentServer.start(File(System.getProperty("stubserver.content", "stubs/content")))
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun composeDispatcher() {
        // Compose's main dispatcher outlives each test's looper: a frame it asked for in the test
        // before went with that looper, and while it waits for it nothing recomposes.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false)
    }

    // as the LIVE badge of the home top bar opens it
    private fun show(fragment: Fragment) = rule.activityRule.scenario.onActivity {
        it.showFragment(fragment)
    }

    @Test
    fun liveListShowsTheFeedsEventsAndOneOpensItsPlayer() {
        show(LivestreamFragment())
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Election Night Live").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Election Night Live").performClick()
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(YouTubeActivity::class.java.name, started.component!!.className)
        assertEquals("501", started.getStringExtra("content_id"))
    }

    @Test
    fun radioTabShowsTheStationsAndOnePlays() {
        // the radio tab of the bottom bar (tab fragment 2)
        rule.activityRule.scenario.onActivity { it.findViewById<View>(R.id.live_layout_tab).performClick() }
        rule.waitUntil(30_000) {
            rule.onAllNodesWithContentDescription("DZBB Super Radio").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithContentDescription("DZBB Super Radio").performClick()
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(YouTubeActivity::class.java.name, started.component!!.className)
        assertEquals("dzbbYt1", started.getStringExtra("youtube_id"))
        assertTrue(started.getBooleanExtra("allowPip", false))
    }
}
