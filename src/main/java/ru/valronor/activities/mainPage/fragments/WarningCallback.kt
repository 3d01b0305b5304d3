package ru.valronor.activities.mainPage.fragments

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import ru.valronor.jsonData.WarningData
import xg.a0_2
import xg.b_2
import xg.d_2

class WarningCallback(
    private val cardView: CardView?,
    private val titleView: TextView?,
    private val textView: TextView?,
) : d_2<List<WarningData>> {

    override fun b(call: b_2<List<WarningData>>, response: a0_2<List<WarningData>>) {
        response.b?.forEach {
            if (it.title != "null") {
                cardView?.visibility = View.VISIBLE
                titleView?.text = it.title
                textView?.text = it.text
            } else {
                cardView?.visibility = View.GONE
            }
        }
    }

    override fun a(call: b_2<List<WarningData>>, t: Throwable) {}
}
