/*
 * Adapter that binds a list of Post items to main-page cards, sizing each card to 90% of the
 * smaller of the given width and height. Each bind loads the post and author images with Glide and
 * fills the text fields. It splits the comma-separated category string across up to three buttons,
 * marks titles containing "[*]" with an icon, and sets a card click that opens ModPage with the
 * post id and title. ViewHolder looks up its views once and is reused across binds, so each bind
 * resets the state it changes, such as hidden buttons and the title drawable.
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
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.valronor.R
import ru.valronor.activities.modPage.ModPage
import ru.valronor.jsonData.Post

class MainPageViewHolder(private val itemList: List<Post>, val width: Int, val height: Int): RecyclerView.Adapter<MainPageViewHolder.ViewHolder>(){
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With width 1080 and height 1920 the card gets 972 pixels; swapping the two for landscape
        // still gives 972.
        if(width < height){
            holder.CardView.layoutParams.width = (width * 0.9).toInt()
        }
        else{
            holder.CardView.layoutParams.width = (height * 0.9).toInt()
        }

        // Marquee scrolling needs a single line, a repeat limit of -1 for endless scrolling and
        // the view being selected; without isSelected the text stays still.
        holder.txt_name.ellipsize = TextUtils.TruncateAt.MARQUEE
        holder.txt_name.isSingleLine = true
        holder.txt_name.marqueeRepeatLimit = -1
        holder.txt_name.isSelected = true
        holder.AuthorName.ellipsize = TextUtils.TruncateAt.MARQUEE
        holder.AuthorName.isSingleLine = true
        holder.AuthorName.marqueeRepeatLimit = -1
        holder.AuthorName.isSelected = true
        Glide.with(holder.image.context).load(itemList[position].thumbnailPostLarge).f().b().into(holder.image)
        Glide.with(holder.image.context).load(itemList[position].avatar).f().b().into(holder.image_author)
        // Up to two trailing categories are split off into button3 and button4, the rest stays on button
        var tags = itemList[position].categoriesName
        // Both extra buttons are hidden first so a recycled holder does not keep a previous post's
        // categories.
        holder.button3.visibility = View.GONE
        holder.button4.visibility = View.GONE
        if(tags.contains(",")){
            holder.button3.visibility = View.VISIBLE
            // The substring starts at the comma, which replace then removes; for "A,B,C" button3
            // shows "C" and tags becomes "A,B".
            val subsn_3 = tags.substring(tags.lastIndexOf(","))
            val button3 = subsn_3.replace(",", "")
            holder.button3.text = button3
            tags = tags.substring(0, tags.lastIndexOf(","))
            // For "A,B,C" this second pass puts "B" on button4 and leaves "A" for the main button;
            // any further commas stay in the main button's text.
            if(tags.contains(",")){
                val subsn_4 = tags.substring(tags.lastIndexOf(","))
                val button4 = subsn_4.replace(",", "")
                holder.button4.visibility = View.VISIBLE
                holder.button4.text = button4
                tags = tags.substring(0, tags.lastIndexOf(","))
            }
        }
        val views = itemList[position].viewsCount
        holder.views.text = views
        holder.AuthorName.text = itemList[position].authorName
        holder.button.text = tags
        // The "[*]" marker is stripped only from the shown text; the click handler still passes
        // the raw title as "ModName".
        if(itemList[position].fixedTitle.contains("[*]")){
            holder.txt_name.text = itemList[position].fixedTitle.replace("[*]", "")
            holder.txt_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_finished_mods, 0, 0, 0)
        }
        else{
            holder.txt_name.text = itemList[position].fixedTitle
            holder.txt_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        holder.rating.text = itemList[position].postRating
        // The listener captures the position at bind time; FLAG_ACTIVITY_NEW_TASK allows
        // startActivity from a context that is not an Activity.
        holder.CardView.setOnClickListener {
            val intent = Intent(holder.CardView.context, ModPage::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("URL", itemList[position].id)
            intent.putExtra("ModName", itemList[position].fixedTitle)
            holder.CardView.context.startActivity(intent)
        }
        val comments = itemList[position].commentsCount
        holder.comments.text = comments
        holder.date.text = itemList[position].datePublished
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.main_page_card, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val image: ImageView = itemView.findViewById(R.id.image_movie)
        val txt_name: TextView = itemView.findViewById(R.id.txt_name)
        val button: Button = itemView.findViewById(R.id.button2)
        val button3: Button = itemView.findViewById(R.id.button3)
        var button4: Button = itemView.findViewById(R.id.button4)
        val AuthorName: TextView = itemView.findViewById(R.id.tetx_author)
        val image_author: ImageView = itemView.findViewById(R.id.image_author)
        val rating: TextView = itemView.findViewById(com.yandex.mobile.ads.mediation.google.R.id.rating_text)
        val views: TextView = itemView.findViewById(R.id.views_text)
        val comments: TextView = itemView.findViewById(R.id.comments_text)
        val CardView: CardView = itemView.findViewById(R.id.CardView)
        val date: TextView = itemView.findViewById(R.id.txt_date)
    }
}
