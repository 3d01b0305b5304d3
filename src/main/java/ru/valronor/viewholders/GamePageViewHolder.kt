/*
 * Adapts a list of Post items to rows of one layout that holds both post content and two inline
 * banners. getItemViewType picks the row kind from the position alone: the first row gets the
 * second banner slot, and the last row gets the first slot when the list has more than two items.
 * onBindViewHolder gives each holder's banners a unit and a 300x250 size once, loads the banner
 * matching the row kind unless the user is premium, and otherwise hides both. The listener classes
 * then reveal a banner after it loads, and the rest of binding fills the post content and a click
 * that opens ModPage.
 */
package ru.valronor.viewholders

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

import ru.valronor.R
import ru.valronor.activities.modPage.ModPage
import ru.valronor.jsonData.Post

class GamePageViewHolder(private val itemList: List<Post>, private val newPrem: Boolean) : RecyclerView.Adapter<GamePageViewHolder.ViewHolder>() {

    /**
     * Row kinds returned by getItemViewType; all three inflate the same layout, so they only
     * decide which banner gets loaded.
     */
    private var CONTENT_TYPE = 0
    private val AD_TYPE = 1
    private val AD_TYPE2 = 2

    /**
     * The key "prem" defaults to an empty string, so a user counts as premium here only when the
     * stored value is exactly "true".
     */
    private fun getPremStatus(holder: ViewHolder): String? {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(holder.CardView.context)
        return sharedPreferences.getString("prem", "")
    }


    override fun getItemCount() = itemList.size


