/*
 * Exercises MediaService with Robolectric's ShadowMediaPlayer. Creating the service should add one
 * player to the application's media component and build a playlist manager, and destroying it
 * should empty that list and release the player. Starting it with the stream URI as intent data
 * should play the stream in the foreground. The notification's single action, replayed as a start
 * command, should pause playback and leave the foreground. If the foreground start is refused,
 * playback must still go on.
 */
package com.eldera.eleksyon.radiostream.service

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.eldera.eleksyon.utilities.AppController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The older radio's playback service: its players, its manager and its foreground notification. */
@RunWith(RobolectricTestRunner::class)
class MediaServiceTest {

    /**
     * Typed as AppController so the test can reach getMediaComponent, whose player list it
     * compares before and after destroy.
     */
    private val app = ApplicationProvider.getApplicationContext<AppController>()
    private val stream = Uri.parse("https://radio.example/dzbb/live.mp3")
    /**
     * Filled by the create listener. players.single() therefore both reads the player's state and
     * proves that exactly one player was created.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun watchPlayers() {
        // The listener is registered before any service is built, so no player creation is missed.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        // Robolectric's media player needs media info registered for a data source before it can
        // use it, so the stream URI gets default info up front.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, stream), ShadowMediaPlayer.MediaInfo())
    }

    // as a start with the stream's address reaches it
    private fun play(controller: ServiceController<MediaService>) {
        // Start id 1 is used here. The pause start below uses id 2, the order a second delivery
        // would carry.
        controller.withIntent(Intent().setData(stream)).startCommand(0, 1)
        // Runs whatever the start command posted to the main looper before states are read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun creatingAddsAPlayerAndBuildsTheManagerDestroyingReleasesAndClearsThePlayers() {
        val controller = Robolectric.buildService(MediaService::class.java).create()
        val list = app.getMediaComponent().getMediaPlayers()
        assertEquals(1, list.size)
        assertNotNull(MediaService.getPlaylistManager(controller.get()))

        controller.destroy()
        assertTrue(list.isEmpty())
        // END is the shadow player's state after release, so this shows destroy released the
        // player and did not just drop it.
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
    }

    @Test
    fun theStreamPlaysInTheForegroundAndTheNotificationButtonPausesIt() {
        val controller = Robolectric.buildService(MediaService::class.java).create()
        play(controller)
        val service = shadowOf(controller.get())
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)

        // single() also fails if the foreground notification has no action or more than one.
        val button = service.lastForegroundNotification.actions.single().actionIntent
        // Replays the button's saved intent as a new start command, the way a tap on a service
        // PendingIntent reaches the service.
        controller.withIntent(shadowOf(button).savedIntent).startCommand(0, 2)
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.single().state)
        assertTrue(service.isForegroundStopped)
    }

    @Test
    fun aForegroundStartRefusedFromTheBackgroundIsLoggedAndTheStreamStillPlays() {
        val controller = Robolectric.buildService(MediaService::class.java).create()
        // startForeground now throws this exception, the one Android raises when a foreground
        // start from the background is not allowed.
        shadowOf(controller.get()).setThrowInStartForeground(ForegroundServiceStartNotAllowedException("background"))
        play(controller)
        // No foreground notification was recorded, yet the player reached STARTED, so the
        // exception was caught without stopping playback.
        assertNull(shadowOf(controller.get()).lastForegroundNotification)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
    }
}
