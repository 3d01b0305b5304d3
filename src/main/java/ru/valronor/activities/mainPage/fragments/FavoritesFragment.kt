/*
 * Shows the signed-in user's favourite posts in a list, with a retry panel when loading fails. The
 * chain starts in onViewCreated: initAdapters sets up the service and list layout, then more()
 * checks the local database for a user. A user with a nickname starts getFavoritesList, which
 * fetches the favourite ids and hands them to getFavorites. getFavorites fetches the posts and
 * binds them once the local favourites LiveData emits. Every failure path ends in showRetry, whose
 * button calls more() again.
 */
package ru.valronor.activities.mainPage.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ah.FavoritesService
import ah.PageCountSource
import com.bumptech.glide.Glide
import com.onesignal.x2_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import ru.valronor.R
import ru.valronor.databinding.FragmentFavoritesBinding
import ru.valronor.jsonData.Post
import ru.valronor.roomModels.AppDb
import ru.valronor.viewholders.FavoritesViewHolder

class FavoritesFragment : Fragment() {
    private var _binding: FragmentFavoritesBinding? = null
    /**
     * This throws before onCreateView and after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * Created in initAdapters and cleared in onDestroyView, so it only lives while a view exists.
     */
    private var layoutManager4: LinearLayoutManager? = null
    /**
     * Null before initAdapters and after onDestroyView; getFavorites then does nothing because of
     * the ?.apply.
     */
    private var mService: FavoritesService? = null
    /**
     * The LiveData observed last, kept so a repeat call can remove its old observers before adding
     * a new one, leaving one active observer.
     */
    private var favoritesData: LiveData<*>? = null

