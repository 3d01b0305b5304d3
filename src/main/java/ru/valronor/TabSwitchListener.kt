/*
 * Shows either the login or the registration form, depending on which tab is picked. Position 0
 * shows login and hides registration, and position 1 does the reverse, fading the shown form in
 * over 600 ms. Other positions, and reselect or unselect events, change nothing.
 */
package ru.valronor

import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout

class TabSwitchListener(
    private val loginLayout: ConstraintLayout,
    private val regLayout: ConstraintLayout,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                val loginFade: Transition =
                    Fade()
                        .setDuration(600)
                        .addTarget(R.id.LoginLay)
                // The transition must begin before the visibility changes so the framework records
                // the start state; only the view with id LoginLay fades.
                TransitionManager.beginDelayedTransition(loginLayout, loginFade)

                loginLayout.visibility = View.VISIBLE
                regLayout.visibility = View.GONE
            }
            1 -> {
                val regFade = Fade()
                    .setDuration(600)
                    .addTarget(R.id.RegLay)
                // Here only the view with id RegLay fades, while the login form disappears without
                // animation.
                TransitionManager.beginDelayedTransition(regLayout, regFade)

                regLayout.visibility = View.VISIBLE
                loginLayout.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * The selected tab's form is already visible, so reselecting needs no change.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
