/*
 * Calls api.f with the item, user and text plus the fixed arguments "0" and "1". If response.b()
 * is true, it passes the response body string through a j_2 builder on the main dispatcher and
 * reloads the page's comments. Reloads run on the page's lifecycleScope and are not awaited, so
 * invoke returns before they finish.
 */
package ru.valronor.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import td.b_2
import x6.j_2
import x6.s_2

class ModPageSetComment(private val api: b_2, private val itemId: String, private val userId: String, private val text: String, private val page: ModPage) {
    suspend operator fun invoke() {
        // An IOException from the request ends the call after the comments are reloaded.
        val response = try {
            api.f(itemId, userId,text, "0", "1")
        } catch (e: IOException) {
            // The reload is tied to the page's lifecycle and is cancelled with it.
            page.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    reloadComments(page)
                }
            }
            return
        }
        try {
            withContext(Dispatchers.Main) {
                // When b() is false nothing is reloaded, unlike the IOException path above.
                if (response.b()) {
                    val builder = j_2()
                    builder.j = true
                    val json = builder.a()
                    json.k(s_2.b(response.b?.string()))

                    page.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            reloadComments(page)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // a failed request is ignored
        }
    }
}
