/*
 * Builds a screen of location lists grouped by region. When the view is created, a bundled JSON
 * array of provinces is parsed with Gson into a QuickLinkList and kept in preloadedQuickLinks.
 * Each region's entries are then filtered out of that list and handed to a child
 * BulletedListFragment found by its layout id. A separate pair of city lists is filled from
 * RegionCatalog instead and split across two child fragments. Every child list receives the
 * listener so taps on its items reach whoever set it. All of this setup runs inside one try block,
 * so the first exception stops the remaining lists from being filled.
 */
package com.eldera.eleksyon.election2025.search.fragments

import analytics2.AnalyticsFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.candidate.BulletText
import app.candidate.RegionCatalog
import app.quicklinks.QuickLinkList
import com.google.gson.Gson
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog

class QuickLinksFragment : AnalyticsFragment() {
    /**
     * Fixed screen name this fragment supplies to the AnalyticsFragment base class in place of its
     * abstract or open property.
     */
    override val screenName get() = "Results - Quick Links"

    /**
     * Read only when a list is populated and copied into each child list at that moment, so it
     * must be set before onViewCreated runs. Reassigning it afterwards does not reach lists that
     * are already filled, and a null value leaves every child with a null listener.
     */
    var listener: BulletedListFragment.OnLocationClickListener? = null
    /**
     * Assigned only in onViewCreated. Calling populateList or any loadX method before then throws
     * UninitializedPropertyAccessException because the lateinit property is not yet set.
     */
    private lateinit var preloadedQuickLinks: QuickLinkList

