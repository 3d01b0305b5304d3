/*
 * Fragment that shows two horizontal post lists, an optional warning card and, when the user is
 * not premium, a banner ad. onViewCreated calls checkPrem, initAdapters, getWarnigNotification and
 * getMainPage in that order. initAdapters must come before the two request methods because it
 * creates mService, and while mService is null their requests are skipped. getMainPage hides the
 * scroll view behind a progress bar and starts two requests whose callbacks each fill one
 * RecyclerView. Only the second callback reveals the content again. onDestroyView drops the
 * service, the layout managers, the ad request and the binding.
 */
package ru.valronor.activities.mainPage.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import api.ApiService
import com.onesignal.x2_2
import com.yandex.mobile.ads.common.AdRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ConnectionException
import ru.valronor.R
import ru.valronor.databinding.FragmentMainScrollBinding
import ru.valronor.jsonData.Post
import ru.valronor.roomModels.AppDb
import ru.valronor.viewholders.MainPageViewHolder
import xg.a0_2
import xg.b_2
import xg.d_2

class MainScroll : Fragment() {

    private var _binding: FragmentMainScrollBinding? = null
    /**
     * Throws once _binding is null, so it may only be read between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var layoutManager: LinearLayoutManager? = null
    private var layoutManager2: LinearLayoutManager? = null
    private var mService: ApiService? = null
    var adRequest: AdRequest? = null

    companion object {}

    /**
     * Looks up stored users on the IO dispatcher. With a user, it observes that user on the main
     * thread, and each emission of a non-premium user triggers another loadAd unless the "prem"
     * preference is "true". Without a user, only the preference decides.
     */
    private fun checkPrem() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (userExists()) {
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            val db = context?.let { AppDb.getInstance(it) }
                            // Observing with the view's lifecycle owner ends the subscription at
                            // onDestroyView. If no view exists at this point, nothing is observed.
                            viewLifecycleOwnerLiveData.value?.let { lifecycleOwner ->
                                db?.getDao()?.getUser()?.observe(lifecycleOwner, Observer { user ->
                                    if (!user.premium && premStatus != "true") {
                                        loadAd()
                                    }
                                })
                            }
                        }
                    }
                } else if (premStatus != "true") {
                    // loadAd switches to the main dispatcher itself, so calling it from the IO
                    // context is fine.
                    loadAd()
                }
            }
        }
    }

    private fun getMainPage() {
        try {
            // ObjectRef gives MainPageCallback a holder it can write the first list's adapter
            // into.
            val adapter = Ref.ObjectRef<MainPageViewHolder>()
            lateinit var adapter2: MainPageViewHolder
            val recyclerView: RecyclerView? = view?.findViewById(R.id.recycler_movie_list)
            val recyclerView2: RecyclerView? = view?.findViewById(R.id.recycler_movie_list2)
            val scrollView: ScrollView? = view?.findViewById(R.id.mainPageSCrollView)
            val progessBar: ProgressBar? = view?.findViewById(R.id.scrollProgressBar)
            // Content stays hidden until the second request answers. A response failing the check
            // below keeps it hidden with the progress bar still showing.
            scrollView?.visibility = View.GONE
            progessBar?.visibility = View.VISIBLE

            mService?.getPosts(resources.getString(R.string.getItem))?.i(MainPageCallback(scrollView, this@MainScroll, adapter, recyclerView))

            mService?.getPosts2(resources.getString(R.string.getItem2))?.i(
                object : d_2<List<Post>> {
                    override fun a(call: b_2<List<Post>>, t: Throwable) {
                        if (t is ConnectionException) {}
                        // Any failure, connection-related or not, ends the loading state and shows
                        // whatever content is already bound.
                        progessBar?.visibility = View.GONE
                        scrollView?.visibility = View.VISIBLE
                    }

                    override fun b(call: b_2<List<Post>>, response: a0_2<List<Post>>) {
                        // Screen size is read when the response arrives, not when the request
                        // starts, so a detached fragment yields null and nothing is bound.
                        if (response.a.g == 200 && response.b != null && screenSize != null) {
                            val width: Int = screenSize!!.width()
                            val height: Int = screenSize!!.height()
                            adapter2 = MainPageViewHolder(response.b as MutableList<Post>, width, height)
                            recyclerView2?.adapter = adapter2
                            recyclerView2?.setItemViewCacheSize(0)
                            progessBar?.visibility = View.GONE
                            scrollView?.visibility = View.VISIBLE
                        }
                    }
                }
            )
        } catch (e: Exception) {
            // Any exception thrown while starting the requests ends the method silently. It leaves
            // the visibility changes already made in place.
            return
        }
    }

    private fun getWarnigNotification() {
        val card: CardView? = view?.findViewById(R.id.warningCard)
        val text: TextView? = view?.findViewById(R.id.warningText)
        val title: TextView? = view?.findViewById(R.id.warningTitle)

        // WarningCallback decides the card's visibility from the response. No request is made when
        // mService is null.
        mService?.getWarning(resources.getString(R.string.warningNotificationString))?.i(
            WarningCallback(card, title, text)
        )
    }

    fun userExists(): Boolean {
        // Runs on the IO dispatcher inside checkPrem. The !! throws when the fragment has no
        // context.
        return context?.let { AppDb.getInstance(it) }?.getDao()?.getCount()!! > 0
    }

    val screenSize: Rect?
        get() = activity?.let { WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it).bounds }

    /**
     * Builds a fresh AdRequest on each call. Because it reads binding, it fails if it runs after
     * onDestroyView has cleared it.
     */
    fun loadAd() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                adRequest = AdRequest.Builder().build()
                binding.adsMain.loadAd(adRequest!!)
            }
        }
    }

    /**
     * mService stays null without an activity, which turns the later requests into no-ops.
     */
    private fun initAdapters() {
        mService = activity?.let { x2_2(it.applicationContext).f() }

        layoutManager = LinearLayoutManager(activity?.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerMovieList.layoutManager = layoutManager
        binding.recyclerMovieList.setHasFixedSize(false)
        binding.recyclerMovieList2.setHasFixedSize(false)

        // Each RecyclerView gets its own LayoutManager, because one instance cannot be attached to
        // two RecyclerViews.
        layoutManager2 = LinearLayoutManager(activity?.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerMovieList2.layoutManager = layoutManager2
    }

    /**
     * Returns the stored "prem" string, or null without an activity. Callers only compare it with
     * "true", so null and an unset value both count as not premium.
     */
    val premStatus: String?
        get() {
            val sharedPreferences = activity?.applicationContext?.let {
                PreferenceManager.getDefaultSharedPreferences(
                    it
                )
            }
            return if (activity != null && sharedPreferences != null) {
                sharedPreferences.getString(
                    "prem",
                    ""
                )
            } else {
                null
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMainScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        this._binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adRequest = null
        layoutManager = null
        mService = null
        layoutManager2 = null
        activity?.applicationContext?.let { com.bumptech.glide.b_2.c(it).b() }
        // The banner is destroyed before _binding is cleared, since binding would throw
        // afterwards.
        binding.adsMain.destroy()
        this._binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkPrem()
        initAdapters()
        getWarnigNotification()
        getMainPage()
    }

}
