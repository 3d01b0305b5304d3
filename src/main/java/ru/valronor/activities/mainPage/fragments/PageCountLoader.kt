/*
 * Reads an item count for one category out of text taken from pageCountResult, turns it into a
 * page count stored on the CategoryFragment, and updates the navigation controls. The type value
 * (1 to 20) picks which key's number is read; any other value changes nothing. The order of steps
 * matters: pageCount is written before it is compared with the fragment's scrollPosition to show
 * or hide buttons, and only then are getMainPage2 and, for type 1, catsSelector called.
 */
package ru.valronor.activities.mainPage.fragments

import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import fg.e0_2
import g7.j
import g7.k
import g7.t
import n1.g_2
import x0.l_2
import xg.a0_2

class PageCountLoader(
    private val pageCountResult: a0_2<e0_2>,
    private val type: Int,
    private val categoryFragment: CategoryFragment,
    private val prevButton: Button,
    private val nextButton: Button,
    private val scrollView: HorizontalScrollView?
) {
    operator fun invoke() {
        // When pageCountResult.b() is false, nothing is changed.
        if (pageCountResult.b()) {
            val builder = k()
            builder.b()
            val gson: j = builder.a()
            val prettyJson: String = gson.i(t.b(pageCountResult.a()?.string()))
            // Nothing below runs unless the formatted text contains this key, so pageCount and the
            // buttons keep their old state otherwise.
            if (prettyJson.contains("\"modsCountValroNorTag\": ")) {
                // Image request options; built here but not applied
                val requestOptions: n1.a_2<g_2> = g_2()
                requestOptions.o(i1.g_2.b, true)
                requestOptions.r()
                requestOptions.e(l_2.a)
                requestOptions.o(c1.a_2.b, 10000)
                requestOptions.j(700, 700)
                requestOptions.l(e1.l_2.a, e1.q(), true)
                requestOptions.f()

                // JSON key holding the item count of the selected category
                val page = when (type) {
                    1 -> "\"modsCountValroNorTag\": "
                    2 -> "\"popular\": "
                    3 -> "\"skins\": "
                    4 -> "\"remodels\": "
                    5 -> "\"camouflages\": "
                    6 -> "\"scopes\": "
                    7 -> "\"modpacks\": "
                    8 -> "\"sounds\": "
                    9 -> "\"optimization\": "
                    10 -> "\"loading-screens\": "
                    11 -> "\"joysticks\": "
                    12 -> "\"restyles\": "
                    13 -> "\"interface\": "
                    14 -> "\"body-kits\": "
                    15 -> "\"six-sense\": "
                    16 -> "\"hangars\": "
                    17 -> "\"other\": "
                    18 -> "\"modsGta3\": "
                    19 -> "\"modsGtaSA\": "
                    20 -> "\"modsEverSummer\": "
                    else -> null
                }
                if (page != null) {
                    // Cuts the text at the first occurrence of the key and removes the key, so
                    // `"skins": 25, ...` leaves "25, ...".
                    val get = prettyJson.substring(prettyJson.indexOf(page)).replace(page, "")
                    // The number runs up to the first comma, so "25, ..." gives 25.
                    val pageCount = get.substring(0, get.indexOf(",")).toInt()
                    // Ten items per page
                    categoryFragment.pageCount = if (pageCount % 10 != 0) {
                        // This rounds up: 25 gives 25 / 10 + 1 = 3, and any count from 1 to 9
                        // gives 1.
                        if (pageCount < 10) 1 else pageCount / 10 + 1
                    } else {
                        // An exact multiple divides evenly, so 30 gives 3, while a count of 0
                        // still gives one page.
                        if (pageCount != 0) pageCount / 10 else 1
                    }
                    // Both buttons hide when the current position equals the last page, so
                    // pageCount 1 at position 1 hides both.
                    if (categoryFragment.scrollPosition == categoryFragment.pageCount) {
                        prevButton.visibility = View.GONE
                        nextButton.visibility = View.GONE
                    } else {
                        prevButton.visibility = View.VISIBLE
                        nextButton.visibility = View.VISIBLE
                    }
                    if (categoryFragment.scrollPosition != 1) {
                        // buttonBefore is nullable on the binding and is skipped when absent.
                        categoryFragment.binding.buttonBefore?.visibility = View.VISIBLE
                    } else {
                        categoryFragment.binding.buttonBefore?.visibility = View.GONE
                    }
                    categoryFragment.getMainPage2(1, categoryFragment.blitzCats, categoryFragment.tags)
                    // Types 18 to 20 hide the scroll view; a null scrollView is left alone.
                    scrollView?.visibility = if (type in 18..20) View.GONE else View.VISIBLE
                    if (type == 1) {
                        categoryFragment.catsSelector()
                    }
                }
            }
        }
    }
}
