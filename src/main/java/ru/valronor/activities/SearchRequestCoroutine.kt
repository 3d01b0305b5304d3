/*
 * Sends the search without reading the database and renders the response itself, with the same
 * visibility rules as SearchLinkCallback. It returns as soon as the call is queued. If mService is
 * null, no request is made and the views stay as they were.
 */
package ru.valronor.activities

import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.valronor.R
import ru.valronor.jsonData.SearchData
import ru.valronor.viewholders.SearchViewHolder

suspend fun SearchRequestCoroutine(activity: SearchActivity, text: String){

    activity.mService?.search(activity.resources.getString(R.string.searchLink), text)?.enqueue(object: Callback<List<SearchData>>{
        override fun onResponse(call: Call<List<SearchData>>, response: Response<List<SearchData>>) {
            // A null body, for example from an error status, becomes an empty list and so shows
            // the empty state.
            val jSONList: MutableList<SearchData> = response.body()?.toMutableList() ?: mutableListOf()

            activity.adapter = SearchViewHolder(jSONList, false)
            activity.binding.searchRecycler.adapter = activity.adapter
            activity.binding.progressBar2.visibility = View.GONE
            activity.binding.empty.visibility = View.GONE
            activity.binding.searchScroll.visibility = View.VISIBLE
            // One or more items show searchLinear; zero items show the empty view instead.
            if (activity.adapter!!.itemCount == 0) {
                activity.binding.searchLinear.visibility = View.GONE
                activity.binding.empty.visibility = View.VISIBLE
            } else {
                activity.binding.searchLinear.visibility = View.VISIBLE
                activity.binding.empty.visibility = View.GONE
            }
        }

        // A network or parsing failure leaves no results visible and shows the empty state.
        override fun onFailure(call: Call<List<SearchData>>, t: Throwable) {
            activity.binding.progressBar2.visibility = View.GONE
            activity.binding.searchScroll.visibility = View.VISIBLE
            activity.binding.searchLinear.visibility = View.GONE
            activity.binding.empty.visibility = View.VISIBLE

        }

    })
}
