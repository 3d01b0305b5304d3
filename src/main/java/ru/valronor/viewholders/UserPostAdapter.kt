/*
 * Binds a user's posts to cards showing each post's title, publish date and large thumbnail.
 * Tapping a card starts ModPage with that post's id and title.
 */
package ru.valronor.viewholders

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.valronor.R
import ru.valronor.activities.modPage.ModPage
import ru.valronor.jsonData.Post

class UserPostAdapter(private val itemList: List<Post>) : RecyclerView.Adapter<UserPostAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_post, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Unlike the thumbnail and the click handler below, which index itemList again, the title
        // and the date are read through this local.
        val post: Post = itemList[position]

        holder.post_name.text = post.fixedTitle
        holder.date.text = post.datePublished

        Glide
            .with(holder.img.context)
            .load(itemList[position].thumbnailPostLarge)
            .f()
            .b()
            .into(holder.img)

        // The click captures the bound position, and it passes the title unchanged, without
        // removing any "[*]" marker.
        holder.cardView.setOnClickListener {
            val intent = Intent(holder.cardView.context, ModPage::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("URL", itemList[position].id)
            intent.putExtra("ModName", itemList[position].fixedTitle)
            holder.cardView.context.startActivity(intent)
        }
    }

    /**
     * Each row looks up its title, date, image and card views once, and every later bind reuses
     * them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val post_name: TextView = itemView.findViewById(R.id.post_name)
        val date: TextView = itemView.findViewById(R.id.DatePublished)
        val img: ImageView = itemView.findViewById(R.id.postIMG)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
    }
}
