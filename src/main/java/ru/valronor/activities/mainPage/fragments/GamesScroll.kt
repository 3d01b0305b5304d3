/*
 * Shows a grid of game cards and, once its view exists, decides whether to load an ad and starts a
 * page-count request. The view binding is the shared state: it is valid only from onCreateView
 * until onDestroyView, and every card handler and ad step goes through it. Tapping a card swaps
 * R.id.container for a CategoryFragment and adds the swap to the back stack. The ad decision
 * combines the Room user table with the "prem" shared preference, and the database and network
 * work run off the main thread.
 */
package ru.valronor.activities.mainPage.fragments

import api.PageCountSource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.yandex.mobile.ads.common.AdRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import ru.valronor.R
import ru.valronor.databinding.FragmentGamesScrollBinding
import ru.valronor.roomModels.AppDb

class GamesScroll : Fragment(){
    private var _binding: FragmentGamesScrollBinding? = null
    /**
     * The !! throws a NullPointerException if this is read before onCreateView or after
     * onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    var adRequest: AdRequest? = null

    /**
     * Each card gets its own handler, and the handlers do not use the clicked view they receive.
     */
    fun category() {
        binding.WoTBlitzCard.setOnClickListener { openCategory213(this, it) }
        binding.GTA3Card.setOnClickListener { openCategory268(this, it) }
        binding.GTASA.setOnClickListener{ openCategory269(this, it) }
        binding.eversummer.setOnClickListener { openCategory222(this, it) }
        binding.tkm.setOnClickListener {openCategory284(this, it)}
    }

    // Decides from the stored user data or the saved premium flag whether an ad is loaded
    private fun checkPrem(){
        // The outer step runs on the IO dispatcher because userExists queries the database count.
        // When a row exists, the code switches to Main to observe the dao LiveData, and an ad
        // loads only when the item status is false and "prem" is not "true". When no row exists,
        // only the preference decides, and a null result also counts as not "true".
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (userExists()) {
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            val db = context?.let { AppDb.getInstance(it) }
                            // The owner is null once the view is gone, so no observer is attached
                            // then. Tying the observer to the view owner means it is removed when
                            // the view is destroyed.
                            viewLifecycleOwnerLiveData.value?.let { owner ->
                                db?.dao?.liveData()?.observe(owner, LiveDataObserver { item ->
                                    if (!item.status && getPremStatus()!="true") {
                                        loadAd()
                                    }
                                })
                            }
                        }
                    }
                }
                else {
                    if (getPremStatus()!="true") {
                        // This runs on the IO thread, but loadAd starts its own coroutine on
                        // lifecycleScope and moves its work to Main.
                        loadAd()
                    }
                }
            }
        }
    }

    fun loadAd(){
        lifecycleScope.launch {
            // The AdLoadRoutine object is passed as the block, so it runs on the main thread.
            withContext(Dispatchers.Main, AdLoadRoutine(this@GamesScroll))
        }
    }

    private fun userExists(): Boolean {
        val dao = context?.let { AppDb.getInstance(it) }?.dao
        // True only when the table holds at least one row.
        return dao?.count()!!>0
    }

    fun getPageCountWB(){
        val retrofit = Retrofit.Builder()
            .baseUrl("https://mod-portal.example")
            .build()
        val service = retrofit.create(PageCountSource::class.java)
        // This coroutine runs in a new scope on the IO dispatcher rather than in lifecycleScope,
        // so lifecycle cancellation does not reach it.
        CoroutineScope(Dispatchers.IO).launch(block = PageCountFetcher(service, this@GamesScroll))
    }



    private fun openCategory213(fragment: GamesScroll, view: View){
        // When the fragment is detached, activity is null and the whole transaction is skipped.
        // Adding to the back stack lets Back return to this grid.
        val fragmentTransaction = fragment.activity?.supportFragmentManager?.beginTransaction()
        // Each handler passes its own pair of numbers, for example 213 with 1 here and 268 with 18
        // in the next handler.
        fragmentTransaction?.replace(R.id.container, CategoryFragment(213, "", 1))
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    private fun openCategory268(fragment: GamesScroll, view: View){
        val fragmentTransaction = fragment.activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.replace(R.id.container, CategoryFragment(268, "", 18))
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    private fun openCategory269(fragment: GamesScroll, view: View){
        val fragmentTransaction = fragment.activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.replace(R.id.container, CategoryFragment(269, "", 19))
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    private fun openCategory222(fragment: GamesScroll, view: View){
        val fragmentTransaction = fragment.activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.replace(R.id.container, CategoryFragment(222, "", 20))
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    private fun openCategory284(fragment: GamesScroll, view: View){
        val fragmentTransaction = fragment.activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.replace(R.id.container, CategoryFragment(284, "", 20))
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false keeps the layout from being attached here, because the fragment manager
        // attaches the returned root itself.
        _binding = FragmentGamesScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adRequest = null
        // The binding is still set here because it is cleared only after the ad view is destroyed,
        // so the ad view can be destroyed with the layout.
        binding.adsGames.destroy()
        _binding = null
        // Clears Glide's in-memory image cache when this view goes away.
        activity?.let { Glide.get(it.applicationContext).clearMemory() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls are made here because they need the view lifecycle and the binding, which
        // exist only after onCreateView.
        checkPrem()
        getPageCountWB()
    }

    fun getPremStatus(): String? {
        // Returns null while the fragment is not attached to an activity.
        val settings = activity?.let { PreferenceManager.getDefaultSharedPreferences(it.applicationContext) }
        return settings?.getString("prem", "")
    }

    private fun getNewPremStatus(): String? {
        val settings = activity?.let { PreferenceManager.getDefaultSharedPreferences(it.applicationContext) }
        return settings?.getString("Newprem", "")
    }
}
