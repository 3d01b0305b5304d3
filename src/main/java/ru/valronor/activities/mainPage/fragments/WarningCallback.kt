/*
 * Retrofit callback that shows or hides the warning card in MainScroll according to the warning
 * entries returned by the request.
 */
package ru.valronor.activities.mainPage.fragments

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import ru.valronor.jsonData.WarningData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WarningCallback(
    private val cardView: CardView?,
    private val titleView: TextView?,
    private val textView: TextView?,
) : Callback<List<WarningData>> {

    override fun onResponse(call: Call<List<WarningData>>, response: Response<List<WarningData>>) {
        // Every entry overwrites the card's state, so the last element decides it. A null or empty
        // body leaves the card as it was.
        response.body()?.forEach {
            // Compares against the literal text "null", not Kotlin null.
            if (it.title != "null") {
                cardView?.visibility = View.VISIBLE
                titleView?.text = it.title
                textView?.text = it.text
            } else {
                cardView?.visibility = View.GONE
            }
        }
    }

    /**
     * Failures are ignored, so the card keeps its layout-defined visibility.
     */
    override fun onFailure(call: Call<List<WarningData>>, t: Throwable) {}
}