    /**
     * Position 0 always wins as AD_TYPE2. With 5 items: 0 gives AD_TYPE2, 4 gives AD_TYPE, and 1
     * to 3 give CONTENT_TYPE. With 2 items the last row stays content, since the count must exceed
     * 2.
     */
    override fun getItemViewType(position: Int): Int {
        val bannerCount: Int = position + 1
        if(bannerCount == 1) {
            return AD_TYPE2
        }
        if(getItemCount() - position == 1 && getItemCount() > 2){
            return AD_TYPE
        }
        return CONTENT_TYPE
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var categoriesName: String
        // isAdLoad lives on the holder, so a recycled holder sets unit ids and sizes only once,
        // before any loadAd below uses them; for premium users they are never set.
        if (!holder.isAdLoad && getPremStatus(holder) != "true" && newPrem != true) {
            holder.ads_cats.adUnitId = "R-M-XXXXXXX-5"
            holder.ads_cats.setAdSize(
                BannerAdSize.inlineSize(
                    holder.ads_cats.context,
                    300,
                    250
                )
            )
            holder.ads_cats2.adUnitId = "R-M-XXXXXXX-1"
            holder.ads_cats2.setAdSize(
                BannerAdSize.inlineSize(
                    holder.ads_cats2.context,
                    300,
                    250
                )
            )
            holder.isAdLoad = true
        }

        // Only the banner for this row kind is loaded, and it stays hidden until its listener
        // receives onAdLoaded.
        if (getItemViewType(position) == AD_TYPE && getPremStatus(holder) != "true" && newPrem != true) { //проверка, какой рекламный пост загрузить

            holder.ads_cats.loadAd(holder.adRequest)
            holder.ads_cats.setBannerAdEventListener(AdsCatsListener(holder))

        } else if (getItemViewType(position) == AD_TYPE2 && getPremStatus(holder) != "true" && newPrem != true) {

            holder.ads_cats2.loadAd(holder.adRequest)
            holder.ads_cats2.setBannerAdEventListener(Ads2CatsListener(holder))

        } else {

            // Hiding both is needed because holders are recycled: a holder that showed a banner on
            // an ad row would otherwise keep it on a content row or for a premium user.
            holder.ads_cats2.visibility = View.GONE
            holder.ads_cats.visibility = View.GONE

        }


        // A marquee only scrolls on a single-line TextView that is selected; a repeat limit of -1
        // makes it scroll without end.
        holder.txt_name.ellipsize = TextUtils.TruncateAt.MARQUEE
        holder.txt_name.setSingleLine(true)
        holder.txt_name.marqueeRepeatLimit = -1
        holder.txt_name.isSelected = true
        holder.AuthorName.ellipsize = TextUtils.TruncateAt.MARQUEE
        holder.AuthorName.setSingleLine(true)
        holder.AuthorName.marqueeRepeatLimit = -1
        holder.AuthorName.isSelected = true
        Glide.with(holder.image.context).load(itemList[position].thumbnailPostLarge).f().b().into(
            holder.image
        )
        Glide.with(holder.image.context).load(itemList[position].avatar).f().b().into(
            holder.image_author
        )
        // Up to two trailing comma-separated categories go to button3 and button4, the rest to button
        categoriesName = itemList[position].categoriesName
        // Reset first so that a recycled holder does not keep category buttons from an earlier
        // post.
        holder.button3.visibility = View.GONE
        holder.button4.visibility = View.GONE
        if(categoriesName.contains(",", false)){
            holder.button3.visibility = View.VISIBLE
            // The tail taken from lastIndexOf still starts with the comma, which replace then
            // removes; spaces after commas stay. For "A,B,C,D", button3 gets "D", button4 gets "C"
            // and button keeps "A,B".
            var catName = categoriesName.substring(categoriesName.lastIndexOf(","))
            catName = catName.replace(",", "", false)
            holder.button3.text = catName
            // The tail from the last comma is cut off;
            // "A,B,C" becomes "A,B", then "A" after the second pass.
            categoriesName = categoriesName.substring(0, categoriesName.lastIndexOf(","))
            if(categoriesName.contains(",", false)){
                var catName1 = categoriesName.substring(categoriesName.lastIndexOf(","))
                catName1 = catName1.replace(",", "", false)
                holder.button4.visibility = View.VISIBLE
                holder.button4.text = catName1
                categoriesName = categoriesName.substring(0, categoriesName.lastIndexOf(","))
            }
        }
        val views_count = itemList[position].viewsCount
        holder.views.text = views_count
        holder.AuthorName.text = itemList[position].authorName
        holder.button.text = categoriesName
        // A "[*]" marker in the title is stripped and shown as a leading star; the else branch
        // clears the drawable so that a recycled row loses an old star.
        if (itemList[position].fixedTitle.contains("[*]", false)) {
            holder.txt_name.text = itemList[position].fixedTitle.replace("[*]", "", false)
            holder.txt_name.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_premium_star, 0, 0, 0
            )
        } else {
            holder.txt_name.text = itemList[position].fixedTitle
            holder.txt_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        holder.rating.text = itemList[position].postRating
        // The post id goes to ModPage under the key "URL"; FLAG_ACTIVITY_NEW_TASK lets
        // startActivity work from a context that may not be an Activity.
        holder.CardView.setOnClickListener {
            val intent = Intent(holder.CardView.context, ModPage::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("URL", itemList[position].id)
            holder.CardView.context.startActivity(intent) }
        holder.comments.text = itemList[position].commentsCount
        holder.date.text = itemList[position].datePublished

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is not used here: every row inflates list_game_page_react.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_game_page_react, parent, false))
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        var isAdLoad = false

        val image: ImageView = itemView.findViewById(R.id.image_movie)
        val txt_name: TextView = itemView.findViewById(R.id.txt_name)
        val button: Button = itemView.findViewById(R.id.button2)
        val button3: Button = itemView.findViewById(R.id.button3)
        var button4: Button = itemView.findViewById(R.id.button4)
        val AuthorName: TextView = itemView.findViewById(R.id.tetx_author)
        val image_author: ImageView = itemView.findViewById(R.id.image_author)
        val views: TextView = itemView.findViewById(R.id.views_text)
        val rating: TextView = itemView.findViewById(R.id.rating_text)
        val comments: TextView = itemView.findViewById(R.id.comments_text)
        val CardView: CardView = itemView.findViewById(R.id.CardView)
        val date: TextView = itemView.findViewById(R.id.txt_date)
        val ads_cats: BannerAdView = itemView.findViewById(R.id.ads_cats)
        val ads_cats2: BannerAdView = itemView.findViewById(R.id.ads_cats2)

        /**
         * Built once per holder and passed to loadAd on both banners.
         */
        var adRequest: AdRequest = AdRequest.Builder().build()

    }
}
