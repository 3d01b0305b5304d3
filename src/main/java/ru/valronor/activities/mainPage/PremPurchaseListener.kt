/*
 * Handles purchase callbacks: price results fill three shared references, and either purchase
 * callback marks the activity as premium, saves that status and hides the buy button.
 */
package ru.valronor.activities.mainPage

import android.view.View
import android.widget.Button
import android.widget.TextView
import k8.i_2
import k8.j
import k8.p_2
import kotlin.jvm.internal.Ref
import ru.valronor.R

class PremPurchaseListener(private val price1m: Ref.ObjectRef<String>,
                           private val price3m: Ref.ObjectRef<String>,
                           private val price6m: Ref.ObjectRef<String>,
                           private val activity: MainActivity,
                           private val button: Button,
                           private val textView: TextView): p_2 {
    // Stores the first price entry of each premium product
    override fun a(prices: Map<String, List<i_2>>) {
        // An empty map prints as {}, so an empty result leaves any earlier prices untouched.
        if(prices.toString() != "{}") {
            // A missing key makes the chain null, and toString then stores the text "null".
            price1m.element = prices.get("fprem_1m")?.get(0)?.c.toString()
            price3m.element = prices.get("fprem_3m")?.get(0)?.c.toString()
            price6m.element = prices.get("fprem_6m")?.get(0)?.c.toString()
        }
    }

    // Marks premium as active and closes the purchase dialog
    override fun c(purchaseInfo: j) {
        activity.prem = true
        activity.setPremStatus("true")
        activity.alertDialog?.dismiss()
        button.visibility = View.GONE
        textView.setText(R.string.prem_activated)
    }

    // Marks premium as active
    override fun e(purchaseInfo: j) {
        // Same as c, except that no dialog is dismissed here.
        activity.prem = true
        activity.setPremStatus("true")
        button.visibility = View.GONE
        textView.setText(R.string.prem_activated)
    }
}
