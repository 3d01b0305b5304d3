/*
 * Shows a vertical list of plugins fetched through a service object. After the view is inflated,
 * initAdapters creates the service, sets the recycler's layout manager and calls getPlugins, which
 * shows a progress bar and starts an asynchronous request. The reply callback fills the recycler.
 * onDestroy clears the binding, service and layout manager fields, and the callback checks the
 * binding first, so a reply that arrives after teardown is ignored.
 */
package ru.valronor.activities.mainPage.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.onesignal.x2_2
import ru.valronor.R
import ru.valronor.databinding.FragmentPluginsBinding
import ru.valronor.jsonData.PluginsData
import ru.valronor.viewholders.PluginsAdapter
import xg.a0_2
import xg.b_2
import xg.d_2
import api.ApiService

class PluginsFragment : Fragment() {

    private var _binding: FragmentPluginsBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroy has cleared _binding.
     */
    private val binding get() = _binding!!

    private var mService: ApiService? = null

    private var layoutManagerPlugins: LinearLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPluginsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        mService = null
        layoutManagerPlugins = null
        _binding = null

        activity?.let { Glide.c(it.applicationContext).b() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapters()
    }

    private fun initAdapters(){
        // With no activity attached, the service stays null, the safe calls in getPlugins skip the
        // request, and the progress bar stays visible.
        mService = activity?.let { x2_2(it.applicationContext).f()}

        layoutManagerPlugins = LinearLayoutManager(activity?.applicationContext, LinearLayoutManager.VERTICAL, false)
        binding.pluginsRecycler.layoutManager = layoutManagerPlugins
        binding.pluginsRecycler.setHasFixedSize(false)

        getPlugins()
    }

    /**Все плагины**/
    private fun getPlugins(){
        binding.progressBar.visibility = View.VISIBLE
        mService?.fetchPlugins(resources.getString(R.string.getPluginsString))?.
        i(object : d_2<List<PluginsData>> {
            override fun b(
                call: b_2<List<PluginsData>>,
                response: a0_2<List<PluginsData>>
            ) {
                // The reply can come after onDestroy. Reading binding at that point would throw,
                // so the callback returns early.
                if (_binding == null) return
                // When this check fails, the scroll container stays hidden and the progress bar
                // keeps showing.
                if (response.a.g == 200 && response.b != null) {
                    binding.scroll.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    val pluginsAdapter = PluginsAdapter(response.b as MutableList<PluginsData>)
                    binding.pluginsRecycler.adapter = pluginsAdapter
                    // A cache size of 0 keeps no off-screen item views, so items that scroll back
                    // into view are bound again.
                    binding.pluginsRecycler.setItemViewCacheSize(0)
                }
            }

            override fun a(call: b_2<List<PluginsData>>, t: Throwable) {
                // A failure is only logged, so the progress bar stays visible and no list is
                // shown.
                Log.d("plugins", call.toString())
            }

        })
    }
}
