package ru.valronor.activities

import ru.valronor.R
import ru.valronor.roomModels.AppDb

/**
 * Reads the stored user once, then enqueues the search with SearchLinkCallback.
 */
suspend fun SearchObserveCoroutine(activity: SearchActivity, text: String){

    val liveData = AppDb.getDatabase(activity.applicationContext).dao.getAllLiveData()
    liveData.observe(activity) { user ->
        liveData.removeObservers(activity)
        if(activity.mService != null) {
            activity.mService!!.search(activity.resources.getString(R.string.searchLink), text)?.enqueue(SearchLinkCallback(activity, user))
        }
    }

}