    /**
     * Holds the bundled data and its parser so the quick links can be built without an instance of
     * the fragment.
     */
    companion object {
        // Bundled province list, grouped by region, used to fill the quick links.
        private const val provincesJson = """[
  {
    "display_name": "BASILAN",
    "province": "BASILAN",
    "region": "BARMM"
  },
  {
    "display_name": "LANAO DEL SUR",
    "province": "LANAO DEL SUR",
    "region": "BARMM"
  },
  {
    "display_name": "MAGUINDANAO DEL SUR",
    "province": "MAGUINDANAO DEL SUR",
    "region": "BARMM"
  },
  {
    "display_name": "MAGUINDANAO DEL NORTE",
    "province": "MAGUINDANAO DEL NORTE",
    "region": "BARMM"
  },
  {
    "display_name": "SPECIAL GEOGRAPHIC AREA",
    "province": "SPECIAL GEOGRAPHIC AREA",
    "region": "BARMM"
  },
  {
    "display_name": "TAWI-TAWI",
    "province": "TAWI-TAWI",
    "region": "BARMM"
  },
  {
    "display_name": "ABRA",
    "province": "ABRA",
    "region": "CORDILLERA ADMINISTRATIVE REGION"
  },
  {
    "display_name": "APAYAO",
    "province": "APAYAO",
    "region": "CORDILLERA ADMINISTRATIVE REGION"
  },
  {
    "display_name": "BENGUET",
    "province": "BENGUET",
    "region": "CORDILLERA ADMINISTRATIVE REGION"
  },
  {
    "display_name": "IFUGAO",
    "province": "IFUGAO",
    "region": "CORDILLERA ADMINISTRATIVE REGION"
  },
  {
    "display_name": "KALINGA",
    "province": "KALINGA",
    "region": "CORDILLERA ADMINISTRATIVE REGION"
  },
  {
    "display_name": "MOUNTAIN PROVINCE",
    "province": "MOUNTAIN PROVINCE",
    "region": "CORDILLERA ADMINISTRATIVE REGION"
  },
  {
    "display_name": "NCR - MANILA",
    "province": "NATIONAL CAPITAL REGION - MANILA",
    "region": "NATIONAL CAPITAL REGION"
  },
  {
    "display_name": "NCR - SECOND DISTRICT",
    "province": "NATIONAL CAPITAL REGION - SECOND DISTRICT",
    "region": "NATIONAL CAPITAL REGION"
  },
  {
    "display_name": "NCR - THIRD DISTRICT",
    "province": "NATIONAL CAPITAL REGION - THIRD DISTRICT",
    "region": "NATIONAL CAPITAL REGION"
  },
  {
    "display_name": "NCR - FOURTH DISTRICT",
    "province": "NATIONAL CAPITAL REGION - FOURTH DISTRICT",
    "region": "NATIONAL CAPITAL REGION"
  },
  {
    "display_name": "NORTH AND LATIN AMERICAS",
    "province": "NORTH AND LATIN AMERICAS",
    "region": "OAV"
  },
  {
    "display_name": "ASIA PACIFIC",
    "province": "ASIA PACIFIC",
    "region": "OAV"
  },
  {
    "display_name": "EUROPE",
    "province": "EUROPE",
    "region": "OAV"
  },
  {
    "display_name": "MIDDLE EAST AND AFRICAS",
    "province": "MIDDLE EAST AND AFRICAS",
    "region": "OAV"
  },
  {
    "display_name": "AURORA",
    "province": "AURORA",
    "region": "REGION III"
  },
  {
    "display_name": "BATAAN",
    "province": "BATAAN",
    "region": "REGION III"
  },
  {
    "display_name": "BULACAN",
    "province": "BULACAN",
    "region": "REGION III"
  },
  {
    "display_name": "NUEVA ECIJA",
    "province": "NUEVA ECIJA",
    "region": "REGION III"
  },
  {
    "display_name": "PAMPANGA",
    "province": "PAMPANGA",
    "region": "REGION III"
  },
  {
    "display_name": "TARLAC",
    "province": "TARLAC",
    "region": "REGION III"
  },
  {
    "display_name": "ZAMBALES",
    "province": "ZAMBALES",
    "region": "REGION III"
  },
  {
    "display_name": "BATANES",
    "province": "BATANES",
    "region": "REGION II"
  },
  {
    "display_name": "CAGAYAN",
    "province": "CAGAYAN",
    "region": "REGION II"
  },
  {
    "display_name": "ISABELA",
    "province": "ISABELA",
    "region": "REGION II"
  },
  {
    "display_name": "NUEVA VIZCAYA",
    "province": "NUEVA VIZCAYA",
    "region": "REGION II"
  },
  {
    "display_name": "QUIRINO",
    "province": "QUIRINO",
    "region": "REGION II"
  },
  {
    "display_name": "ILOCOS NORTE",
    "province": "ILOCOS NORTE",
    "region": "REGION I"
  },
  {
    "display_name": "ILOCOS SUR",
    "province": "ILOCOS SUR",
    "region": "REGION I"
  },
  {
    "display_name": "LA UNION",
    "province": "LA UNION",
    "region": "REGION I"
  },
  {
    "display_name": "PANGASINAN",
    "province": "PANGASINAN",
    "region": "REGION I"
  },
  {
    "display_name": "ALBAY",
    "province": "ALBAY",
    "region": "REGION V"
  },
  {
    "display_name": "CAMARINES NORTE",
    "province": "CAMARINES NORTE",
    "region": "REGION V"
  },
  {
    "display_name": "CAMARINES SUR",
    "province": "CAMARINES SUR",
    "region": "REGION V"
  },
  {
    "display_name": "CATANDUANES",
    "province": "CATANDUANES",
    "region": "REGION V"
  },
  {
    "display_name": "MASBATE",
    "province": "MASBATE",
    "region": "REGION V"
  },
  {
    "display_name": "SORSOGON",
    "province": "SORSOGON",
    "region": "REGION V"
  },
  {
    "display_name": "BATANGAS",
    "province": "BATANGAS",
    "region": "REGION IV-A"
  },
  {
    "display_name": "CAVITE",
    "province": "CAVITE",
    "region": "REGION IV-A"
  },
  {
    "display_name": "LAGUNA",
    "province": "LAGUNA",
    "region": "REGION IV-A"
  },
  {
    "display_name": "QUEZON",
    "province": "QUEZON",
    "region": "REGION IV-A"
  },
  {
    "display_name": "RIZAL",
    "province": "RIZAL",
    "region": "REGION IV-A"
  },
  {
    "display_name": "MARINDUQUE",
    "province": "MARINDUQUE",
    "region": "REGION IV-B"
  },
  {
    "display_name": "OCCIDENTAL MINDORO",
    "province": "OCCIDENTAL MINDORO",
    "region": "REGION IV-B"
  },
  {
    "display_name": "ORIENTAL MINDORO",
    "province": "ORIENTAL MINDORO",
    "region": "REGION IV-B"
  },
  {
    "display_name": "PALAWAN",
    "province": "PALAWAN",
    "region": "REGION IV-B"
  },
  {
    "display_name": "ROMBLON",
    "province": "ROMBLON",
    "region": "REGION IV-B"
  },
  {
    "display_name": "AKLAN",
    "province": "AKLAN",
    "region": "REGION VI"
  },
  {
    "display_name": "ANTIQUE",
    "province": "ANTIQUE",
    "region": "REGION VI"
  },
  {
    "display_name": "CAPIZ",
    "province": "CAPIZ",
    "region": "REGION VI"
  },
  {
    "display_name": "GUIMARAS",
    "province": "GUIMARAS",
    "region": "REGION VI"
  },
  {
    "display_name": "ILOILO",
    "province": "ILOILO",
    "region": "REGION VI"
  },
  {
    "display_name": "NEGROS OCCIDENTAL",
    "province": "NEGROS OCCIDENTAL",
    "region": "NIR"
  },
  {
    "display_name": "NEGROS ORIENTAL",
    "province": "NEGROS ORIENTAL",
    "region": "NIR"
  },
  {
    "display_name": "SIQUIJOR",
    "province": "SIQUIJOR",
    "region": "NIR"
  },
  {
    "display_name": "BILIRAN",
    "province": "BILIRAN",
    "region": "REGION VIII"
  },
  {
    "display_name": "EASTERN SAMAR",
    "province": "EASTERN SAMAR",
    "region": "REGION VIII"
  },
  {
    "display_name": "LEYTE",
    "province": "LEYTE",
    "region": "REGION VIII"
  },
  {
    "display_name": "NORTHERN SAMAR",
    "province": "NORTHERN SAMAR",
    "region": "REGION VIII"
  },
  {
    "display_name": "SAMAR (WESTERN)",
    "province": "SAMAR",
    "region": "REGION VIII"
  },
  {
    "display_name": "SOUTHERN LEYTE",
    "province": "SOUTHERN LEYTE",
    "region": "REGION VIII"
  },
  {
    "display_name": "SULU",
    "province": "SULU",
    "region": "REGION IX"
  },
  {
    "display_name": "ZAMBOANGA DEL NORTE",
    "province": "ZAMBOANGA DEL NORTE",
    "region": "REGION IX"
  },
  {
    "display_name": "ZAMBOANGA DEL SUR",
    "province": "ZAMBOANGA DEL SUR",
    "region": "REGION IX"
  },
  {
    "display_name": "ZAMBOANGA SIBUGAY",
    "province": "ZAMBOANGA SIBUGAY",
    "region": "REGION IX"
  },
  {
    "display_name": "BOHOL",
    "province": "BOHOL",
    "region": "REGION VII"
  },
  {
    "display_name": "CEBU",
    "province": "CEBU",
    "region": "REGION VII"
  },
  {
    "display_name": "BUKIDNON",
    "province": "BUKIDNON",
    "region": "REGION X"
  },
  {
    "display_name": "CAMIGUIN",
    "province": "CAMIGUIN",
    "region": "REGION X"
  },
  {
    "display_name": "LANAO DEL NORTE",
    "province": "LANAO DEL NORTE",
    "region": "REGION X"
  },
  {
    "display_name": "MISAMIS OCCIDENTAL",
    "province": "MISAMIS OCCIDENTAL",
    "region": "REGION X"
  },
  {
    "display_name": "MISAMIS ORIENTAL",
    "province": "MISAMIS ORIENTAL",
    "region": "REGION X"
  },
  {
    "display_name": "DAVAO DE ORO",
    "province": "DAVAO DE ORO",
    "region": "REGION XI"
  },
  {
    "display_name": "DAVAO DEL NORTE",
    "province": "DAVAO DEL NORTE",
    "region": "REGION XI"
  },
  {
    "display_name": "DAVAO DEL SUR",
    "province": "DAVAO DEL SUR",
    "region": "REGION XI"
  },
  {
    "display_name": "DAVAO OCCIDENTAL",
    "province": "DAVAO OCCIDENTAL",
    "region": "REGION XI"
  },
  {
    "display_name": "DAVAO ORIENTAL",
    "province": "DAVAO ORIENTAL",
    "region": "REGION XI"
  },
  {
    "display_name": "COTABATO (NORTH)",
    "province": "COTABATO",
    "region": "REGION XII"
  },
  {
    "display_name": "SARANGANI",
    "province": "SARANGANI",
    "region": "REGION XII"
  },
  {
    "display_name": "SOUTH COTABATO",
    "province": "SOUTH COTABATO",
    "region": "REGION XII"
  },
  {
    "display_name": "SULTAN KUDARAT",
    "province": "SULTAN KUDARAT",
    "region": "REGION XII"
  },
  {
    "display_name": "AGUSAN DEL NORTE",
    "province": "AGUSAN DEL NORTE",
    "region": "REGION XIII"
  },
  {
    "display_name": "AGUSAN DEL SUR",
    "province": "AGUSAN DEL SUR",
    "region": "REGION XIII"
  },
  {
    "display_name": "DINAGAT ISLANDS",
    "province": "DINAGAT ISLANDS",
    "region": "REGION XIII"
  },
  {
    "display_name": "SURIGAO DEL NORTE",
    "province": "SURIGAO DEL NORTE",
    "region": "REGION XIII"
  },
  {
    "display_name": "SURIGAO DEL SUR",
    "province": "SURIGAO DEL SUR",
    "region": "REGION XIII"
  }
]"""

        /**
         * This is the only source parseQuickLinks reads, so replacing the bundled list here
         * changes every region list on the screen.
         */
        fun getProvincesJson(): String = provincesJson

        /**
         * Creates a new Gson and parses the whole array on every call. onViewCreated calls it once
         * each time the view is created, so the data is rebuilt whenever the view is recreated.
         * Malformed JSON makes Gson throw, and onViewCreated's catch then skips every list.
         */
        fun parseQuickLinks(): QuickLinkList {
            return Gson().fromJson(getProvincesJson(), QuickLinkList::class.java)
        }
    }

