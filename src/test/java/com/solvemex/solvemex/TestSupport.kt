package com.solvemex.solvemex

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/** The channel API served on this machine for the tests; ApiClient reads its URL once. */
object TestApi {
    val paths = CopyOnWriteArrayList<String>()
    var answer: (RecordedRequest) -> MockResponse = { MockResponse().setResponseCode(404) }

    init {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path
                return answer(request)
            }
        }
        server.start()
        System.setProperty("solvemex.api.url", server.url("/").toString())
    }
}

fun json(body: String) = MockResponse().setBody(body)

/** Runs the main looper until the status line no longer says that something is loading. */
fun awaitLoaded(status: TextView) {
    val end = System.currentTimeMillis() + 10_000
    while (status.text.isEmpty() || status.text.endsWith("...")) {
        check(System.currentTimeMillis() < end) { "still ${status.text}" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Row [i] of the list, made and bound by its adapter as RecyclerView would. */
fun RecyclerView.row(i: Int): View {
    @Suppress("UNCHECKED_CAST")
    val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return rows.createViewHolder(this, rows.getItemViewType(i)).also { rows.bindViewHolder(it, i) }.itemView
}

fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }
