/*
 * Shows a list of image URLs as cards loaded through Glide; each card is sized from the width and
 * height passed in, and a tap opens OpenIMG with that image's URL.
 */
package ru.valronor.viewholders

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import ru.valronor.R

import ru.valronor.activities.OpenIMG

class ImgCarouselViewHolder(private val itemList: List<String>, val width: Int, val height: Int): RecyclerView.Adapter<ImgCarouselViewHolder.MyViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Card width is 90% of the smaller dimension, truncated: width 1080 and height 1920 give
        // 972. When the two are equal, the else branch uses height.
        if(width < height){
            holder.CardView.layoutParams.width = (width * 0.9).toInt()
        }else{
            holder.CardView.layoutParams.width = (height * 0.9).toInt()
        }
        Glide.with(holder.Image.context).load(itemList[position]).f().b().into(holder.Image)

        holder.Image.setOnClickListener {
            val intent = Intent(holder.Image.context, OpenIMG::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The URL at the position this row was bound to goes to OpenIMG under the key "img".
            intent.putExtra("img", itemList[position])
            holder.Image.context.startActivity(intent)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_layout_openimg, parent, false))
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val Image: ImageView = itemView.findViewById(R.id.img)
        val CardView: CardView = itemView.findViewById(R.id.CardViewIMG)

    }
}
