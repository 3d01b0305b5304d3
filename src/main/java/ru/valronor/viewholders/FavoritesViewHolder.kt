/*
 * Shows a mutable list of Post objects as favorites cards in a RecyclerView and puts a banner ad
 * on every fifth row for users who are not premium. Premium status comes from the "prem" shared
 * preference together with the newPrem constructor flag. Binding fills each card's image, title
 * and excerpt. It also wires a card click that opens ModPage with the post id. A delete click
 * calls the favorite-deletion endpoint on an IO coroutine, then switches to the main thread to
 * remove the row from itemList and notify the adapter.
 */
package ru.valronor.viewholders

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import api.PageCountSource
import com.bumptech.glide.Glide
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import g7.k
import g7.t
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import ru.valronor.R
import ru.valronor.activities.modPage.ModPage
import ru.valronor.jsonData.Post
import utils.ViewUtils

class FavoritesViewHolder(
    val itemList: MutableList<Post>, private val token: String, private val newPrem: Boolean
) : RecyclerView.Adapter<FavoritesViewHolder.ViewHolder>() {


    /**
     * Caches the card's views once per holder; adRequest is built once and reused on each load,
     * and isAdLoad records that the ad unit and size were already set on this holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val postIMG = itemView.findViewById<ImageView>(R.id.postIMG)
        val postName = itemView.findViewById<TextView>(R.id.post_name)
        val cardView = itemView.findViewById<CardView>(R.id.cardView)
        val postText = itemView.findViewById<TextView>(R.id.postText)
        val deleteFromFavorites = itemView.findViewById<ImageView>(R.id.delete)
        val ad = itemView.findViewById<BannerAdView>(R.id.ads_main)
        val adRequest: AdRequest = AdRequest.Builder().build()
        var isAdLoad = false
    }

    /**
     * Only a successful load changes anything: it reveals the banner, which binding leaves hidden
     * on every other path.
     */
    class PostAdEventListener(private val holder: ViewHolder) :
        BannerAdEventListener {
        override fun onAdLoaded() {
            holder.ad.visibility = View.VISIBLE
        }

        override fun onAdFailedToLoad(error: AdRequestError) {
            // Ad request failed.
        }

        override fun onAdClicked() {
            // Called when a click is recorded for an ad.
        }

        override fun onLeftApplication() {
        }

        override fun onReturnedToApplication() {
            // Called when the user returned to the application after clicking on the ad.
        }

        override fun onImpression(impressionData: ImpressionData?) {
        }
    }

    /**
     * Both view types inflate the same favorites_item layout; the type only decides whether the
     * banner is loaded or hidden.
     */
    private val CONTENT_TYPE = 0
    private val AD_TYPE = 1

    /**
     * Each call builds its own Retrofit client, and the position removed is the one captured when
     * the row was bound.
     */
    private fun deleteFromFavorites(id: String, position: Int, token: String) {
        val retrofit =
            Retrofit.Builder().baseUrl("https://mods.example").build()
        val api = retrofit.create(PageCountSource::class.java)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val sendRequest = api.deleteFavorite(token, id)
                withContext(Dispatchers.Main) {
                    // The list changes only on a successful response, so a failed request or an
                    // IOException leaves the row in place; notifyItemRangeChanged rebinds later
                    // rows so their click lambdas capture the shifted positions.
                    if (sendRequest != null && sendRequest.isSuccessful) {
                        val status = k().apply {
                            j = true
                        }.a().i(t.b(sendRequest.body()?.string()))
                        itemList.removeAt(position)
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, itemList.size)
                    }

                }

            } catch (e: IOException) {

            }

        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    // Every fifth position is an ad slot
    override fun getItemViewType(position: Int): Int {
        val boundary = 5
        // For example, position 4 gives (4 + 1) % 5 == 0, so it is an ad row, as are 9 and 14,
        // while 0 to 3 are content; ad rows still show the post at that position.
        return if ((position + 1) % boundary == 0) {
            AD_TYPE
        } else {
            CONTENT_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.favorites_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The unit id and the 300x250 inline size are set once per holder; premium users never
        // configure the banner, and a null or empty preference counts as not premium.
        if (!holder.isAdLoad) {
            val premStatus = getPremStatus(holder)
            if(premStatus != "true" && !newPrem) {
                holder.ad.setAdUnitId("YOUR_AD_UNIT_ID");
                val adSize = BannerAdSize.inlineSize(holder.ad.context, 300, 250)
                holder.ad.setAdSize(adSize)
                holder.isAdLoad = true
            }
        }
        // A recycled holder that showed an ad is hidden again on content rows, so an ad never
        // lingers under a plain post.
        if (getItemViewType(position) == AD_TYPE) {
            val premStatus = getPremStatus(holder)
            if(premStatus != "true" && !newPrem) {
                holder.ad.loadAd(holder.adRequest);
                holder.ad.setBannerAdEventListener(PostAdEventListener(holder))
            }
            else{
                holder.ad.visibility = View.GONE
            }
        }
        else {
            holder.ad.visibility = View.GONE
        }
        ViewUtils.setup(holder.deleteFromFavorites)
        val request = Glide.with(holder.postIMG.context).load(itemList[position].thumbnailPostLarge).f()
        val concluded = request.b()
        concluded.into(holder.postIMG)
        // Removes every "[*] " marker from the title, not only a leading one.
        holder.postName.text = itemList[position].fixedTitle.replace("[*] ", "")
        // An empty excerpt clears the text, so a recycled holder never shows another post's
        // excerpt.
        if (itemList[position].fullExcerpt != "") {
            holder.postText.text = itemList[position].fullExcerpt
        } else {
            holder.postText.text = ""
        }
        holder.cardView.setOnClickListener {
            val i = Intent(holder.cardView.context, ModPage::class.java)
            i.putExtra("URL", itemList[position].id)
            holder.cardView.context.startActivity(i)
        }
        holder.deleteFromFavorites.setOnClickListener {
            // Throws a NullPointerException if the post has no id.
            deleteFromFavorites(itemList[position].id!!, position, token);
        }

    }

    /**
     * Returns the stored "prem" string, or an empty string when the key was never written.
     */
    private fun getPremStatus(holder: ViewHolder): String? {
        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(holder.cardView.context)
        val premStatus = sharedPreferences.getString("prem", "")
        return premStatus
    }
}
