/*
 * Shows the login form and hides the profile when no stored user exists.
 */
package ru.valronor.activities

import android.view.View

class ShowLoginLayout(
    private val user: User,
) {
    fun execute() {
        user.binding.LoginLay.visibility = View.VISIBLE
        user.binding.ProfileLay.visibility = View.GONE

    }
}
