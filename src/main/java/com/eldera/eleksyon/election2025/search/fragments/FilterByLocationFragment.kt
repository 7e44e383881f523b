/*
 * Runs a four-level location picker (region, province, city, barangay) in which each spinner's
 * choices are fetched over the network from the choice above it, and the final choice is packed
 * into a BulletText for filterListener. onViewCreated binds the views, builds one adapter per
 * spinner, wires the selection listeners and starts the region load. Selecting an item clears and
 * disables every lower spinner, then loads the next level using the parent names that the adapters
 * recorded in their selected fields. Each adapter keeps its own items list with index 0 reserved
 * for a label or "Loading...", and a matching load callback rebuilds that list from one JSON
 * array. When offline, a load starts a polling thread that retries once connectivity returns.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import analytics2.AnalyticsFragment
import app.candidate.BulletText
import app.election.fetch.DefaultRegionFetcher
import app.election.fetch.LoadCallback
import app.election.fetch.LocationDataLoader
import app.election.fetch.RegionFetcher
import app.election.fetch.RegionProvinceFetcher
import app.extras.ResultCallback2
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.NetworkChecker
import org.json.JSONArray
import org.json.JSONObject

class FilterByLocationFragment : AnalyticsFragment() {
    /**
     * Receives the BulletText built by onFilterClicked; when null, a filter click still sends the
     * analytics event but delivers no result.
     */
    var filterListener: ResultCallback2? = null

    /**
     * These views are assigned only in onViewCreated, so any public method here used before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var regionSpinner: Spinner
    lateinit var provinceSpinner: Spinner
    lateinit var citySpinner: Spinner
    lateinit var barangaySpinner: Spinner
    lateinit var filterButton: View
    lateinit var resetButton: View

    override val screenName: String get() {
        return ""
    }

    /**
     * Replaced with fresh instances on every onViewCreated; the offline polling threads compare
     * these fields by identity to notice that the view was rebuilt.
     */
    lateinit var regionSpinnerAdapter: RegionSpinnerAdapter
    lateinit var provinceSpinnerAdapter: ProvinceSpinnerAdapter
    lateinit var citySpinnerAdapter: CitySpinnerAdapter
    lateinit var brgySpinnerAdapter: BarangaySpinnerAdapter

    /**
     * Used when the city changes: only the barangay list goes back to its single default label.
     */
    fun clearBarangayAdapter() {
        brgySpinnerAdapter.clear()
    }

    fun clearCityAndBarangayAdapters() {
        citySpinnerAdapter.clear()
        brgySpinnerAdapter.clear()
    }

    /**
     * Used when the region changes. These clear calls reach the overrides below, which swap in a
     * one-item list holding the default label, not ArrayAdapter's own storage.
     */
    fun clearAllLowerAdapters() {
        provinceSpinnerAdapter.clear()
        citySpinnerAdapter.clear()
        brgySpinnerAdapter.clear()
    }

    /**
     * Lets callers run the filter from outside; performClick runs onFilterClicked directly, and
     * the return value reports whether it ran.
     */
    fun clickFilterIfEnabled(): Boolean {
        return if (filterButton.isEnabled) {
            filterButton.performClick()
            true
        } else {
            false
        }
    }

    /**
     * Moving the region back to 0 makes the region listener clear and disable every lower spinner
     * and the filter button. Spinner reports only changed selections, so this relies on a region
     * being chosen, which holds whenever reset was enabled by the province listener.
     */
    private fun onResetClicked(view : View) {
        regionSpinner.setSelection(0)
        resetButton.isEnabled = false
    }

    /**
     * Position 0 in every spinner is the label or "Loading...", so only positions above 0 count as
     * a choice. Region goes to detail, province to note, city to label and barangay to footer. The
     * analytics label joins the matching *Value properties with "/"; for example positions 3, 2,
     * 0, 0 give detailValue + "/" + noteValue.
     */
    private fun onFilterClicked(view: View) {

        val regionPos = regionSpinner.selectedItemPosition
        val provincePos = provinceSpinner.selectedItemPosition
        val cityPos = citySpinner.selectedItemPosition
        val barangayPos = barangaySpinner.selectedItemPosition

        val bulletText = BulletText()
        val strBuilder = StringBuilder()

        if (regionPos > 0) {
            bulletText.detail = regionSpinner.adapter.getItem(regionPos) as String
            strBuilder.append(bulletText.detailValue)
        }

        if (provincePos > 0) {
            bulletText.note = provinceSpinner.adapter.getItem(provincePos) as String
            strBuilder.append("/${bulletText.noteValue}")
        }

        if (cityPos > 0) {
            bulletText.label = citySpinner.adapter.getItem(cityPos) as String
            strBuilder.append("/${bulletText.labelValue}")
        }

        if (barangayPos > 0) {
            bulletText.footer = barangaySpinner.adapter.getItem(barangayPos) as String
            strBuilder.append("/${bulletText.footerValue}")
        }

        trackEvent("Filter by Location", "searched", strBuilder.toString())

        filterListener?.onResult(bulletText)
    }

    /**
     * Keeps its list in items rather than in ArrayAdapter's storage; getCount, getItem and getView
     * all read items, so contents change only by replacing items and calling notifyDataSetChanged.
     */
    inner class RegionSpinnerAdapter(context : Context, resource: Int) : ArrayAdapter<String>(context, resource) {
        /**
         * Uses requireContext(), so it can be built only while the fragment is attached, as it is
         * in onViewCreated.
         */
        constructor() : this(requireContext(), R.layout.simple_spinner_text_view)

        val defaultLabel = "Select your region"
        var items = mutableListOf(defaultLabel)

        override fun getCount(): Int {
            return items.size
        }

        /**
         * Returns null past the end instead of throwing; with count 1, position 3 gives null.
         */
        override fun getItem(position: Int): String? {
            if (position >= count) {
                return null
            }
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.simple_spinner_text_view, parent, false) as TextView

            view.text = getItem(position)

            return view
        }

        /**
         * "Loading..." sits at position 0, so the region listener treats it as no choice while the
         * fetch runs.
         */
        fun loadRegions() {
            items = mutableListOf("Loading...")
            this.notifyDataSetChanged()
            val networkChecker = NetworkChecker(this.context)
            if (!networkChecker.isConnected()) {
                val fragment = this@FilterByLocationFragment
                val adapter = this
                // While offline, a background thread polls connectivity once a second and then
                // reruns this load on the UI thread, leaving "Loading..." shown meanwhile. The
                // polling also ends on an interrupt, once the fragment is detached, or once its
                // view has been rebuilt with a new adapter.
                // If the fragment has no activity by then, the retry is dropped.
                Thread(Runnable {
                    while (!networkChecker.isConnected()) {
                        if (!fragment.isAdded || fragment.regionSpinnerAdapter !== adapter) {
                            return@Runnable
                        }
                        try {
                            Thread.sleep(1000)
                        } catch (e: InterruptedException) {
                            return@Runnable
                        }
                    }

                    // The retry checks connectivity again; if the connection dropped meanwhile, it
                    // starts another polling thread.
                    fragment.activity?.runOnUiThread {
                        run {
                            adapter.loadRegions()
                        }
                    }
                })
                    .start()
                return
            }
            // The fetched JSON is read from loader.result inside
            // RegionSpinnerLoadCallback.onSuccess; on error the list stays at "Loading...".
            val loader = DefaultRegionFetcher(requireContext())
            loader.execute(RegionSpinnerLoadCallback(loader, this))
        }
    }

    /**
     * selectedRegion records the region this list was loaded for, and the province listener passes
     * it on to the city load. pendingLoader holds the newest fetcher so replies from older ones
     * are ignored.
     */
    inner class ProvinceSpinnerAdapter(context: Context, resource: Int) : ArrayAdapter<String>(context, resource) {
        constructor() : this(requireContext(), R.layout.simple_spinner_text_view)

        val defaultLabel = "Select your province"
        var items = mutableListOf(defaultLabel)
        var selectedRegion : String? = null
        var pendingLoader : RegionFetcher? = null

        /**
         * Resets only the visible list; selectedRegion and pendingLoader keep their values.
         */
        override fun clear() {
            this.items = mutableListOf(this.defaultLabel)
            this.notifyDataSetChanged()
        }

        override fun getItem(position: Int): String? {
            if (position >= count) {
                return null
            }
            return items[position]
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.simple_spinner_text_view, parent, false) as TextView

            view.text = getItem(position)

            return view
        }

        /**
         * The region is stored before the connectivity check, so the offline retry and later city
         * loads both see it.
         */
        fun loadByRegion(region: String) {
            this.items = mutableListOf("Loading...")
            this.notifyDataSetChanged()
            this.selectedRegion = region
            val networkChecker = NetworkChecker(this.context)
            if (!networkChecker.isConnected()) {
                val fragment = this@FilterByLocationFragment
                val adapter = this
                // Polls in the same way as the region adapter, stopping once
                // provinceSpinnerAdapter no longer refers to this adapter.
                Thread(Runnable {
                    while (!networkChecker.isConnected()) {
                        if (!fragment.isAdded || fragment.provinceSpinnerAdapter !== adapter) {
                            return@Runnable
                        }
                        try {
                            Thread.sleep(1000)
                        } catch (e: InterruptedException) {
                            return@Runnable
                        }
                    }

                    fragment.activity?.runOnUiThread {
                        run {
                            adapter.loadByRegion(region)
                        }
                    }
                })
                    .start()
                return
            }
            val loader = RegionFetcher(requireContext(), region)
            // Stored before execute: ProvinceSpinnerLoadCallback applies a reply only if its
            // loader is still the one stored here.
            pendingLoader = loader
            loader.execute(ProvinceSpinnerLoadCallback(loader, this))
        }
    }

    /**
     * Records region and province for each load; the barangay load takes the province from
     * selectedProvince here and the region from the province adapter.
     */
    inner class CitySpinnerAdapter(context: Context, resource: Int) : ArrayAdapter<String>(context, resource) {
        constructor() : this(requireContext(), R.layout.simple_spinner_text_view)

        val defaultLabel = "Select your city/municipality"
        var items = mutableListOf(defaultLabel)
        var selectedRegion : String? = null
        var selectedProvince : String? = null

        override fun clear() {
            this.items = mutableListOf(this.defaultLabel)
            this.notifyDataSetChanged()
        }

        override fun getItem(position: Int): String? {
            if (position >= count) {
                return null
            }
            return items[position]
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.simple_spinner_text_view, parent, false) as TextView

            view.text = getItem(position)

            return view
        }

        /**
         * Follows the same order as loadByRegion: show "Loading...", record the parents, then
         * either fetch or start polling.
         */
        fun loadByRegionAndProvince(region: String, province: String) {
            items = mutableListOf("Loading...")
            notifyDataSetChanged()
            selectedRegion = region
            selectedProvince = province
            val networkChecker = NetworkChecker(this.context)
            if (!networkChecker.isConnected()) {
                val fragment = this@FilterByLocationFragment
                val adapter = this
                Thread(
                    Runnable {
                        while (!networkChecker.isConnected()) {
                            // Stops polling once citySpinnerAdapter points to a newer adapter or
                            // the fragment is detached.
                            if (!fragment.isAdded || fragment.citySpinnerAdapter !== adapter) {
                                return@Runnable
                            }
                            try {
                                Thread.sleep(1000)
                            } catch (e: InterruptedException) {
                                return@Runnable
                            }
                        }

                        fragment.activity?.runOnUiThread {
                            run {
                                adapter.loadByRegionAndProvince(region, province)
                            }
                        }
                    }
                ).start()
                return
            }
            val loader = RegionProvinceFetcher(requireContext(), region, province)
            loader.execute(CitySpinnerLoadCallback(loader, this))
        }
    }

    /**
     * No selection listener is attached to the barangay spinner; its position is read only when
     * the filter is clicked.
     */
    inner class BarangaySpinnerAdapter(context: Context, resource: Int) : ArrayAdapter<String>(context, resource) {
        constructor() : this(requireContext(), R.layout.simple_spinner_text_view)

        val defaultLabel = "Select by Baranggay"
        var items = mutableListOf(defaultLabel)
        var selectedRegion : String? = null
        var selectedProvince : String? = null
        var selectedCity : String? = null

        override fun clear() {
            this.items = mutableListOf(this.defaultLabel)
            this.notifyDataSetChanged()
        }

        override fun getItem(position: Int): String? {
            if (position >= count) {
                return null
            }
            return items[position]
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.simple_spinner_text_view, parent, false) as TextView

            view.text = getItem(position)

            return view
        }

        /**
         * The three parent names are stored before the connectivity check, so an offline retry
         * reruns the load with the same arguments.
         */
        fun loadByRegionAndProvinceAndCity(region: String, province: String, city: String) {
            items = mutableListOf("Loading...")
            notifyDataSetChanged()
            selectedRegion = region
            selectedProvince = province
            selectedCity = city
            val networkChecker = NetworkChecker(this.context)
            if (!networkChecker.isConnected()) {
                val fragment = this@FilterByLocationFragment
                val adapter = this
                Thread(Runnable {
                    while (!networkChecker.isConnected()) {
                        if (!fragment.isAdded || fragment.brgySpinnerAdapter !== adapter) {
                            return@Runnable
                        }
                        try {
                            Thread.sleep(1000)
                        } catch (e: InterruptedException) {
                            return@Runnable
                        }
                    }

                    fragment.activity?.runOnUiThread {
                        run {
                            adapter.loadByRegionAndProvinceAndCity(region, province, city)
                        }
                    }
                })
                    .start()
                return
            }
            // The reply arrives in BarangaySpinnerLoadCallback, which reads the "BARANGAY" array.
            val loader = LocationDataLoader(requireContext(), region, province, city)
            loader.execute(BarangaySpinnerLoadCallback(loader, this))
        }
    }

    /**
     * onError only logs, so after a failed fetch the spinner keeps showing "Loading..." at
     * position 0 and nothing can be picked.
     */
    private class RegionSpinnerLoadCallback(private val loader: DefaultRegionFetcher, private val adapter: RegionSpinnerAdapter) : LoadCallback {
        override fun onError(e: Exception) {
            AppLog.error(RegionSpinnerLoadCallback::class.java.name,  e.message ?: "An error occurred")
        }

        override fun onStart() {

        }

        /**
         * A null result returns early and leaves "Loading..." in place. Otherwise the list is
         * rebuilt as the default label followed by each entry of the "REGION" array;
         * {"REGION":["A","B"]} gives ["Select your region","A","B"].
         */
        override fun onSuccess() {
            val result = loader.result ?: return
            try {
                // A non-JSONObject result fails this cast, and a missing "REGION" key makes
                // JSONObject.get throw; both land in the catch, which leaves only the default
                // label.
                val json = result as JSONObject
                adapter.items = mutableListOf(adapter.defaultLabel)
                val array = json["REGION"]
                // A value under "REGION" that is not an array leaves just the default label,
                // without an error.
                if (array is JSONArray) {
                    for (i in 0 until array.length()) {
                        val region = array.getString(i)
                        adapter.items.add(region)
                    }
                }
            } catch (ex: Exception) {
                adapter.items = mutableListOf(adapter.defaultLabel)
                AppLog.error(RegionSpinnerLoadCallback::class.java.name, ex.message)
            }
            // Runs on both the success and the catch path, so the spinner always redraws after a
            // reply.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Identical to the region callback except for the "PROVINCE" key and the stale-reply check.
     */
    private class ProvinceSpinnerLoadCallback(private val loader: RegionFetcher, private val adapter: ProvinceSpinnerAdapter) : LoadCallback {
        override fun onError(e: Exception) {
            AppLog.error(ProvinceSpinnerLoadCallback::class.java.name,  e.message ?: "An error occurred")
        }

        override fun onStart() {

        }

        override fun onSuccess() {
            // If region A and then region B are chosen quickly, pendingLoader is B's fetcher, so
            // A's later reply returns here without touching the list.
            if (adapter.pendingLoader !== loader) return
            val result = loader.result ?: return
            try {
                val json = result as JSONObject
                adapter.items = mutableListOf(adapter.defaultLabel)
                val array = json["PROVINCE"]
                if (array is JSONArray) {
                    for (i in 0 until array.length()) {
                        val region = array.getString(i)
                        adapter.items.add(region)
                    }
                }
            } catch (ex: Exception) {
                adapter.items = mutableListOf(adapter.defaultLabel)
                AppLog.error(ProvinceSpinnerLoadCallback::class.java.name, ex.message)
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds the city list from the "MUNICIPALITY" array, with the same fallback to the default
     * label on a bad result.
     */
    private class CitySpinnerLoadCallback(private val loader: RegionProvinceFetcher, private val adapter: CitySpinnerAdapter) : LoadCallback {
        override fun onError(e: Exception) {
            AppLog.error(CitySpinnerLoadCallback::class.java.name,  e.message ?: "An error occurred")
        }

        override fun onStart() {

        }

        /**
         * Unlike the province callback, every non-null reply replaces the list, whichever load
         * started it.
         */
        override fun onSuccess() {
            val result = loader.result ?: return
            try {
                val json = result as JSONObject
                adapter.items = mutableListOf(adapter.defaultLabel)
                val array = json["MUNICIPALITY"]
                if (array is JSONArray) {
                    for (i in 0 until array.length()) {
                        val city = array.getString(i)
                        adapter.items.add(city)
                    }
                }
            } catch (ex: Exception) {
                adapter.items = mutableListOf(adapter.defaultLabel)
                AppLog.error(CitySpinnerLoadCallback::class.java.name, ex.message)
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds the barangay list from the "BARANGAY" array; a failure leaves only "Select by
     * Baranggay".
     */
    private class BarangaySpinnerLoadCallback(private val loader: LocationDataLoader, private val adapter: BarangaySpinnerAdapter) : LoadCallback {
        override fun onError(e: Exception) {
            AppLog.error(BarangaySpinnerLoadCallback::class.java.name,  e.message ?: "An error occurred")
        }

        override fun onStart() {

        }

        override fun onSuccess() {
            val result = loader.result ?: return
            try {
                val json = result as JSONObject
                adapter.items = mutableListOf(adapter.defaultLabel)
                val array = json["BARANGAY"]
                if (array is JSONArray) {
                    for (i in 0 until array.length()) {
                        val barangay = array.getString(i)
                        adapter.items.add(barangay)
                    }
                }
            } catch (ex: Exception) {
                adapter.items = mutableListOf(adapter.defaultLabel)
                AppLog.error(BarangaySpinnerLoadCallback::class.java.name, ex.message)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; views and adapters are bound in onViewCreated once the view
        // exists.
        return inflater.inflate(R.layout.fragment_filter_by_location, container, false)
    }

    /**
     * Order matters: views are bound before adapters are attached, adapters are built while the
     * fragment is attached, and listeners are set before loadRegions so that region choices are
     * handled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        regionSpinner = view.findViewById(R.id.region_spinner)
        provinceSpinner = view.findViewById(R.id.province_spinner)
        citySpinner = view.findViewById(R.id.city_spinner)
        barangaySpinner = view.findViewById(R.id.barangay_spinner)
        filterButton = view.findViewById(R.id.filter_button)
        resetButton = view.findViewById(R.id.reset_filter_button)

        resetButton.setOnClickListener(this::onResetClicked)
        filterButton.setOnClickListener(this::onFilterClicked)


        // New adapters on each view creation make any polling thread tied to the previous adapters
        // stop on its next check.
        regionSpinnerAdapter = RegionSpinnerAdapter()
        provinceSpinnerAdapter = ProvinceSpinnerAdapter()
        citySpinnerAdapter = CitySpinnerAdapter()
        brgySpinnerAdapter = BarangaySpinnerAdapter()

        regionSpinner.adapter = regionSpinnerAdapter
        provinceSpinner.adapter = provinceSpinnerAdapter
        citySpinner.adapter = citySpinnerAdapter
        barangaySpinner.adapter = brgySpinnerAdapter

        // Any region selection, including position 0, disables both buttons and all lower spinners
        // and clears their lists. Only a real region starts the province load and re-enables the
        // province spinner, which first shows "Loading...".
        regionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                filterButton.isEnabled = false
                resetButton.isEnabled = false
                clearAllLowerAdapters()
                provinceSpinner.isEnabled = false
                citySpinner.isEnabled = false
                barangaySpinner.isEnabled = false

                if (position > 0) {
                    // getItem returns Any?, so a null item falls back to "" before the cast, and
                    // the load then runs for an empty region name.
                    provinceSpinnerAdapter.loadByRegion((parent?.adapter?.getItem(position) ?: "") as String)
                    provinceSpinner.isEnabled = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // The filter is enabled only once a province is chosen, so a region alone cannot be
        // filtered. The region comes from provinceSpinnerAdapter.selectedRegion, the region this
        // province list was fetched for, not from the region spinner's current position.
        provinceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                filterButton.isEnabled = false
                if (position != 0 ) {
                    resetButton.isEnabled = true
                }
                clearCityAndBarangayAdapters()
                citySpinner.isEnabled = false
                barangaySpinner.isEnabled = false

                if (position > 0) {
                    citySpinnerAdapter.loadByRegionAndProvince(provinceSpinnerAdapter.selectedRegion ?: "", (parent?.adapter?.getItem(position) ?: "") as String)
                    citySpinner.isEnabled = true
                    filterButton.isEnabled = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Leaves both buttons as they are; a city change only reloads barangays. The region and
        // province come from the adapters that produced the lists above, so the three names match
        // one fetch chain.
        citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                clearBarangayAdapter()
                barangaySpinner.isEnabled = false

                if (position > 0) {
                    brgySpinnerAdapter.loadByRegionAndProvinceAndCity(provinceSpinnerAdapter.selectedRegion ?: "",
                        citySpinnerAdapter.selectedProvince ?: "", (parent?.adapter?.getItem(position) ?: "") as String)
                    barangaySpinner.isEnabled = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Starts the chain; province, city and barangay stay at their default labels until a
        // region is picked.
        regionSpinnerAdapter.loadRegions()
    }
}
