/*
 * Runs a five-second countdown on a mod card's download button, showing the remaining seconds on
 * each tick. When it ends, it restores the button label, re-enables clicks and broadcasts a
 * "downloadMod" intent. The intent carries the three attached-zip link strings of the item at the
 * holder's adapter position. That item must be a ModParamsList, or the cast fails.
 */
package ru.valronor.viewholders

import android.content.Intent
import android.os.CountDownTimer

import com.google.android.material.snackbar.Snackbar

import java.io.IOException

import ru.valronor.R
import ru.valronor.jsonData.ModParamsList

/**
 * CountDownTimer(5000, 1000) ticks about once a second and does nothing until the caller starts
 * it; the button text is overwritten on every tick until onFinish.
 */
class DownloadCountdownTimer(val holder: ModViewHolder.MyViewHolder, val modViewHolder: ModViewHolder): CountDownTimer(5000, 1000) {
    override fun onFinish() {
        holder.downloadButton.text = holder.resources.getString(R.string.download)
        holder.downloadButton.isClickable = true
        try {
            val intent = Intent("downloadMod")
            intent.putExtra(
                "downloadLink",
                (modViewHolder.itemList[holder.adapterPosition] as ModParamsList).stringAttachedZips
            )
            intent.putExtra(
                "downloadLinkLesta",
                (modViewHolder.itemList[holder.adapterPosition] as ModParamsList).stringAttachedZipsLesta
            )
            intent.putExtra(
                "downloadLinkWG",
                (modViewHolder.itemList[holder.adapterPosition] as ModParamsList).stringAttachedZipsWG
            )
            holder.downloadButton.context.sendBroadcast(intent)
        } catch (e: IOException) {
            Snackbar.i(holder.downloadButton, holder.resources.getString(R.string.ConnectionError)).j()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors the milliseconds, so 3999 ms left shows as 3 seconds.
        holder.downloadButton.text = holder.resources.getString(R.string.timer) + millisUntilFinished / 1000 + holder.resources.getString(R.string.seconds)
    }
}
