/*
 * Runs a search screen: the search field's text is sent through ApiService when the keyboard
 * action fires or the search button is tapped. The returned SearchData list fills a vertical
 * RecyclerView, and a 300x250 banner ad is loaded after each response unless the "prem" preference
 * holds "true". performSearch shows a progress bar and enqueues the call, and its callback
 * switches between the result scroll view and the empty-state layout. onCreate must run first,
 * because it assigns the lateinit service and layout manager that performSearch and the list rely
 * on.
 */
package ru.valronor

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdsInitListener
import app.ApiService
import app.SearchAdapter
import billing.BillingHelper
import billing.BillingListener
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.MobileAds
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchActivity : AppCompatActivity() {
    private lateinit var mService: ApiService
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: SearchAdapter
    /**
     * Views found by getRecyclerView, keyed by resource id and kept for the life of the activity.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Stays null when the layout has no ads_search view, so every use goes through a safe call.
     */
    private var bannerAdView: BannerAdView? = null
    /**
     * Built once in onCreate and reused for the ad load after every search response.
     */
    private var adRequest: AdRequest? = null
    private val adUnitId = "YOUR_AD_UNIT_ID"
    private val sdkName = "YandexMobileAds"

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)


        // Must be assigned before either search listener below can call performSearch.
        mService = ApiClient.getService()
        (getRecyclerView(R.id.searchRecycler) as RecyclerView).setHasFixedSize(false)

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val requestConfiguration = AdsInitListener(this)
        MobileAds.initialize(this, requestConfiguration)

        val scrollView = findViewById<ScrollView>(R.id.searchScroll)
        val postsRecycler = getRecyclerView(R.id.searchRecycler) as RecyclerView
        postsRecycler.layoutManager = layoutManager
        val searchProgressBar = findViewById<ProgressBar>(R.id.progressBar2)
        val sbtn = findViewById<ImageButton>(R.id.search_button)
        val sTxt = findViewById<EditText>(R.id.search_text)


        // The nullable type lets a layout without the banner view pass through without a crash.
        val bannerContainer: BannerAdView? = findViewById(R.id.ads_search)
        bannerAdView = bannerContainer

        bannerAdView?.setAdUnitId(adUnitId)
        bannerAdView?.setAdSize(AdSize.BANNER_300x250)

        adRequest = AdRequest.Builder().build()


        val backBtn = findViewById<ImageButton>(R.id.back)
        val emptyState = findViewById<ConstraintLayout>(R.id.empty)

        val list = listOf("fprem_1m", "fprem_3m", "fprem_6m")

        BillingHelper(this, list).getClient().listeners.add(object : BillingListener {
            override fun onProductsLoaded(result: MutableMap<String, String>) {
            }

            override fun onBillingError() {

            }

            override fun onPurchaseCompleted() {

            }
        })
        backBtn.setOnClickListener {
            onBackPressed()
        }

        // Returns true to consume the action only for non-empty text; for empty text, false leaves
        // the action to the system. The text is not trimmed, so "  " counts as a query.
        sTxt.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->

            val query = sTxt.text.toString()
            if (query.isNotEmpty()) {
                performSearch(query)
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })

        sbtn.setOnClickListener {

            val query = sTxt.text.toString()
            if (query.isNotEmpty()) {
                performSearch(query)


                return@setOnClickListener
            }
            // Reached only when the field is empty, so an empty query shows this toast instead of
            // searching.
            Toast.makeText(this, "Odd chars in query.", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Each call looks the three views up again, shows the progress bar and enqueues an
     * asynchronous request. It passes the searchLink string resource and the query, and the UI
     * changes happen in the callback.
     */
    fun performSearch(query: String) {
        val searchProgressBar = findViewById<ProgressBar>(R.id.progressBar2)
        val emptyState = findViewById<ConstraintLayout>(R.id.empty)
        val scrollView = findViewById<ScrollView>(R.id.searchScroll)

        try {
            searchProgressBar.visibility = View.VISIBLE

            mService.search(resources.getString(R.string.searchLink), query)
                .enqueue(object : Callback<List<SearchData>> {
                    override fun onResponse(
                        call: Call<List<SearchData>>,
                        response: Response<List<SearchData>>
                    ) {


                        // A null body, as Retrofit gives for a non-2xx status, becomes an empty
                        // list, so that case ends in the empty state.
                        val searchData = response.body()?.toMutableList() ?: mutableListOf()
                        // A new adapter per response replaces the previous results instead of
                        // appending to them.
                        adapter = SearchAdapter(searchData)
                        (getRecyclerView(R.id.searchRecycler) as RecyclerView).adapter = adapter

                        // Switches to the results view first; the itemCount check below flips it
                        // back to the empty state when nothing came back.
                        searchProgressBar.visibility = View.GONE
                        emptyState.visibility = View.GONE
                        scrollView.visibility = View.VISIBLE
                        val sp = PreferenceManager.getDefaultSharedPreferences(this@SearchActivity)
                        // A missing "prem" key reads as "", so the ad loads unless the stored
                        // value is exactly "true"; this happens for empty results too.
                        if (sp.getString("prem", "") != "true") {
                            adRequest?.let { bannerAdView?.loadAd(it) }
                        }
                        // Example: a null body gives an empty list, itemCount is 0, and only the
                        // empty-state layout stays visible.
                        if (adapter.itemCount == 0) {
                            emptyState.visibility = View.VISIBLE
                            scrollView.visibility = View.GONE
                        }
                    }

                    // A network failure hides the list and shows the empty state without loading
                    // an ad.
                    override fun onFailure(call: Call<List<SearchData>>, t: Throwable) {
                        searchProgressBar.visibility = View.GONE
                        scrollView.visibility = View.GONE
                        emptyState.visibility = View.VISIBLE
                    }
                })
        } catch (e: Exception) {
        }
    }

    // Looks up a view by id, caching it once found.
    private fun getRecyclerView(resId: Int): View? {
        // Null results are not cached, so a missing id is searched again on each call. Callers
        // cast the result to RecyclerView, so searchRecycler must exist in the layout.
        return viewCache[resId] ?: findViewById<View>(resId)?.also { viewCache[resId] = it }
    }
}
