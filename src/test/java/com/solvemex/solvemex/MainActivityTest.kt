/*
 * Drives MainActivity under Robolectric against the local server in TestApi, whose answers each
 * test can swap. Each test checks what the screen shows and which request paths it sent. A test
 * starts the activity with start(), clicks rows made by row(), and waits in awaitLoaded until the
 * status line leaves its loading text. The cases cover filter queries, sort order, an answer that
 * arrives late, playback, error texts, the television layout and the keep-screen-on flag.
 */
package com.solvemex.solvemex

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The names are deliberately out of order and include a blank one and ones that begin with
     * digits. Each stream_url has spaces around it.
     */
    private val channels = listOf("b", "12 TV", "A", "7 News", "", "100 Hits", "a2")
        .joinToString { """{"name": "$it", "stream_url": " http://tv.test/$it.m3u8 ", "country": "MX"}""" }
    /**
     * Held in a var so a test can change the channel answer before start or between taps. The
     * dispatcher reads it on every request.
     */
    private var channelAnswer = json("""{"ok": true, "data": {"items": [$channels]}}""")

    /**
     * Built but not created, so a test can set answers or configuration before start() runs setup.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val activity get() = controller.get()
    private val status get() = activity.findViewById<TextView>(R.id.tvStatus)
    private fun list(id: Int) = activity.findViewById<RecyclerView>(id)

    @Before
    fun serve() {
        // TestApi is one object shared by all tests, so the recorded paths and the router are
        // reset before each test.
        TestApi.paths.clear()
        // Routes on the path without its query, so every /channels call, filtered or not, gets
        // channelAnswer.
        TestApi.answer = {
            when (it.path.substringBefore("?")) {
                "/countries" -> json("""{"ok": true, "data": [{"id": 1, "name": "Mexico"}, {"id": 2, "name": "Spain"}]}""")
                "/categories" -> json("""{"ok": true, "data": [{"id": 10, "name": "News"}]}""")
                else -> channelAnswer
            }
        }
    }

    private fun start() {
        controller.setup()
        awaitLoaded(status)
    }

    /**
     * Returns the last requested path, which lets a test check exactly which query a click sent.
     */
    private fun tap(view: android.view.View): String {
        view.performClick()
        awaitLoaded(status)
        return TestApi.paths.last()
    }

    @Test
    fun startLoadsFiltersThenAllChannelsSorted() {
        start()
        assertEquals(listOf("Mexico", "Spain"), list(R.id.rvCountries).texts(R.id.txtRow))
        assertEquals(listOf("News"), list(R.id.rvCategories).texts(R.id.txtRow))
        // Countries load first, then categories, then channels with no id.
        assertEquals(listOf("/countries", "/categories", "/channels?page=1&per_page=300"), TestApi.paths)
        assertEquals("All Channels: 7", status.text.toString())
        // The expected order puts leading numbers by value (7, 12, 100), then letters ignoring
        // case, and the blank name last.
        assertEquals(listOf("7 News", "12 TV", "100 Hits", "A", "a2", "b", ""), list(R.id.rvChannels).texts(R.id.txtName))
        assertEquals("MX", list(R.id.rvChannels).row(0).findViewById<TextView>(R.id.txtMeta).text.toString())
        assertEquals(3, (list(R.id.rvChannels).layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun countrySendsOnlyItsId() {
        start()
        // Row 1 is Spain, whose id is 2.
        assertEquals("/channels?country_id=2&page=1&per_page=300", tap(list(R.id.rvCountries).row(1)))
        assertEquals("Country Channels: 7", status.text.toString())
    }

    @Test
    fun categorySendsOnlyItsIdAfterACountry() {
        start()
        tap(list(R.id.rvCountries).row(0))
        // A category after a country sends only category_id, so the two filters do not combine.
        assertEquals("/channels?category_id=10&page=1&per_page=300", tap(list(R.id.rvCategories).row(0)))
        assertEquals("Category Channels: 7", status.text.toString())
    }

    @Test
    fun allChannelsSendsNoIdAndTakesFocusOnHover() {
        start()
        val all = activity.findViewById<TextView>(R.id.tvAllChannels)
        tap(list(R.id.rvCountries).row(0))
        assertEquals("/channels?page=1&per_page=300", tap(all))
        assertEquals("All Channels: 7", status.text.toString())

        // The grid is made focusable in touch mode so it can take focus from tvAllChannels. A
        // hover-enter event on tvAllChannels must then pull focus back.
        list(R.id.rvChannels).apply { isFocusableInTouchMode = true }.requestFocus()
        assertFalse(all.isFocused)
        all.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_ENTER, 0f, 0f, 0))
        assertTrue(all.isFocused)
    }

    @Test
    fun anEarlierFilterAnsweringLateIsNotShown() {
        start()
        // The country click is not awaited, so the All Channels request is sent and answered while
        // the country answer is still held back.
        val late = json("""{"ok": true, "data": {"items": [{"name": "Late"}]}}""").setHeadersDelay(300, TimeUnit.MILLISECONDS)
        val serve = TestApi.answer
        TestApi.answer = { if ("country_id" in it.path) late else serve(it) }
        list(R.id.rvCountries).row(0).performClick()
        tap(activity.findViewById(R.id.tvAllChannels))
        // 600 ms outlasts the 300 ms delay, and idling the looper then runs whatever the activity
        // does with the late answer.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("All Channels: 7", status.text.toString())
        assertEquals(7, list(R.id.rvChannels).adapter!!.itemCount)
    }

    @Test
    fun channelTapPlaysItsTrimmedUrl() {
        start()
        list(R.id.rvChannels).row(0).performClick()
        // The intent MainActivity passed to startActivity; it is then fed to PlayerActivity so the
        // player reads the same extras.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)

        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        assertEquals("7 News", player.title)
        val video = shadowOf(player.findViewById<VideoView>(R.id.playerView))
        // The surrounding spaces are trimmed, while the space inside the name stays.
        assertEquals("http://tv.test/7 News.m3u8", video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }

    @Test
    fun channelWithBlankUrlOpensNothing() {
        // One URL is only spaces and the other is absent; both must count as missing.
        channelAnswer = json("""{"ok": true, "data": {"items": [{"name": "Dark", "stream_url": "  "}, {"name": "Gone"}]}}""")
        start()
        list(R.id.rvChannels).row(0).performClick()
        assertEquals("Stream URL missing for: Dark", status.text.toString())
        list(R.id.rvChannels).row(1).performClick()
        assertEquals("Stream URL missing for: Gone", status.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun failuresShowTheirErrorAndEmptyTheGrid() {
        start()
        channelAnswer = json("""{"ok": false, "error": "unknown country_id: 2"}""")
        tap(list(R.id.rvCountries).row(1))
        assertEquals("API Error: unknown country_id: 2", status.text.toString())
        assertEquals(0, list(R.id.rvChannels).adapter!!.itemCount)

        channelAnswer = json("""{"ok": true, "data": {"items": [$channels]}}""")
        tap(activity.findViewById(R.id.tvAllChannels))
        // An empty body with code 500 makes Retrofit throw an HttpException whose message begins
        // "HTTP 500".
        channelAnswer = json("").setResponseCode(500)
        tap(list(R.id.rvCountries).row(0))
        assertTrue(status.text.startsWith("Error loading channels: HTTP 500"))
        assertEquals(0, list(R.id.rvChannels).adapter!!.itemCount)
    }

    @Test
    fun failingFiltersLoadNoChannels() {
        // Every request fails, so only /countries is asked for: a filter failure stops categories
        // and channels from loading.
        TestApi.answer = { json("").setResponseCode(500) }
        start()
        assertTrue(status.text.startsWith("Error loading filters: HTTP 500"))
        assertEquals(listOf("/countries"), TestApi.paths)
    }

    @Test
    @Config(qualifiers = "television")
    fun televisionShowsFiveColumnsOfFocusableCards() {
        start()
        assertEquals(5, (list(R.id.rvChannels).layoutManager as GridLayoutManager).spanCount)
        val card = list(R.id.rvChannels).row(0)
        assertTrue(card.isFocusable)
        val plain = (card.background.current as ColorDrawable).color
        // The background is a state list, so setting state_focused switches its current drawable
        // to another color.
        card.background.state = intArrayOf(android.R.attr.state_focused)
        assertTrue(plain != (card.background.current as ColorDrawable).color)
    }

    @Test
    fun screenStaysOnUntilDestroyed() {
        start()
        // The flags are read through a lambda so they are fetched again after destroy.
        val flags = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }
        assertTrue(flags() != 0)
        controller.pause().stop().destroy()
        assertEquals(0, flags())
    }
}
