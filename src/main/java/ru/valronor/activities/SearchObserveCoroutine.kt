package ru.valronor.activities

import ru.valronor.R
import ru.valronor.roomModels.AppDb

suspend fun SearchObserveCoroutine(activity: SearchActivity, text: String){

    AppDb.getDatabase(activity.applicationContext).dao.getAllLiveData().observe(activity) { user ->
        if(activity.mService != null) {
            activity.mService!!.search(activity.resources.getString(R.string.searchLink), text)?.enqueue(SearchLinkCallback(activity, user))
        }
    }

}
