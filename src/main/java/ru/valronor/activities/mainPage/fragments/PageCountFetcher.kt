/*
 * Asks the page-count source for a response and, on the main thread, fills five game image views
 * from URLs found in its text, then calls the scroll's category(). The text is reformatted once,
 * and nothing happens unless the result contains the marker key. Each URL is cut out by plain
 * string search rather than parsed. Image views that already hold a drawable are left alone, and
 * any exception ends the routine without effect.
 */
package ru.valronor.activities.mainPage.fragments

import android.net.Uri
import api.PageCountSource
import com.bumptech.glide.Glide
import g7.k
import g7.t
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n1.g_2

class PageCountFetcher(private val pageCount: PageCountSource, private val scroll: GamesScroll) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val countLiveData = pageCount.getPageCount()

            // View reads and image loads must run on the main thread, so only the fetch above
            // stays on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                if (countLiveData.b()) {
                    val gsonBuilder = k()
                    gsonBuilder.j = true
                    val gson = gsonBuilder.a()
                    // The body can be read only once, so it is pretty-printed a single time here
                    val prettyJson = gson.i(t.b(countLiveData.b?.string()))

                    // The marker includes the space after the colon, so it matches only text laid
                    // out with that spacing, which each key prefix below also assumes.
                    if (prettyJson.contains("\"modsCountValroNorTag\": ", false)) {
                        val options = g_2()
                            .o(i1.g_2.b, true)
                            .r()
                            .e(x0.l_2.a)
                            .o(c1.a_2.b, 10000)
                            .l(e1.l_2.a, e1.q(), true)
                            .f()

                        // Each game's image URL is the quoted value that follows its key
                        var wotblitzUrl = prettyJson.substring(prettyJson.indexOf("\"wotblitz\": \""))
                            .replace("\"wotblitz\": \"", "", false)
                        // For text "wotblitz": "abc", "x": 1, the part starting at the key, minus
                        // the key prefix, is abc", "x": 1, and cutting at the first quote leaves
                        // abc. If a key is missing, indexOf gives -1 and substring throws, so the
                        // catch skips every later image and category().
                        wotblitzUrl = wotblitzUrl.substring(0, wotblitzUrl.indexOf("\""))

                        // Loading only into empty views keeps a rerun from reloading images
                        // already shown. A null activity skips the load while the fragment is
                        // detached, and the application context ties the request to the app rather
                        // than the fragment.
                        if (scroll.binding.imageWotblitz.drawable == null) {
                            scroll.activity?.let {
                                Glide
                                    .with(it.applicationContext)
                                    .load(Uri.parse(wotblitzUrl)).f().b()
                                    .apply(options).into(scroll.binding.imageWotblitz)
                            }
                        }


                        var gta3Url = prettyJson.substring(prettyJson.indexOf("\"gta3\": \""))
                            .replace("\"gta3\": \"", "", false)
                        gta3Url = gta3Url.substring(0, gta3Url.indexOf("\""))

                        if (scroll.binding.imageGta3.drawable == null) {
                            scroll.activity?.let {
                                Glide
                                    .with(it.applicationContext)
                                    .load(Uri.parse(gta3Url)).f().b()
                                    .apply(options).into(scroll.binding.imageGta3)
                            }
                        }

                        var gtasaUrl = prettyJson.substring(prettyJson.indexOf("\"gtaSA\": \""))
                            .replace("\"gtaSA\": \"", "", false)
                        gtasaUrl = gtasaUrl.substring(0, gtasaUrl.indexOf("\""))

                        if (scroll.binding.imageGtasa.drawable == null) {
                            scroll.activity?.let {
                                Glide
                                    .with(it.applicationContext)
                                    .load(Uri.parse(gtasaUrl)).f().b()
                                    .apply(options).into(scroll.binding.imageGtasa)
                            }
                        }

                        var eversummerUrl = prettyJson.substring(prettyJson.indexOf("\"eversummer\": \""))
                            .replace("\"eversummer\": \"", "", false)
                        eversummerUrl = eversummerUrl.substring(0, eversummerUrl.indexOf("\""))

                        if (scroll.binding.imageEversummer.drawable == null) {
                            scroll.activity?.let {
                                Glide
                                    .with(it.applicationContext)
                                    .load(Uri.parse(eversummerUrl)).f().b()
                                    .apply(options).into(scroll.binding.imageEversummer)
                            }
                        }

                        var tankcompanyUrl = prettyJson.substring(prettyJson.indexOf("\"tankcompany\": \""))
                            .replace("\"tankcompany\": \"", "", false)
                        tankcompanyUrl = tankcompanyUrl.substring(0, tankcompanyUrl.indexOf("\""))

                        if (scroll.binding.imageTkm.drawable == null) {
                            scroll.activity?.let {
                                Glide
                                    .with(it.applicationContext)
                                    .load(Uri.parse(tankcompanyUrl)).f().b()
                                    .apply(options).into(scroll.binding.imageTkm)
                            }
                        }

                        // Runs only when the marker was found, after all five loads have been
                        // started.
                        scroll.category()
                    }
                }
            }
        } catch (e: Exception) {}
    }
}
