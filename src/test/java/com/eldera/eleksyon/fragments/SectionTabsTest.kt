/*
 * Robolectric tests of the section news tabs and the section preferences screen, run against the
 * stub content server. Each list test hosts a fragment in a bare FragmentActivity and polls its
 * view model until the list or error state arrives, then asserts on the items. Other tests render
 * a headline card on its own, follow a tapped item to the details activity, and check that
 * switching a section off is saved.
 */
package com.eldera.eleksyon.fragments

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.ads.AppStart
import app.bookmark.HeadlineCard
import app.databinding.OnboardingOneBinding
import app.favorites.AppConfig
import app.fragments.SectionPreferenceFragment
import app.viewmodel.BaseNewsViewModel
import app.viewmodel.ListEvent
import app.viewmodel.NewsViewModel
import com.android.volley.NoConnectionError
import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.SectionIndexPreferenceActivity
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.SharedListStore
import com.eldera.quicktypes.FullEpsVideo1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ContentServer
import java.io.File

/** Section tabs (J3) and section preferences (J11) with the sample feeds of stubs/content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class, sdk = [35])
class SectionTabsTest {

    companion object {
        /**
         * The server is started once per class because every test reads the same sample feeds.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ContentServer.start(File(System.getProperty("stubserver.content", "stubs/content")))
        }
    }

    @Before
    fun animationsOff() {
        // As on a device with animations off: the loading skeleton's endless shimmer stands still.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /**
     * commitNow attaches the fragment synchronously, so its view model can be fetched right after.
     */
    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * ViewModelProvider(owner) hands back the fragment's stored instance each time, so the polled
     * object is the one the fragment updates. Each pass advances the main looper 100 ms and sleeps
     * 20 ms for background loads. After 15 s the current view model is returned anyway, and the
     * caller's assertions report the failure.
     */
    private fun <T : ViewModel> waitFor(owner: Fragment, type: Class<T>, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            val vm = ViewModelProvider(owner)[type]
            if (done(vm)) return vm
            Thread.sleep(20)
        }
        return ViewModelProvider(owner)[type]
    }

    /**
     * The int under NewsFragmentType chooses the section the tab loads, for example 1 for news and
     * 16 for photos in the tests below.
     */
    private fun newsTab(type: Int) = NewsFragment().apply {
        arguments = Bundle().apply { putInt("NewsFragmentType", type) }
    }

    @Test
    fun newsTabShowsHeadlineThenListing() {
        val fragment = newsTab(1)
        host(fragment)
        val vm = waitFor(fragment, NewsViewModel::class.java) { it.articles.value?.data != null }
        val items = vm.articles.value!!.data!!.items
        assertEquals("News headline", items[0].title)
        // Item 0 is the headline, and the listing follows it in feed order.
        assertTrue(items[0].isHeadline)
        assertEquals(listOf("news story 101", "news story 102", "news story 103"), items.drop(1).map { it.title })
    }

    @Test
    fun photosTabWalksBackFromMissingPageAndLoadsNextPageAtTheEnd() {
        val fragment = newsTab(16)
        host(fragment)
        // The tracker says 4, page 4 is missing (404): pages 3 and 2 fill the first screen.
        val vm = waitFor(fragment, BaseNewsViewModel::class.java) { (it.articles.value?.data?.items?.size ?: 0) >= 6 }
        assertEquals(6, vm.articles.value!!.data!!.items.size)
        // A lazy load appends the next page, taking the list from six items to nine and ending
        // with that page's last story.
        vm.load(ListEvent.LAZY)
        val next = waitFor(fragment, BaseNewsViewModel::class.java) { (it.articles.value?.data?.items?.size ?: 0) >= 9 }
        assertEquals("photo story 10", next.articles.value!!.data!!.items.last().title)
        // Page 1 was the last one: scrolling on keeps the nine items.
        vm.load(ListEvent.LAZY)
        // A false loading flag marks the end of a load that found no further page.
        val end = waitFor(fragment, BaseNewsViewModel::class.java) { it.loading.value == false }
        assertEquals(9, end.articles.value!!.data!!.items.size)
        // A pull to refresh while offline ends the loading and gives the offline state.
        vm.load(ListEvent.SWIPE_TO_REFRESH)
        // onError is called directly instead of waiting for a network failure, so the asserted
        // state is exactly what onError leaves after a refresh has started.
        vm.onError(NoConnectionError())
        assertEquals(false, vm.loading.value)
        assertNotNull(vm.articles.value!!.error)
    }

    @Test
    fun twentyFourOrasAndDigiPlayLeadWithTheFullEpisode() {
        // Each fragment gets its own activity and view model; both feeds are expected to lead with
        // their full episode and hold six items.
        for ((fragment, title) in listOf(TwentyFourHoursNewsFragment() to "24oras full episode",
                DigiPlayFragment() to "digiplay full episode")) {
            host(fragment)
            val vm = waitFor(fragment, BaseNewsViewModel::class.java) { it.articles.value?.data != null }
            val items = vm.articles.value!!.data!!.items
            assertEquals(title, items[0].title)
            assertEquals(6, items.size)
        }
    }

    @Test
    fun fullEpisodeWithoutSectionShowsAsHeadline() {
        // The feed may give the episode no section: its headline card then has no kicker.
        val episode = FullEpsVideo1(title = "24oras full episode", link = "video/777/24oras-full-episode",
                section = null).toContentDeclarationStruct()
        // The card is composed straight into an activity, with no list or fragment around it, and
        // one looper idle renders it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent { HeadlineCard(activity, episode) {} }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppStart.texts(activity.window.decorView).contains("24oras full episode"))
    }

    @Test
    fun tappingA24OrasOrDigiPlayItemOpensItsStory() {
        AppStart.online(ApplicationProvider.getApplicationContext())
        for ((fragment, title) in listOf(TwentyFourHoursNewsFragment() to "video_show_24oras story 302",
                DigiPlayFragment() to "digiplay story 302")) {
            val activity = host(fragment)
            waitFor(fragment, BaseNewsViewModel::class.java) { it.articles.value?.data != null }
            // The item may not be shown yet when the data arrives, so the tap is retried up to 100
            // times with 100 ms of looper time between tries.
            for (i in 0 until 100) {
                if (AppStart.tapText(fragment.requireView(), title)) break
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(20)
            }
            val details = shadowOf(activity).nextStartedActivity
            assertEquals(DetailsViewSectionActivity::class.java.name, details.component!!.className)
            // The intent carries the item's position in the shared list store under
            // content_position, so reading the item there ties the opened details to the tapped
            // story.
            assertEquals(title, SharedListStore.getInstance().items!![details.getIntExtra("content_position", -1)].title)
        }
    }

    @Test
    fun missingFeedGivesTheOfflineState() {
        val fragment = newsTab(5) // sports: no sample feed
        host(fragment)
        val vm = waitFor(fragment, NewsViewModel::class.java) { it.articles.value?.error != null }
        assertNotNull(vm.articles.value!!.error)
    }

    @Test
    fun turningASectionOffSavesItAndClosesThePreferences() {
        val controller = Robolectric.buildActivity(SectionIndexPreferenceActivity::class.java).setup()
        val activity = controller.get()
        // The preferences activity hosts this fragment in its content frame.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as SectionPreferenceFragment
        fragment.sectionToggle1!!.isChecked = false
        fragment.captionView!!.performClick()
        val prefs = activity.getSharedPreferences(AppConfig.PREFERENCES_NAME, Context.MODE_PRIVATE)
        // The key is the section's name and a missing key reads as true, so false can only come
        // from the save.
        assertFalse(prefs.getBoolean(AppConfig.sectionNames[1], true))
        assertTrue(activity.isFinishing)
    }
}
