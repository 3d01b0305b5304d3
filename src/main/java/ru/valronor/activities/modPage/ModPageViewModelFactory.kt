/*
 * Creates ModPageViewModel instances. It takes the page address from the app's string resources
 * and passes it along with the given service and url.
 */
package ru.valronor.activities.modPage

import android.content.Context
import api.PageService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.valronor.R

class ModPageViewModelFactory(
    context: Context,
    private val mService: PageService,
    private val url: String
) : ViewModelProvider.Factory {

    /**
     * This is resolved once when the factory is built, so the context is not kept afterwards.
     */
    val pageUrl = context.resources.getString(R.string.pageURL)
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Unchecked cast: modelClass is ignored and a ModPageViewModel is returned every time.
        return ModPageViewModel(mService, pageUrl, url) as T
    }

}
