/*
 * Only a successful response leads to parsing its body and then launching, in the page's lifecycle
 * scope, the chain that rechecks the user on IO and re-registers the comments observer.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.lifecycleScope
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

internal fun ShowCommentResultCoroutine(
    result: Response<ResponseBody>,
    page: ModPage
) {
    if (result.isSuccessful) {
        page.apply {
            // Parses and re-serializes the response body; the output is not used
            GsonBuilder()
                .setPrettyPrinting().create()
                .toJson(
                    JsonParser.parseString(result.body()?.string())
                )
            // Launched separately, so this function returns at once without waiting for the user
            // check.
            lifecycleScope.launch {
                IoDispatchCoroutine(page)
            }
        }
    }
}
