/*
 * Handles a report request's outcome. When result.b() is true, it hands the response body string
 * to g7 objects, saves the comment, reloads comments at the current scroll position and shows a
 * success Snackbar.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import fg.e0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valronor.R
import ru.valronor.roomModels.AppDb
import xg.a0_2

@Suppress("DeferredResultUnused")
fun ReportResultCoroutine(page: ModPage, result: a0_2<e0_2>, comment: String) {
  val activity = page
  // Everything below, the Snackbar included, is skipped unless result.b() is true.
  if (result.b()) {
    val build = g7.k()
    build.j = true
    val k = build.a()
    val x = g7.t.b(result.b?.string())
    k.i(x)
    page.saveBclockComment(comment)
    activity.lifecycleScope.launch {
      withContext(Dispatchers.IO) {
        // With a user, the comments LiveData is observed with the activity as owner, so
        // getComments runs with the review text on every later emission too.
        if (activity.userExists()) {
          activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
              val db = AppDb.getInstance(activity.applicationContext)
              db.dao.comments().observe(

                activity, Observer {
                  val textReview = it.text
                  // Nothing reloads if scrollPosition is null, and a null url throws at !!.
                  activity.scrollPosition?.let { position ->
                    activity.getComments(position.toInt(), textReview, activity.url!!)
                  }
                }
              )


            }
          }

        } else {
          // Without a user, comments reload once with empty review text.
          activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
              activity.scrollPosition?.let { position ->
                activity.getComments(position.toInt(), "", activity.url!!)
              }
            }
          }
        }
      }
    }
    // The Snackbar shows immediately, without waiting for the launched reload.
    val snackbar: Snackbar =
      Snackbar.i(page.binding.parentConstr, activity.resources.getString(R.string.j_report_success))
    snackbar.j()
  }
}
