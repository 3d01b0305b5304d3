/*
 * When response.b() is true, saves the comment and shows a snackbar. It then works asynchronously:
 * if a user exists it attaches a ReportObserver to the database's getAll() result, and otherwise
 * it reloads comments from the stored scroll position.
 */
package ru.valronor.activities

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qd.a0_2
import ru.valronor.R
import ru.valronor.roomModels.AppDb
import ud.ReportObserver
import x6.j_2
import x6.s_2
import zc.d0_2

fun report(page: ModPage, response: a0_2<d0_2>, comment: String){
    if (response.b()) {
        // lenient parse of the response body; the result is not used
        val builder = j_2()
        builder.j = true
        val gson = builder.a()
        gson.k(s_2.b(response.b?.string()))
        page.saveBclockComment(comment)
        page.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // userExists() is checked on the IO dispatcher, and each branch then relaunches on
                // Main for its view or observer work.
                if (page.userExists()) {
                    page.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            AppDb.getDatabase(page.applicationContext).dao.getAll().observe(
                                page, ReportObserver(page, 1)
                            )
                        }
                    }
                } else {
                    page.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            page.apply {
                                // Skipped when scrollPosition is null, and url!! throws if url is
                                // null.
                                scrollPosition?.let { getComments(it.toInt(), "", url!!) }
                            }
                        }
                    }
                }
            }
        }
        // Runs at once, without waiting for the launched work to finish.
        Snackbar.i(
            page.findViewById<ConstraintLayout>(R.id.b83),
            page.resources.getString(R.string.white_list_added), -1
        ).j()
    }
}