    /**
     * Fills one child list with the entries of one region. The region string goes to findByRegion
     * as given, and the load methods pass the same region strings that appear in the bundled JSON.
     * headerText defaults to region, so loadRegion1List shows "REGION I" while loadCarList passes
     * "CAR" for the region "CORDILLERA ADMINISTRATIVE REGION". A null listFragment turns every
     * step into a no-op through safe calls, but the lookup still runs.
     */
    fun populateList(region: String, listFragment: BulletedListFragment?, headerText: String = region){
        // Set before the empty check, so the child gets the listener even when its region has no
        // entries.
        listFragment?.listener = listener

        val locations = ArrayList<BulletText>()
        // Each matching entry is converted with toModel and collected into locations.
        val regionLocations = preloadedQuickLinks.findByRegion(region)

        // With no matches, the child keeps whatever locations and header it already had, and
        // populateList is not called on it.
        if(regionLocations.isNotEmpty()) {
            regionLocations.mapTo(locations){ it.toModel() }
            // A new ArrayList is built from locations, so the child holds a list object separate
            // from the local one.
            listFragment?.locations = ArrayList(locations)
            listFragment?.headerText = headerText
            // Called only after locations and headerText are assigned, so the child is asked to
            // populate with both already in place.
            listFragment?.populateList()
        }

        // Runs in both branches, so the loading state is turned off even for a region with no
        // entries.
        listFragment?.setLoadingVisible(false)
    }

