/*
 * Creates the NavDirections for the four actions that leave the comments screen: profile, error,
 * mod page and login. Each companion function wraps its arguments in a private data class. That
 * class's actionId names the navigation action, and its arguments getter packs the values into a
 * Bundle. The login action takes no arguments, so it uses ActionOnlyNavDirections. The Bundle keys
 * must match the argument names the destinations read.
 */
package ru.valronor.feature.comments_page.presentation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.valronor.R
import ru.valronor.feature.error_screen.presentation.ErrorFragmentArgs

/**
 * The constructor is private, so the companion functions are the only way to get directions.
 */
class CommentsFragmentDirections private constructor() {
  private data class ActionCommentsFragmentToProfileFragment(
    val isUserAccount: Boolean = true,
    val userId: Int = 0,
  ) : NavDirections {
    override val actionId: Int = R.id.action_commentsFragment_to_profileFragment

    /**
     * A fresh Bundle is built on each read, from the current field values.
     */
    override val arguments: Bundle
      get() = Bundle().apply {
        putBoolean("isUserAccount", isUserAccount)
        putInt("userId", userId)
      }
  }

  private data class ActionCommentsFragmentToErrorFragment(
    val errorText: String,
    val subText: String,
    val peviousFragment: Int = 0,
    val bottomBarItem: Int = 0,
    val disableToolAndNavigationBars: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_commentsFragment_to_errorFragment

    /**
     * Packing is left to ErrorFragmentArgs.toBundle, so the keys stay those the error screen's
     * argument class defines.
     */
    override val arguments: Bundle
      get() = ErrorFragmentArgs(errorText, subText, peviousFragment, bottomBarItem, disableToolAndNavigationBars).toBundle()
  }

  private data class ActionCommentsFragmentToModPageFragment(
    val id: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_commentsFragment_to_modPageFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        putInt("id", id)
      }
  }

  companion object {
    public fun actionCommentsFragmentToModPageFragment(id: Int): NavDirections =
        ActionCommentsFragmentToModPageFragment(id)

    /**
     * The login screen takes no arguments, so only the action id is passed.
     */
    public fun actionCommentsFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_commentsFragment_to_loginFragment)

    public fun actionCommentsFragmentToProfileFragment(isUserAccount: Boolean = true, userId: Int =
        0): NavDirections = ActionCommentsFragmentToProfileFragment(isUserAccount, userId)

    public fun actionCommentsFragmentToErrorFragment(
      errorText: String,
      subText: String,
      peviousFragment: Int = 0,
      bottomBarItem: Int = 0,
      disableToolAndNavigationBars: Boolean = false,
    ): NavDirections = ActionCommentsFragmentToErrorFragment(errorText, subText, peviousFragment,
        bottomBarItem, disableToolAndNavigationBars)
  }
}
