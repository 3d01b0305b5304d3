/*
 * Binds a list of plugin entries to rows that show an image, a title, a text and one action
 * button. The button's icon and its click both depend on whether a launch intent exists for the
 * statistics package. When that package can be launched, the icon is mod_icon and a click opens
 * that app. Otherwise the icon is update_icon and a click opens the entry's link.
 */
package ru.valronor.viewholders

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.valronor.R
import ru.valronor.jsonData.PluginsData

import v1.c_2

/**
 * The adapter reads itemList directly, so its size and order are what the list shows.
 */
class PluginsAdapter(val itemList: List<PluginsData>) : RecyclerView.Adapter<PluginsAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.plugin_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        c_2.b(holder.downloadButton)
        // Glide ties the request to the target view. Loading into a recycled view replaces that
        // view's earlier request, so an old image cannot land in the new row.
        Glide
            .with(holder.postIMG.context)
            .load(itemList[position].image)
            .f()
            .b()
            .into(holder.postIMG)

        holder.postName.text = itemList[position].title
        holder.postText.text = itemList[position].text

        // The icon depends on whether the statistics app is installed
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry. Either case picks the update icon.
            if (holder.downloadButton.context.packageManager.getLaunchIntentForPackage("ru.valronor.statistics") != null) {
                holder.downloadButton.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        holder.downloadButton.context.resources,
                        R.drawable.mod_icon,
                        holder.downloadButton.context.theme
                    )
                )
            } else {
                holder.downloadButton.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        holder.downloadButton.context.resources,
                        R.drawable.update_icon,
                        holder.downloadButton.context.theme
                    )
                )
            }
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
        }

        // The check runs again at click time, so the branch matches the installed state when the
        // user taps rather than when the row was bound. The listener captures position from this
        // bind.
        holder.downloadButton.setOnClickListener {
            try {
                val launchIntent = holder.downloadButton.context.packageManager.getLaunchIntentForPackage("ru.valronor.statistics")
                if (launchIntent != null) {
                    // This flag lets startActivity work from the view's context even when that
                    // context is not an Activity.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    holder.downloadButton.context.startActivity(launchIntent)
                } else {
                    // The app is not installed, so the item's link opens in whatever handles
                    // ACTION_VIEW. If no handler exists, startActivity throws
                    // ActivityNotFoundException, which the catch below covers.
                    holder.downloadButton.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(itemList[position].link)))
                }
            } catch (activityNotFoundException: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Each inflated row looks up its four views once, and every later bind reuses them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val postIMG: ImageView = itemView.findViewById(R.id.postIMG)
        val postName: TextView = itemView.findViewById(R.id.post_name)
        val postText: TextView = itemView.findViewById(R.id.postText)
        val downloadButton: ImageView = itemView.findViewById(R.id.download)
    }
}