    /**
     * Uses "CAR" as the header instead of the long region name used for the lookup.
     */
    fun loadCarList(){
        // The as? cast yields null when the id is missing or belongs to another fragment type.
        // populateList then only performs the lookup and assigns nothing.
        var list = childFragmentManager.findFragmentById(R.id.car_fragment) as? BulletedListFragment
        populateList("CORDILLERA ADMINISTRATIVE REGION", list, "CAR")
    }

    fun loadRegion1List(){
        var list = childFragmentManager.findFragmentById(R.id.region1_fragment) as? BulletedListFragment
        populateList("REGION I", list)
    }

    fun loadRegion3List(){
        var list = childFragmentManager.findFragmentById(R.id.region3_fragment) as? BulletedListFragment
        populateList("REGION III", list)
    }

    fun loadRegion2List(){
        var list = childFragmentManager.findFragmentById(R.id.region2_fragment) as? BulletedListFragment
        populateList("REGION II", list)
    }

    fun loadRegion4aList(){
        var list = childFragmentManager.findFragmentById(R.id.region4a_fragment) as? BulletedListFragment
        populateList("REGION IV-A", list)
    }

    fun loadRegion4bList(){
        var list = childFragmentManager.findFragmentById(R.id.region4b_fragment) as? BulletedListFragment
        populateList("REGION IV-B", list)
    }

    fun loadRegion5List(){
        var list = childFragmentManager.findFragmentById(R.id.region5_fragment) as? BulletedListFragment
        populateList("REGION V", list)
    }

    fun loadRegion6List(){
        var list = childFragmentManager.findFragmentById(R.id.region6_fragment) as? BulletedListFragment
        populateList("REGION VI", list)
    }

    /**
     * The region key "NIR" is used for the lookup, while the header is "Negros Islands Region"
     * converted with uppercase(). Kotlin's uppercase() does not depend on the device locale, so
     * the header always reads "NEGROS ISLANDS REGION".
     */
    fun loadNegrosIslandsList(){
        var list = childFragmentManager.findFragmentById(R.id.negros_island_region_fragment) as? BulletedListFragment
        populateList("NIR", list, "Negros Islands Region".uppercase())
    }