    /**
     * Takes the comma-separated id string from getFavoritesList. Exceptions thrown while building
     * or enqueueing the request are swallowed, and the spinner is left as it was.
     */
    fun getFavorites(post_id: String) {
        try {
            lateinit var adapter4: FavoritesViewHolder

            mService?.apply {
                fetchFavorites(resources.getString(R.string.getFav), post_id)?.enqueue(object : Callback<List<Post>> {
                    override fun onResponse(call: Call<List<Post>>, response: Response<List<Post>>) {
                        // Only a 200 with a body goes on. Other codes, and onFailure, show the
                        // retry button.
                        if (response.code() == 200 && response.body() != null) {
                            // Checks the user count on the IO dispatcher, then launches again on
                            // Main, because views and LiveData observers must be touched on the
                            // main thread.
                            lifecycleScope.launch {
                                withContext(Dispatchers.IO) {
                                    if (userExists()) {
                                        lifecycleScope.launch {
                                            withContext(Dispatchers.Main) {
                                                val db = context?.let { AppDb.getDatabase(it) }
                                                // Null when the fragment has no view at that moment;
                                                // nothing is then observed and the list stays
                                                // unbound.
                                                viewLifecycleOwnerLiveData.value?.let { owner ->
                                                    favoritesData?.removeObservers(owner)
                                                    db?.getDao()?.observeFavorites()?.apply { favoritesData = this }?.observe(owner) { item ->
                                                        binding.scroll?.visibility = VISIBLE
                                                        binding.progressBar.visibility = GONE
                                                        // Each emission builds a new adapter from the same
                                                        // response body, using the emitted item's nickname
                                                        // and isActive.
                                                        adapter4 = FavoritesViewHolder(response.body() as MutableList<Post>, item.nickname, item.isActive)
                                                        binding.apply {
                                                            favoritesrecycler.adapter = adapter4
                                                            // Sets the off-screen item cache to zero, so items
                                                            // are bound again whenever they scroll back into
                                                            // view.
                                                            favoritesrecycler.setItemViewCacheSize(0)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            showRetry()
                        }
                    }

                    override fun onFailure(call: Call<List<Post>>, t: Throwable) {
                        showRetry()
                    }
                })
            }
        } catch(_: Exception) {}
    }

    /**
     * Receives the user's nickname as post_id. It fetches the favourites list and reduces it to an
     * id string for getFavorites.
     */
    fun getFavoritesList(post_id: String) {
        val progressBar: ProgressBar? = view?.findViewById(R.id.progressBar)
        val button: Button? = view?.findViewById(R.id.no_connection_button)
        val retrofit = Retrofit.Builder().baseUrl("https://favorites.example").build()
        var favoriteIds = ""
        val jsonPlaceHolderApi = retrofit.create(PageCountSource::class.java)

        lifecycleScope.launch(Dispatchers.IO) {
            try {
            val response = jsonPlaceHolderApi.getfavlist(getString(R.string.getAllFavOut), post_id)
            // The body is read once as a string on the IO thread; a null response or body gives
            // "".
            val responseBody = response?.body()?.string() ?: ""
            withContext(Dispatchers.Main) {
                if (response != null && response.isSuccessful) {
                    // Collect the favourite post ids as a comma-separated list
                    val array = JSONArray(responseBody)
                    for (i in 0 until array.length()) {
                        // For [{"post_id":3},{"post_id":7}] this builds "3,7,", including the
                        // trailing comma.
                        favoriteIds += "${array.getJSONObject(i).getInt("post_id")},"
                    }
                    // An empty string means the array had no entries, so the empty-favourites view
                    // is shown instead of a request.
                    if (favoriteIds != "") {
                        getFavorites(favoriteIds)
                    } else {
                        progressBar?.visibility = GONE
                        binding.noFav.visibility = VISIBLE
                    }
                } else {
                    showRetry()
                }
            }
            } catch (_: Exception) {
                // Any error, including a non-JSON body or a missing "post_id", switches back to
                // Main and shows the retry panel.
                withContext(Dispatchers.Main) { showRetry() }
            }
        }
    }

    /**
     * Needs the binding, so it must run after onCreateView; onViewCreated calls it before more()
     * so that mService is ready.
     */
    private fun initAdapters() {
        mService = activity?.let { x2_2(it.applicationContext).f() }
        layoutManager4 = LinearLayoutManager(activity?.applicationContext, LinearLayoutManager.VERTICAL, false)
        binding.apply {
            favoritesrecycler.layoutManager = layoutManager4
            favoritesrecycler.setHasFixedSize(false)
        }
    }

    /**
     * Finds views through view?, so it does nothing once the view is gone; the button restarts the
     * chain through more().
     */
    private fun showRetry() {
        view?.findViewById<ConstraintLayout>(R.id.non_connect)?.visibility = VISIBLE
        view?.findViewById<Button>(R.id.no_connection_button)?.apply {
            visibility = VISIBLE
            setOnClickListener { more() }
        }
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = GONE
    }

    /**
     * Queries the database and must not run on the main thread; both callers run it inside an IO
     * context.
     */
    fun userExists(): Boolean { return context?.let { AppDb.getDatabase(it) }?.getDao()?.count()!! > 0 }

    /**
     * Entry point on first display and on retry. It goes on only when at least one user row
     * exists.
     */
    fun more() {
        val progressBar: ProgressBar? = view?.findViewById(R.id.progressBar)
        val button: Button? = view?.findViewById(R.id.no_connection_button)
        val nonConn: ConstraintLayout? = view?.findViewById(R.id.non_connect)
        lifecycleScope.launch {
            val exists = withContext(Dispatchers.IO) { userExists() }
            withContext(Dispatchers.Main) {
                if (exists) {
                    // Observes with the activity as owner, so each later user emission with a
                    // nickname starts the fetch chain again, even across view recreation.
                    context?.let { AppDb.getDatabase(it) }?.getDao()?.observeUsers()?.observe(requireActivity()) { user ->
                        if (user?.nickname != null) {
                            getFavoritesList(user.nickname)
                        }
                        else {
                            nonConn?.visibility = VISIBLE
                            button?.apply {
                                visibility = VISIBLE
                                setOnClickListener {
                                    more()
                                }
                            }
                            progressBar?.visibility = GONE
                        }
                    }
                }
                else {
                    nonConn?.visibility = VISIBLE
                    button?.apply {
                        visibility = VISIBLE
                        setOnClickListener {
                            more()
                        }
                    }
                    progressBar?.visibility = GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Drops view-bound references and clears the image memory cache, so nothing holds the
     * destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mService = null
        layoutManager4 = null
        activity?.let { Glide.get(it.applicationContext).clearMemory() }
        _binding = null
    }

    /**
     * initAdapters must come before more(), because the fetch chain reads mService and the
     * recycler's layout manager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapters()
        more()
    }
}
