/*
 * Loads counts through api.getPageCount and turns them into icon images and paging state on
 * MainActivity. invoke fetches the response, then switches to Dispatchers.Main to run
 * applyPageCount. Any failure other than cancellation instead shows the error layout and hides
 * four scroll views. applyPageCount reads the response as one string and pulls values out by plain
 * text search for quoted keys. Page type 0 only fills empty image views with four icons. Types 1
 * to 20 each read one count, store the derived page total in mainActivity.pageIndex, and set three
 * buttons' visibility from mainActivity.currentPage.
 */
package ru.valronor

import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import api.ForblitzApi
import com.bumptech.glide.b_2
import com.google.android.material.button.MaterialButton
import eb.a_2
import fb.z_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n3.g_2
import p8.i_2
import p8.j_2
import qa.e0_2
import x2.l_2

/**
 * page picks the branch in applyPageCount. The four ImageViews receive icons only when page is 0,
 * and wgNA and wgCis are shown or hidden together for page types 1 to 20. layout is the view made
 * visible when loading fails. The class is itself a suspend function taking a CoroutineScope, so
 * an instance can be passed where such a lambda is expected.
 */
class PageCountLoader(
    private val api: ForblitzApi,
    private val layout: ConstraintLayout,
    private val activity: MainActivity,
    private val page: Int,
    private val Wotblitz: ImageView,
    private val Tanks: ImageView,
    private val gamesDiv: ImageView,
    private val wgDev: ImageView,
    private val wgNA: Button,
    private val wgCis: Button
) : suspend (CoroutineScope) -> Unit {
    /**
     * Fetches the page counts and applies them to the paging UI on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch and the UI update share one try. An exception from either, including one
        // thrown while parsing inside applyPageCount, therefore ends in the generic catch below.
        try {
            // The returned response is passed on unchanged; no check is made on it at this level.
            val response = api.getPageCount()
            // Views must be changed on the main thread, so parsing and UI work run there. invoke
            // suspends until that block finishes, and any exception thrown inside it comes back
            // out of withContext.
            withContext(Dispatchers.Main) {
                // Arguments line up by position: Wotblitz is imageWot, Tanks is imageGta3,
                // gamesDiv is imageGtaSa, wgDev is imageEverSummer, wgNA is buttonFirst and wgCis
                // is buttonSecond.
                applyPageCount(response, page, Wotblitz, activity, Tanks, gamesDiv, wgDev, wgNA, wgCis)
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it has to be rethrown before the
            // generic catch. Otherwise a cancelled load would show the error layout and the
            // coroutine would not end as cancelled.
            throw e
        } catch (e: Exception) {
            // Loading failed: show the error layout and hide the content
            layout.visibility = View.VISIBLE
            // Each lookup uses a safe call, so an id absent from the current layout is skipped
            // rather than throwing.
            activity.findViewById<ScrollView>(R.id.wotblitzScroll)?.visibility = View.GONE
            activity.findViewById<HorizontalScrollView>(R.id.catsScroll)?.visibility = View.GONE
            activity.findViewById<ScrollView>(R.id.mainscroll)?.visibility = View.GONE
            activity.findViewById<ScrollView>(R.id.gamesScroll)?.visibility = View.GONE
        }
    }

    /**
     * Applies one fetched response to the paging UI for a single page type. It touches views
     * directly, so it runs on the main thread. Runs all steps in one pass. Its only effects are
     * Glide image loads, writes to mainActivity.pageIndex, and visibility changes.
     */
    private fun applyPageCount(
        response: z_2<e0_2>,
        pageType: Int,
        imageWot: ImageView,
        mainActivity: MainActivity,
        imageGta3: ImageView,
        imageGtaSa: ImageView,
        imageEverSummer: ImageView,
        buttonFirst: Button,
        buttonSecond: Button
    ) {
        // Nothing changes, not even the error layout, unless response.b() returns true; otherwise
        // every view stays as it was.
        if (response.b()) {
            // gson is built from j_2 on each call. Its e call turns a_2.n(response.a()?.o()) into
            // the string app, which every lookup below searches as plain text.
            val gson : i_2 = j_2().apply { b() }.a()
            val app = gson.e(a_2.n(response.a()?.o()))

            // The key is matched with its colon and one space, and it gates every page type,
            // including 0, which never reads it. Other keys are not checked, so one missing from
            // app makes indexOf return -1 and substring throw; that exception reaches the catch in
            // invoke.
            if (app.contains("\"modsCountValroNorTag\": ")) {
                // One options object is built here and passed to each of the four image requests
                // under page type 0. It is built before the page type is checked, so it is created
                // on every call that passes the gate.
                val options = g_2().apply {
                    e()
                    q()
                    d(l_2.a)
                    r()
                    l(700, 700)
                    g()
                    h()
                }
                // Page type 0 only loads icons; it writes no pageIndex and changes no button
                // visibility.
                if (pageType == 0) {
                    // The text is cut at the first match of the key, every copy of the key text is
                    // removed, and what remains is read up to the next quote. For example,
                    // "wotblitz": "icon.png", gives icon.png. The key includes the value's opening
                    // quote, so spacing in app must match exactly.
                    val iconWot = app.substring(app.indexOf("\"wotblitz\": \"")).replace("\"wotblitz\": \"", "").let { it.substring(0, it.indexOf("\"")) }
                    // A view that already shows a drawable is left alone, so repeated calls do not
                    // reload it. The URL is still parsed above, so a missing key throws even then.
                    if (imageWot.drawable == null) {
                        // The call chain on b_2 is given the application context rather than the
                        // activity, then the parsed URI, the shared options and the target view.
                        b_2.f(mainActivity.applicationContext)
                            .n(Uri.parse(iconWot))
                            .a(options)
                            .D(imageWot)
                    }
                    // The leading quote keeps this key from matching inside "modsGta3": , where g
                    // is capital and follows s. Because the steps run in order, a throw here also
                    // skips the gtaSA and eversummer loads below.
                    val iconGta3 = app.substring(app.indexOf("\"gta3\": \"")).replace("\"gta3\": \"", "").let { it.substring(0, it.indexOf("\"")) }
                    if (imageGta3.drawable == null) {
                        b_2.f(mainActivity.applicationContext)
                            .n(Uri.parse(iconGta3))
                            .a(options)
                            .D(imageGta3)
                    }
                    // For the same reason, "modsGtaSA": cannot satisfy this search: the searched
                    // text starts with a quote followed directly by a lowercase g.
                    val iconGtaSA = app.substring(app.indexOf("\"gtaSA\": \"")).replace("\"gtaSA\": \"", "").let { it.substring(0, it.indexOf("\"")) }
                    if (imageGtaSa.drawable == null) {
                        b_2.f(mainActivity.applicationContext)
                            .n(Uri.parse(iconGtaSA))
                            .a(options)
                            .D(imageGtaSa)
                    }
                    // The last icon. The four loads depend on each other only through their order,
                    // and each one targets the view passed in for it.
                    val iconEverSummer = app.substring(app.indexOf("\"eversummer\": \"")).replace("\"eversummer\": \"", "").let { it.substring(0, it.indexOf("\"")) }
                    if (imageEverSummer.drawable == null) {
                        b_2.f(mainActivity.applicationContext)
                            .n(Uri.parse(iconEverSummer))
                            .a(options)
                            .D(imageEverSummer)
                    }
                }

                // Page types 1 through 20 differ only in the key they read. Each derives a page
                // total, stores it, and sets button visibility the same way.
                if (pageType == 1) {
                    // The value is read up to the first comma, so a comma must follow it directly.
                    // For example, "modsCountValroNorTag": 23, gives 23. A value with trailing
                    // spaces, no comma after it, or a size beyond Int range makes substring or
                    // toInt throw, and invoke catches that.
                    val count = app.substring(app.indexOf("\"modsCountValroNorTag\": ")).replace("\"modsCountValroNorTag\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()

                    // ten entries per page, never fewer than one page
                    val pageIndex = when {
                        // A remainder means a partly filled last page. 23 gives 23 div 10 plus 1,
                        // which is 3, while any count from 1 to 9 gives 1.
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        // An exact multiple needs no extra page, so 30 gives 3. A count of 0 falls
                        // through to else and still gives 1.
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    // The total is stored on MainActivity, so the comparison with currentPage
                    // below reads this freshly written value.
                    mainActivity.pageIndex = pageIndex

                    // Only equality with the page total hides wgNA and wgCis, together. With count
                    // 23, currentPage 3 hides both, while currentPage 2 shows both.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    // buttonBefore is looked up by id on each call and hidden only when
                    // currentPage is 1. A safe call skips it if the layout has no such id.
                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)
                            ?.visibility = View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)
                            ?.visibility = View.VISIBLE
                    }
                }

                // The branches are separate ifs rather than else-if, so page is compared against
                // each value in turn, but only one branch can match it.
                if (pageType == 2) {
                    // Page type 2 reads "popular": . A count of 45 leaves remainder 5 and gives 45
                    // div 10 plus 1, which is 5 pages.
                    val count = app.substring(app.indexOf("\"popular\": ")).replace("\"popular\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // Same visibility rule as page type 1: with 5 pages, both buttons are hidden
                    // only while currentPage is 5.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)
                            ?.visibility = View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 3) {
                    // Page type 3 reads "skins": . A count of 10 is an exact multiple and gives 1
                    // page.
                    val count = app.substring(app.indexOf("\"skins\": ")).replace("\"skins\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // With that single page and currentPage 1, both wgNA and wgCis are hidden
                    // here, and buttonBefore is hidden below.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 4) {
                    // Page type 4 reads "remodels": . A count of 101 gives 10 plus 1, which is 11
                    // pages.
                    val count = app.substring(app.indexOf("\"remodels\": ")).replace("\"remodels\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // With 11 pages and currentPage 1, wgNA and wgCis are shown while buttonBefore
                    // is hidden.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 5) {
                    // Page type 5 reads "camouflages": . A count of 0 reaches the else branch and
                    // gives 1 page.
                    val count = app.substring(app.indexOf("\"camouflages\": ")).replace("\"camouflages\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // With a single page, currentPage 1 matches it, so both buttons are hidden.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 6) {
                    // Page type 6 reads "scopes": . A count of 9 is below 10 with a remainder,
                    // giving 1 page.
                    val count = app.substring(app.indexOf("\"scopes\": ")).replace("\"scopes\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // As with any page total, this comparison runs against the value just written
                    // to mainActivity.pageIndex, not an older one.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 7) {
                    // Page type 7 reads "modpacks": . A count of 57 gives 5 plus 1, which is 6
                    // pages.
                    val count = app.substring(app.indexOf("\"modpacks\": ")).replace("\"modpacks\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // With 6 pages, currentPage 6 hides both buttons and currentPage 4 shows them.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 8) {
                    // Page type 8 reads "sounds": . A count of 120 is an exact multiple and gives
                    // 12 pages.
                    val count = app.substring(app.indexOf("\"sounds\": ")).replace("\"sounds\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // currentPage 12 hides wgNA and wgCis. Any other value shows them, since only
                    // equality is tested.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 9) {
                    // Page type 9 reads "optimization": . A count of 11 gives 1 plus 1, which is 2
                    // pages.
                    val count = app.substring(app.indexOf("\"optimization\": ")).replace("\"optimization\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // With 2 pages and currentPage 2, both buttons are hidden here, while
                    // buttonBefore stays visible below because currentPage is not 1.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 10) {
                    // Page type 10 reads "loading-screens": , and the hyphen is matched literally.
                    // A count of 64 gives 7 pages.
                    val count = app.substring(app.indexOf("\"loading-screens\": ")).replace("\"loading-screens\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // With 7 pages, both buttons are visible on every currentPage except 7.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 11) {
                    // Page type 11 reads "joysticks": . A count of 20 gives 2 pages.
                    val count = app.substring(app.indexOf("\"joysticks\": ")).replace("\"joysticks\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // A page total of 2 hides the pair only when currentPage is 2.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 12) {
                    // Page type 12 reads "restyles": . A count of 99 gives 9 plus 1, which is 10
                    // pages.
                    val count = app.substring(app.indexOf("\"restyles\": ")).replace("\"restyles\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // With 10 pages, the buttons are hidden only on currentPage 10.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 13) {
                    // Page type 13 reads "interface": . A count of 5 gives 1 page.
                    val count = app.substring(app.indexOf("\"interface\": ")).replace("\"interface\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // A single page means currentPage 1 hides wgNA and wgCis, and buttonBefore is
                    // hidden as well.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 14) {
                    // Page type 14 reads "body-kits": . A count of 70 gives 7 pages.
                    val count = app.substring(app.indexOf("\"body-kits\": ")).replace("\"body-kits\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // currentPage 7 hides the pair; lower pages show it.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 15) {
                    // Page type 15 reads "six-sense": . A count of 1 gives 1 page.
                    val count = app.substring(app.indexOf("\"six-sense\": ")).replace("\"six-sense\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // With one page, currentPage 1 leaves all three buttons hidden.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 16) {
                    // Page type 16 reads "hangars": . A count of 38 gives 3 plus 1, which is 4
                    // pages.
                    val count = app.substring(app.indexOf("\"hangars\": ")).replace("\"hangars\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // With 4 pages, the buttons are hidden only when currentPage is 4.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 17) {
                    // Page type 17 reads "other": . The leading quote keeps a key that merely ends
                    // in other from matching. A count of 200 gives 20 pages.
                    val count = app.substring(app.indexOf("\"other\": ")).replace("\"other\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // currentPage 20 hides both buttons for that total.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 18) {
                    // Page type 18 reads "modsGta3": . This key ends after the colon and space and
                    // its value runs to a comma, unlike the gta3 icon key. A count of 15 gives 2
                    // pages.
                    val count = app.substring(app.indexOf("\"modsGta3\": ")).replace("\"modsGta3\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // With 2 pages, currentPage 2 hides the pair.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 19) {
                    // Page type 19 reads "modsGtaSA": . A count of 1000 gives 100 pages.
                    val count = app.substring(app.indexOf("\"modsGtaSA\": ")).replace("\"modsGtaSA\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // With 100 pages, the pair stays visible on every currentPage except 100.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }

                if (pageType == 20) {
                    // Page type 20 reads "modsEverSummer": . A count of 33 gives 4 pages. A page
                    // value above 20 or below 0 matches no branch, so only the options object is
                    // built.
                    val count = app.substring(app.indexOf("\"modsEverSummer\": ")).replace("\"modsEverSummer\": ", "").let { it.substring(0, it.indexOf(",")) }.toInt()
                    val pageIndex = when {
                        count.mod(10) != 0 -> if (count >= 10) count.div(10) + 1 else 1
                        count != 0 -> count.div(10)
                        else -> 1
                    }

                    mainActivity.pageIndex = pageIndex

                    // With 4 pages, currentPage 4 hides wgNA and wgCis.
                    if (mainActivity.currentPage == mainActivity.pageIndex) {
                        buttonFirst.visibility = View.GONE
                        buttonSecond.visibility = View.GONE
                    } else {
                        buttonFirst.visibility = View.VISIBLE
                        buttonSecond.visibility = View.VISIBLE
                    }

                    // This is the last place buttonBefore is set. Like every branch, it hides the
                    // button on currentPage 1 and shows it otherwise.
                    if (mainActivity.currentPage == 1) {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.GONE
                    } else {
                        mainActivity.findViewById<MaterialButton>(R.id.buttonBefore)?.visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }
}
