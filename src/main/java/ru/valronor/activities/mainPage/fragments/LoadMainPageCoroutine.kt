/*
 * Loads one page of posts for a CategoryFragment, choosing the full list or a single category by
 * whether the category string is empty. When a user exists, a Room LiveData of blocks is observed,
 * and each emission hands the blocks to a separate callback class along with the shared adapter
 * holder. Otherwise, inline callbacks fill the recycler view themselves. The adapter is passed in
 * a Ref.ObjectRef so that a newly built GamePageViewHolder is written back where the caller can
 * reach it. Requests are enqueued, so results arrive after this function has returned.
 */
package ru.valronor.activities.mainPage.fragments

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.valronor.R
import ru.valronor.jsonData.Post
import ru.valronor.roomModels.AppDb
import ru.valronor.viewholders.GamePageViewHolder

/**
 * Only the userExists check runs on the IO dispatcher. Both branches launch on the fragment's
 * lifecycleScope and switch to Main, and the function returns without waiting for the launched
 * work or the network reply.
 */
suspend fun CategoryFragment.loadMainPage(category: String, page: Int, pageSize: Int, adapter: Ref.ObjectRef<GamePageViewHolder>): Unit = withContext(Dispatchers.IO) {
    if (userExists()) {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // With no context, appDb stays null and no observer or request is set up in this
                // branch.
                val appDb = context?.let { AppDb.getInstance(it) }
                // The observer is tied to the fragment's view lifecycle, replaces any earlier one
                // for that view, and fires again on every change to allBlocks, so each change
                // enqueues a new request.
                activity?.let { acti ->
                    blocksData?.removeObservers(viewLifecycleOwner)
                    // Storing the LiveData in blocksData is what lets the next call remove this
                    // observer first.
                    appDb?.getDao()?.allBlocks?.apply { blocksData = this }?.observe(viewLifecycleOwner) { blocks ->
                        if (category == "") {
                            // An empty category asks for the unfiltered list with pageSize. A
                            // non-empty one, such as "news", goes to getItemsByCategory, which
                            // takes the page and category but no page size.
                            mService?.getItems(resources.getString(R.string.getItem3), page, pageSize)
                                ?.enqueue(AllPostsCallback(adapter, blocks, this@loadMainPage))
                        } else {
                            mService?.getItemsByCategory(resources.getString(R.string.getCats), page, category)
                                ?.enqueue(CategoryPostsCallback(adapter, blocks, this@loadMainPage))
                        }
                    }
                }
            }
        }
    } else {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                if (category == "") {
                    // Without a user no blocks are read, so the response is bound here directly.
                    mService?.getItems(resources.getString(R.string.getItem3), page, pageSize)
                        ?.enqueue(object : Callback<List<Post>> {
                            override fun onResponse(
                                call: Call<List<Post>>,
                                response: Response<List<Post>>
                            ) {
                                // Only HTTP 200 fills the list; other codes hide the progress bar
                                // and show the code, and a null body leaves the progress bar showing.
                                if (response.raw().code == 200) {
                                    response.body()?.apply {
                                        // A new adapter replaces the old one on every successful
                                        // page rather than appending to it, and it is stored in
                                        // adapter.element so the caller's holder sees it.
                                        adapter.element = GamePageViewHolder(this as MutableList<Post>, false)
                                        binding.recyclerwotblitz.adapter = adapter.element
                                        // Setting the view cache to zero and scrolling both the
                                        // list and the outer scroll view to the top makes each new
                                        // page start at its first item.
                                        binding.recyclerwotblitz.setItemViewCacheSize(0)
                                        binding.recyclerwotblitz.scrollToPosition(0)
                                        binding.wotblitzScroll?.scrollTo(0, 0)

                                        // The progress bar is hidden only once a body exists, and
                                        // the content and bottom bar are revealed together.
                                        binding.progressBarCat.visibility = View.GONE
                                        binding.wotblitzScroll?.visibility = View.VISIBLE
                                        binding.bottomLay.visibility = View.VISIBLE

                                        // The empty marker follows the new adapter's item count,
                                        // so a 200 response with an empty array shows it.
                                        if (adapter.element.itemCount == 0) {
                                            binding.empty.visibility = View.VISIBLE
                                        } else {
                                            binding.empty.visibility = View.GONE
                                        }
                                    }
                                } else {
                                    binding.progressBarCat.visibility = View.GONE
                                    // The status code is shown raw, so a 404 reply gives "HTTP
                                    // 404". The toast is skipped if the fragment has no context.
                                    context?.let { Toast.makeText(it, "HTTP ${response.raw().code}", Toast.LENGTH_SHORT).show() }
                                }
                            }

                            // On failure the progress bar is hidden and a short message is shown.
                            override fun onFailure(call: Call<List<Post>>, t: Throwable) {
                                binding.progressBarCat.visibility = View.GONE
                                // When the throwable has no localized message, its toString is
                                // shown instead.
                                context?.let { Toast.makeText(it, t.localizedMessage ?: t.toString(), Toast.LENGTH_SHORT).show() }
                            }
                        })
                } else {
                    mService?.getItemsByCategory(resources.getString(R.string.getCats), page, category)
                        ?.enqueue(object : Callback<List<Post>> {
                            override fun onResponse(
                                call: Call<List<Post>>,
                                response: Response<List<Post>>
                            ) {
                                // The same 200-only rule and view updates as the unfiltered branch
                                // apply here to the category result.
                                if (response.raw().code == 200) {
                                    response.body()?.apply {
                                        adapter.element = GamePageViewHolder(this as MutableList<Post>, false)
                                        binding.recyclerwotblitz.adapter = adapter.element
                                        binding.recyclerwotblitz.setItemViewCacheSize(0)
                                        binding.recyclerwotblitz.scrollToPosition(0)
                                        binding.wotblitzScroll?.scrollTo(0, 0)

                                        binding.progressBarCat.visibility = View.GONE
                                        binding.wotblitzScroll?.visibility = View.VISIBLE
                                        binding.bottomLay.visibility = View.VISIBLE

                                        if (adapter.element.itemCount == 0) {
                                            binding.empty.visibility = View.VISIBLE
                                        } else {
                                            binding.empty?.visibility = View.GONE
                                        }
                                    }
                                } else {
                                    binding.progressBarCat.visibility = View.GONE
                                    context?.let { Toast.makeText(it, "HTTP ${response.raw().code}", Toast.LENGTH_SHORT).show() }
                                }
                            }

                            // Any throwable ends like the unfiltered failure path, with the
                            // progress bar hidden and a message toast shown.
                            override fun onFailure(call: Call<List<Post>>, t: Throwable) {
                                if (t is gh.b_2) {
                                }
                                binding.progressBarCat.visibility = View.GONE
                                context?.let { Toast.makeText(it, t.localizedMessage ?: t.toString(), Toast.LENGTH_SHORT).show() }
                            }
                        })
                }
            }
        }
    }
}
