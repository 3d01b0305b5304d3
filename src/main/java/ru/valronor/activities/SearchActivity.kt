/*
 * Runs a search screen. onCreate inflates the view binding, styles the toolbar icons, sets up the
 * results list and API service, wires the query box and search button, and loads a window-scaled
 * logo. A non-empty query goes to getSearch, which shows the progress bar, hides the results block
 * and hands the text to a coroutine on the IO dispatcher. The search callbacks in this package
 * read mService, binding and adapter from here. They replace the adapter with a fresh
 * SearchViewHolder and choose which of results, empty state and progress is visible.
 */
package ru.valronor.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetrics
import androidx.window.layout.WindowMetricsCalculator
import api.ApiService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.onesignal.x2_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valronor.R
import ru.valronor.databinding.ActivitySearchBinding
import ru.valronor.roomModels.AppDb
import ru.valronor.viewholders.SearchViewHolder
import x0.l_2

class SearchActivity: AppCompatActivity() {

    /**
     * Null until initialAdapter runs and again after onDestroy; the search helpers make no request
     * while it is null.
     */
    var mService: ApiService? = null

    var layoutManager: LinearLayoutManager? = null
    /**
     * Each search response replaces this with a new SearchViewHolder rather than updating it in
     * place.
     */
    var adapter: SearchViewHolder? = null

    /**
     * Assigned first in onCreate after super; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySearchBinding

    private fun initialAdapter(){
        mService = x2_2(applicationContext).f()

        binding.searchRecycler.setHasFixedSize(false)
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.searchRecycler.setLayoutManager(layoutManager)

    }

    /**
     * Swaps the progress bar in for the results block, then returns at once while the search runs
     * in a lifecycle-bound coroutine.
     */
    private fun getSearch(text: String){
        try {
            binding.progressBar2.visibility = View.VISIBLE
            binding.searchLinear.visibility = View.GONE

                // The surrounding catch only covers this synchronous setup, not exceptions thrown
                // inside the launched coroutine, which is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        SearchUserCheckCoroutine(this@SearchActivity, text)
                    }
                }

        } catch (ignored: Exception) {
        }
    }

    private fun navigation() {

        val manager: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        binding.back.setOnClickListener { onBackPressed(); }
        binding.searchText.requestFocus()

        // Only IME_ACTION_DONE is acted on, but returning true consumes every editor action, so
        // none gets default handling.
        binding.searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Both tests check for non-empty text, so any character counts; for example a
                // query of a single space is sent as is.
                if (binding.searchText.text.isNotEmpty() || binding.searchText.text.toString() != "") {
                    binding.empty.visibility = View.GONE
                    // toggleSoftInput flips the keyboard's current state rather than always hiding
                    // it.
                    manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    binding.searchText.clearFocus()
                    getSearch(binding.searchText.text.toString())

                } else if (binding.searchText.text.toString() == "") {
                    // Empty query: no request is made, and the progress, results and empty-state
                    // views are all hidden.
                    manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    binding.searchText.clearFocus()
                    binding.empty.visibility = View.GONE
                    binding.progressBar2.visibility = View.GONE
                    binding.searchLinear.visibility = View.GONE

                }
            }
            true
        }

        // Same logic as the Done action, so both entry points must be changed together.
        binding.searchButton.setOnClickListener {
            if (binding.searchText.text.isNotEmpty() || binding.searchText.text.toString() != "") {
                binding.empty.visibility = View.GONE
                manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                binding.searchText.clearFocus()
                getSearch(binding.searchText.text.toString())

            } else if (binding.searchText.text.toString() == "") {
                manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                binding.searchText.clearFocus()
                binding.progressBar2.visibility = View.GONE
                binding.searchLinear.visibility = View.GONE
                binding.empty.visibility = View.GONE

            }
        }


    }

    private fun plugImg() {


        val windowMetrics: WindowMetrics =
            WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)

        // For example, a 1080×2400 window gives an override of 756×1680, with toInt truncating
        // each product.
        val width: Int = windowMetrics.bounds.width()
        val height: Int = windowMetrics.bounds.height()

        // The image is sized to 70% of the current window
        Glide.with(applicationContext)
            .load(ResourcesCompat.getDrawable(resources, R.drawable.logotype_new, theme))
            .apply(RequestOptions().e(l_2.b))
            .f()
            .b()
            .override((width * 0.7).toInt(), (height * 0.7).toInt())
            .into(binding.imageView4)

    }

    fun userExists(): Boolean{
        // Runs the Room count query on the calling thread and returns true when at least one row
        // exists.
        return AppDb.getDatabase(this@SearchActivity).dao.count() > 0
    }

    /**
     * Looks views up by id in the content view, so it must run after setContentView, or the
     * lookups return null and the assignments below throw NullPointerException.
     */
    fun loadIcon() {
        val back = findViewById<ImageButton>(R.id.back)
        val search = findViewById<ImageButton>(R.id.search_button)
        val actionBar = findViewById<ConstraintLayout>(R.id.materialBar)

        actionBar.background =
            ResourcesCompat.getDrawable(resources, R.drawable.blitz_main_button, theme)
        search.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.blitz_main_search,
                theme
            )
        )
        back.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.blitz_back,
                theme
            )
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadIcon()
        initialAdapter()
        navigation()
        plugImg()

        // Only below API 27 is the navigation bar forced to black.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        }

    }

    /**
     * With mService null, the search helpers skip any request they still reach; Glide's memory
     * cache is cleared before the superclass call.
     */
    override fun onDestroy() {
        mService = null
        layoutManager = null
        adapter = null
        Glide.get(applicationContext).clearMemory()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