    fun loadRegion8List(){
        var list = childFragmentManager.findFragmentById(R.id.region8_fragment) as? BulletedListFragment
        populateList("REGION VIII", list)
    }

    fun loadRegion7List(){
        var list = childFragmentManager.findFragmentById(R.id.region7_fragment) as? BulletedListFragment
        populateList("REGION VII", list)
    }

    fun loadRegion9List(){
        var list = childFragmentManager.findFragmentById(R.id.region9_fragment) as? BulletedListFragment
        populateList("REGION IX", list)
    }

    fun loadRegion10List(){
        var list = childFragmentManager.findFragmentById(R.id.region10_fragment) as? BulletedListFragment
        populateList("REGION X", list)
    }

    fun loadRegion11List(){
        var list = childFragmentManager.findFragmentById(R.id.region11_fragment) as? BulletedListFragment
        populateList("REGION XI", list)
    }

    fun loadRegion12List(){
        var list = childFragmentManager.findFragmentById(R.id.region12_fragment) as? BulletedListFragment
        populateList("REGION XII", list)
    }

    fun loadRegion13List(){
        var list = childFragmentManager.findFragmentById(R.id.region13_fragment) as? BulletedListFragment
        populateList("REGION XIII", list)
    }

    fun loadBarmmList(){
        var list = childFragmentManager.findFragmentById(R.id.barmm_fragment) as? BulletedListFragment
        populateList("BARMM", list)
    }

    /**
     * In the bundled data, "OAV" groups four entries that are not provinces: NORTH AND LATIN
     * AMERICAS, ASIA PACIFIC, EUROPE and MIDDLE EAST AND AFRICAS.
     */
    fun loadOavList(){
        var list = childFragmentManager.findFragmentById(R.id.oav_fragment) as? BulletedListFragment
        populateList("OAV", list)
    }

    /**
     * Unlike the region lists, this method takes its entries from RegionCatalog rather than the
     * bundled JSON. It sets no header and does not touch the loading state of either list.
     */
    fun loadCitiesLists(){
        val citiesRegions = RegionCatalog.INSTANCE.listRegions()

        val citiesList = childFragmentManager.findFragmentById(R.id.cities_fragment1) as? BulletedListFragment
        val citiesList2 = childFragmentManager.findFragmentById(R.id.cities_fragment2) as? BulletedListFragment

        // The first 17 entries go to the first list, the rest to the second.
        val regionsSublist1 = citiesRegions.subList(0, 17)
        // subList(0, 17) throws IndexOutOfBoundsException when the catalog has fewer than 17
        // entries. Because this method runs first in onViewCreated, that failure would also skip
        // every region list. With 20 entries the split is 17 and 3, and with exactly 17 entries
        // the second list is empty.
        val regionsSublist2 = citiesRegions.subList(17, citiesRegions.size)

        // Each sublist is a view into citiesRegions. It is copied into a new ArrayList before
        // being given to the child.
        citiesList?.locations = ArrayList(regionsSublist1)
        citiesList?.listener = listener
        citiesList2?.locations = ArrayList(regionsSublist2)
        citiesList2?.listener = listener

        // Both lists are populated only after both have their locations and listener assigned.
        citiesList?.populateList()
        citiesList2?.populateList()
    }
    /**
     * attachToRoot is false because the fragment framework attaches the returned view to container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_quick_link_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Must run before any load call, since every region list reads preloadedQuickLinks
            // through populateList.
            preloadedQuickLinks = parseQuickLinks()
            // The calls run in this fixed order. An exception in one stops all the calls after it,
            // while lists already filled stay as they are.
            loadCitiesLists()
            loadOavList()
            loadCarList()
            loadRegion1List()
            loadRegion2List()
            loadRegion3List()
            loadRegion4aList()
            loadRegion4bList()
            loadRegion5List()
            loadRegion6List()
            loadRegion7List()
            loadNegrosIslandsList()
            loadRegion8List()
            loadRegion9List()
            loadRegion10List()
            loadRegion11List()
            loadRegion12List()
            loadRegion13List()
            loadBarmmList()
        }catch (ex: Exception){
            // Only the exception message is logged, with the literal text "null" when there is
            // none. The stack trace is not passed to AppLog.
            AppLog.error(QuickLinksFragment::class.java.name, ex.message?: "null")
        }
    }
}
