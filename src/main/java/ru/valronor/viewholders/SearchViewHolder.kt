/*
 * Adapts search results into a grid of cards with an optional banner ad. The banner is configured
 * once per holder. It is loaded only on the ad position, and only while the "prem" preference is
 * not "true" and newPrem is false; in every other case it is hidden. Cards whose tag string
 * matches either hidden tag collapse to zero size, and other cards get a scrolling title, a
 * thumbnail and a click that opens ModPage for that result.
 */
package ru.valronor.viewholders

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

import e1.l_2
import e1.q

import ru.valronor.R
import ru.valronor.activities.modPage.ModPage
import ru.valronor.jsonData.SearchData

/**
 * Despite its name, this class is the RecyclerView adapter. Each position maps one-to-one to
 * itemList, and the ad position still binds a content item as well.
 */
class SearchViewHolder(private val itemList: List<SearchData>, private val newPrem: Boolean) : RecyclerView.Adapter<SearchViewHolder.ViewHolder>() {
    /**
     * Both view types inflate the same layout. The separate type only keeps RecyclerView from
     * sharing the ad row's holder with content rows in its recycled pool.
     */
    private var CONTENT_TYPE = 0
    private val AD_TYPE = 1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image_movie)
        val txt_name: TextView = itemView.findViewById(R.id.txt_name)
        val CardView: CardView = itemView.findViewById(R.id.CardView)
        /**
         * The card's original layout params are kept here, so a holder that was collapsed for a
         * hidden post can be restored when it is reused.
         */
        val cardParams: ViewGroup.LayoutParams? = CardView.layoutParams
        val ads_search: BannerAdView = itemView.findViewById(R.id.ads_search)
        val adRequest: AdRequest = AdRequest.Builder().build()
        var isAdLoad = false
    }

    /**
     * An unset preference yields an empty string, which is treated as not premium.
     */
    private fun getPremStatus(viewHolder: ViewHolder): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(viewHolder.CardView.context)
        return prefs.getString("prem", "")
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    // The second item carries the banner ad
    override fun getItemViewType(position: Int): Int {
        // For example, position 1 gives 2 and so AD_TYPE. Positions 0, 2, 3 and the rest give
        // CONTENT_TYPE, so at most one row is an ad row.
        return when (position + 1) {
            2 -> AD_TYPE
            else -> CONTENT_TYPE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // isAdLoad lives in the holder, so the unit id and the 300 by 250 inline size are set only
        // on the first qualifying bind of each holder and not on every rebind.
        if (!holder.isAdLoad && getPremStatus(holder) != "true" && !newPrem) {
            holder.ads_search.setAdUnitId("R-M-2269326-4")
            holder.ads_search.setAdSize(BannerAdSize.inlineSize(holder.ads_search.context, 300, 250))
            holder.isAdLoad = true
        }

        // The premium check repeats here because only the ad position loads a banner. Every other
        // bind, and every premium bind, hides the banner view.
        if (getItemViewType(position) == AD_TYPE && (getPremStatus(holder) != "true" && !newPrem)) {
            holder.ads_search.loadAd(holder.adRequest)
            holder.ads_search.setBannerAdEventListener(AdEventListener(holder))
        } else {
            holder.ads_search.visibility = View.GONE
        }

        // Posts tagged 226 or 267 are not shown
        if (itemList[position].tagsIdsString.contains("226") || itemList[position].tagsIdsString.contains("267")) {
            // Zero-sized layout params collapse the cell, because GONE alone would leave its slot
            // in the grid. The other branch restores the original params and visibility.
            holder.CardView.visibility = View.GONE
            holder.CardView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            holder.CardView.visibility = View.VISIBLE
            holder.cardParams?.let { holder.CardView.layoutParams = it }
            // A marquee only scrolls on a single-line TextView that is selected. A repeat limit of
            // -1 scrolls without end.
            holder.txt_name.ellipsize = TextUtils.TruncateAt.MARQUEE
            holder.txt_name.isSingleLine = true
            holder.txt_name.marqueeRepeatLimit = -1
            holder.txt_name.isSelected = true
            // A "[*]" marker in the title flags the post. For example, "Foo[*]" shows as "Foo"
            // with shine_round at the start, while an unmarked title clears any drawable left by a
            // previous bind.
            if (itemList[position].fixedTitle.contains("[*]")) {
                holder.txt_name.text = itemList[position].fixedTitle.replace("[*]", "")
                holder.txt_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shine_round, 0, 0, 0)
            } else {
                holder.txt_name.text = itemList[position].fixedTitle
                holder.txt_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            Glide
                .with(holder.image.context)
                .load(itemList[position].thumbnailPostLarge)
                .l(l_2.a, q(), true)
                .f()
                .b()
                .into(holder.image)
            // The listener captures this adapter and the bound position, and handleCardClick reads
            // the item from them when the card is tapped.
            holder.CardView.setOnClickListener { view: View? -> handleCardClick(holder, this, position, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search, parent, false)
        return ViewHolder(view)
    }

    companion object {
        /**
         * The item's id goes out under the "URL" key and its title, with "[*]" removed, under
         * "ModName". The flag allows starting from a non-activity context.
         */
        private fun handleCardClick(viewHolder: ViewHolder, adapter: SearchViewHolder, position: Int, view: View?) {
            val intent = Intent(viewHolder.CardView.context, ModPage::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("URL", adapter.itemList[position].id)
            intent.putExtra("ModName", adapter.itemList[position].fixedTitle.replace("[*]", ""))
            viewHolder.CardView.context.startActivity(intent)
        }
    }
}
