/*
 * Polls one DownloadManager entry on each Timer tick and posts its progress to the page's UI
 * thread. The entry id comes from page.downloadReference, which must be non-null whenever the task
 * runs. The seconds counter is shared with the creator of the task and grows by one each tick, so
 * the speed shown is bytes so far divided by ticks elapsed. The task cancels its own timer once
 * the download is nearly done or its entry is gone.
 */
package ru.valronor.activities.modPage

import android.app.DownloadManager
import android.widget.TextView
import com.google.android.material.progressindicator.LinearProgressIndicator
import ru.valronor.R
import ui.ProgressUiUpdate
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class DownloadProgressTask(
    private val page: ModPage,
    private val downloadManager: DownloadManager,
    private val seconds: Ref.IntRef,
    private val timer: Timer,
    private val sizeText: TextView,
    private val percentText: TextView,
    private val progressIndicator: LinearProgressIndicator
) : TimerTask() {

    override fun run() {
        val query = DownloadManager.Query()
            .setFilterById(page.downloadReference!!)

        val cursor = downloadManager.query(query)

        if (cursor.moveToFirst()) {
            // Sizes are read as Long so large downloads do not overflow.
            val currentSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val totalSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

            cursor.close()

            val percent = 100.0f * currentSize / totalSize
            // The prefix increment counts this tick first; for example, 2,097,152 bytes at the
            // fourth tick gives 2048 KB / 4 = 512, shown as 512.00 with the KB label.
            val sizeAtSeconds = ((currentSize / 1024f) / ++seconds.element)

            val sizeString =
                if (sizeAtSeconds < 1024) {
                    "%.02f".format(sizeAtSeconds) + page.resources.getString(R.string.kb_per_sec)
                } else {
                    "%.02f".format(sizeAtSeconds / 1024) + page.resources.getString(R.string.mb_per_sec)
                }

            // The final update is still posted after cancelling, so the last values reach the
            // screen.
            if (percent > 99.9) {
                timer.cancel()
            }

            page.runOnUiThread(
                ProgressUiUpdate(
                    sizeText,
                    sizeString,
                    percentText,
                    percent,
                    progressIndicator
                )
            )
        } else {
            // With no row for the id, polling stops.
            cursor.close()
            timer.cancel()
        }
    }
}
