package ru.valronor.feature.comments_page.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.valronor.R

import unnamed.ActionCommentsFragmentToErrorFragment
import unnamed.ActionCommentsFragmentToProfileFragment

/**
 * Holds only factory functions, so the private constructor keeps it from being instantiated.
 */
class CommentsFragmentDirections private constructor() {
  companion object {
    public fun actionCommentsFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_commentsFragment_to_loginFragment)

    /**
     * With the defaults, the profile opened is the current user's own account, and a userId of 0
     * is passed on.
     */
    public fun actionCommentsFragmentToProfileFragment(isUserAccount: Boolean = true, userId: Int =
        0): NavDirections = ActionCommentsFragmentToProfileFragment(isUserAccount, userId)

    /**
     * The peviousFragment spelling is the argument name as it stands, so callers using named
     * arguments must keep it.
     */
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
