/*
 * Observer for the stored user: each emission hides the login, tab and registration views, shows
 * the progress bar and requests fresh user info with the stored login and password.
 */
package ru.valronor.activities

import android.view.View
import models.UserInfo

class HideAuthShowProgress(
    private val user: User,
) : (UserInfo) -> Unit {

    override fun invoke(userInfo: UserInfo) {
        user.binding.LoginLay.visibility = View.GONE
        user.binding.tablayout2.visibility = View.GONE
        user.binding.RegLay.visibility = View.GONE
        user.binding.progressBar.visibility = View.VISIBLE

        user.getUserInfo(userInfo.login, userInfo.password)
    }
}
