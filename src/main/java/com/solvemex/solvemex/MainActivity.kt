/*
 * Shows a browser of TV channels: it loads the country and category filter lists from the API,
 * then fills a grid with channels for the chosen country, the chosen category, or no filter, and
 * opens PlayerActivity for a tapped channel. onCreate binds the views, and setupUI wires adapter
 * callbacks that set mode and the selected ids before calling loadChannels. loadFiltersAndDefault
 * fills both filter lists, then starts the unfiltered load. loadChannels cancels any earlier load,
 * orders results with buildSortKey and updates tvStatus and the grid. Network calls run on
 * Dispatchers.IO, while view updates run inside lifecycleScope.
 */
package com.solvemex.solvemex

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvemex.solvemex.data.ApiClient
import com.solvemex.solvemex.data.Category
import com.solvemex.solvemex.data.ChannelItem
import com.solvemex.solvemex.data.Country
import com.solvemex.solvemex.ui.ChannelAdapter
import com.solvemex.solvemex.ui.SimpleTextAdapter
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity() {

    private lateinit var rvCountries: RecyclerView
    private lateinit var rvCategories: RecyclerView
    private lateinit var rvChannels: RecyclerView
    private lateinit var tvStatus: TextView
    private lateinit var tvAllChannels: TextView

    private lateinit var countriesAdapter: SimpleTextAdapter<Country>
    private lateinit var categoriesAdapter: SimpleTextAdapter<Category>
    private lateinit var channelAdapter: ChannelAdapter

    private enum class Mode { COUNTRY, CATEGORY, ALL }
    /**
     * Decides which selected id loadChannels sends: COUNTRY sends only the country, CATEGORY only
     * the category, ALL neither.
     */
    private var mode: Mode = Mode.ALL

    private var selectedCountryId: Int? = null
    private var selectedCategoryId: Int? = null
    /**
     * The running channel load, kept so the next call to loadChannels can cancel it.
     */
    private var channelsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Keeps the display awake while this screen exists, and onDestroy clears the flag again.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        rvCountries = findViewById(R.id.rvCountries)
        rvCategories = findViewById(R.id.rvCategories)
        rvChannels = findViewById(R.id.rvChannels)
        tvStatus = findViewById(R.id.tvStatus)
        tvAllChannels = findViewById(R.id.tvAllChannels)

        setupUI()
        loadFiltersAndDefault()
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun isTvDevice(): Boolean {
        // Masking drops the night-mode bits of uiMode, so only the device type is compared.
        val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
        return uiMode == Configuration.UI_MODE_TYPE_TELEVISION
    }

    private fun setupUI() {
        // Categories
        categoriesAdapter = SimpleTextAdapter(
            getName = { it.name.orEmpty() }
        ) { cat ->
            mode = Mode.CATEGORY
            selectedCategoryId = cat.id
            // Clearing the country keeps one filter at a time, though loadChannels also ignores it
            // outside COUNTRY mode.
            selectedCountryId = null
            tvStatus.text = "Category Channels: loading..."
            loadChannels()
        }
        rvCategories.layoutManager = LinearLayoutManager(this)
        rvCategories.adapter = categoriesAdapter

        // Countries
        countriesAdapter = SimpleTextAdapter(
            getName = { it.name.orEmpty() }
        ) { c ->
            mode = Mode.COUNTRY
            selectedCountryId = c.id
            selectedCategoryId = null
            tvStatus.text = "Country Channels: loading..."
            loadChannels()
        }
        rvCountries.layoutManager = LinearLayoutManager(this)
        rvCountries.adapter = countriesAdapter

        // All Channels button + hover -> focus
        tvAllChannels.setOnClickListener {
            mode = Mode.ALL
            selectedCountryId = null
            selectedCategoryId = null
            tvStatus.text = "All Channels: loading..."
            loadChannels()
        }
        tvAllChannels.isFocusable = true
        tvAllChannels.isFocusableInTouchMode = true
        // Moving focus on hover enter lets a pointer highlight the button the way a remote would,
        // and returning false leaves the event to other handlers.
        tvAllChannels.setOnHoverListener { v, e ->
            if (e.action == MotionEvent.ACTION_HOVER_ENTER) v.requestFocus()
            false
        }

        // Channels RV: TV = 5 columns else 3
        val spanCount = if (isTvDevice()) 5 else 3
        // The same isTvDevice check also picks the card style in ChannelAdapter below.
        rvChannels.layoutManager = GridLayoutManager(this, spanCount)

        channelAdapter = ChannelAdapter(isTv = isTvDevice()) { ch ->
            val url = ch.streamUrl?.trim().orEmpty()
            // A null, empty or whitespace-only URL leaves the screen in place and names the
            // channel in the status line instead.
            if (url.isBlank()) {
                tvStatus.text = "Stream URL missing for: ${ch.name.orEmpty()}"
                return@ChannelAdapter
            }

            // PlayerActivity gets the channel under the extra keys "title" and "url".
            val intent = Intent(this, PlayerActivity::class.java).apply {
                putExtra("title", ch.name.orEmpty())
                putExtra("url", url)
            }
            startActivity(intent)
        }
        rvChannels.adapter = channelAdapter
    }

    private fun loadFiltersAndDefault() {
        lifecycleScope.launch {
            try {
                tvStatus.text = "Loading filters..."

                // Countries and then categories are fetched in turn, and null data becomes an
                // empty list. If either call throws, neither list is submitted, no channels load,
                // and the status shows the error.
                val countries = withContext(Dispatchers.IO) {
                    ApiClient.apiService.getCountries().data ?: emptyList()
                }
                val categories = withContext(Dispatchers.IO) {
                    ApiClient.apiService.getCategories().data ?: emptyList()
                }

                countriesAdapter.submitList(countries)
                categoriesAdapter.submitList(categories)

                // Default: All Channels load
                mode = Mode.ALL
                tvStatus.text = "All Channels: loading..."
                loadChannels()

            } catch (e: Exception) {
                tvStatus.text = "Error loading filters: ${e.message ?: "unknown"}"
            }
        }
    }

    private fun loadChannels() {
        // A newer load cancels the one still running, so an earlier filter's answer is never shown.
        channelsJob?.cancel()
        channelsJob = lifecycleScope.launch {
            try {
                // The filter is read from mode when the load starts, so a later tap changes only
                // the next load.
                val country = if (mode == Mode.COUNTRY) selectedCountryId else null
                val category = if (mode == Mode.CATEGORY) selectedCategoryId else null

                // Only page 1 is asked for, so at most 300 channels are shown for any filter.
                val resp = withContext(Dispatchers.IO) {
                    ApiClient.apiService.getChannels(
                        country_id = country,
                        category_id = category,
                        page = 1,
                        per_page = 300
                    )
                }

                // A response that reports failure empties the grid, so channels from the previous
                // filter do not stay visible under the error.
                if (!resp.ok) {
                    tvStatus.text = "API Error: ${resp.error ?: "unknown"}"
                    channelAdapter.submitList(emptyList())
                    return@launch
                }

                val items = resp.data?.items ?: emptyList()

                // A..Z, with names that start with a number first
                val sorted = items.sortedWith(compareBy<ChannelItem> { buildSortKey(it.name) })

                val label = when (mode) {
                    Mode.ALL -> "All Channels: ${sorted.size}"
                    Mode.CATEGORY -> "Category Channels: ${sorted.size}"
                    Mode.COUNTRY -> "Country Channels: ${sorted.size}"
                }
                tvStatus.text = label
                channelAdapter.submitList(sorted)

            } catch (e: Exception) {
                // Cancellation is rethrown, so a load replaced by a newer one neither shows an
                // error nor clears the grid that the newer load fills.
                if (e is CancellationException) throw e
                tvStatus.text = "Error loading channels: ${e.message ?: "unknown"}"
                channelAdapter.submitList(emptyList())
            }
        }
    }

    /**
     * Builds a string key for ordering by name. Names that start with digits get a "0_" prefix and
     * their leading number padded to five places, and all other names get "1_". For example, "2
     * Kids" gives "0_00002_2 kids", which comes before "12 News" as "0_00012_12 news", and both
     * come before "BBC" as "1_bbc".
     */
    private fun buildSortKey(nameRaw: String?): String {
        val name = (nameRaw ?: "").trim()
        // "zzzz" sorts after every "0_" and "1_" key, so channels with blank names go last.
        if (name.isEmpty()) return "zzzz"

        val first = name.first()
        return if (first.isDigit()) {
            val digits = name.takeWhile { it.isDigit() }
            // A run of digits too long for an Int turns into 0 and sorts as number zero.
            val n = digits.toIntOrNull() ?: 0
            "0_${String.format("%05d", n)}_${name.lowercase(Locale.US)}"
        } else {
            "1_${name.lowercase(Locale.US)}"
        }
    }
}
