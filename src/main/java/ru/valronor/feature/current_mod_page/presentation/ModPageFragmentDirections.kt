/*
 * Builds the navigation requests that leave the mod page, one factory per destination. A factory
 * with arguments wraps them in a private data class that pairs a fixed action ID with a Bundle
 * built on demand. Login and Shizuku help carry no arguments and use ActionOnlyNavDirections. The
 * error-screen request hands its values to ErrorFragmentArgs to build its Bundle.
 */
package ru.valronor.feature.current_mod_page.presentation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.valronor.R
import ru.valronor.feature.error_screen.presentation.ErrorFragmentArgs

/**
 * The private constructor means no instance is ever made, so only the companion's factories are
 * used.
 */
class ModPageFragmentDirections private constructor() {
    companion object {
        fun actionModPageFragmentToImageSliderFragment(imageUrls: Array<String>, startPosition: Int): NavDirections {
            return ModPageToImageSliderFragmentDirections(imageUrls, startPosition)
        }

        /**
         * Both arguments have defaults, so a call with none gives isUserAccount true and userId 0.
         */
        fun actionModPageFragmentToProfileFragment(isUserAccount: Boolean = true, userId: Int = 0): NavDirections {
            return ModPageToProfileFragmentDirections(isUserAccount, userId)
        }

        fun actionModPageFragmentToCommentsFragment(post: Int, mainCommentsCount: Int): NavDirections {
            return ModPageToCommentsFragmentDirections(post, mainCommentsCount)
        }

        fun actionModPageFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_modPageFragment_to_loginFragment)


        fun actionModPageFragmentToShizukuHelpFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_modPageFragment_to_shizukuHelpFragment)


        fun actionModPageFragmentToErrorFragment(errorText: String, subText: String, peviousFragment: Int = 0, bottomBarItem: Int = 0, disableToolAndNavigationBars: Boolean = false): NavDirections {
            return ModPageToErrorFragmentDirections(errorText, subText, peviousFragment, bottomBarItem, disableToolAndNavigationBars)
        }
    }
}

/**
 * The Bundle keys are the names the destination reads its arguments by, so renaming a key here
 * alone breaks the hand-off.
 */
private data class ModPageToImageSliderFragmentDirections(val imageUrls: Array<String>, val startPosition: Int) : NavDirections {
    override val actionId: Int = R.id.action_modPageFragment_to_imageSliderFragment

    /**
     * The getter builds a new Bundle on each read, so changes made to one returned Bundle never
     * reach the next.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putStringArray("imageUrls", imageUrls)
            putInt("startPosition", startPosition)
        }
}

private data class ModPageToProfileFragmentDirections(val isUserAccount: Boolean, val userId: Int) : NavDirections {
    override val actionId: Int = R.id.action_modPageFragment_to_profileFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isUserAccount", isUserAccount)
            putInt("userId", userId)
        }
}

private data class ModPageToCommentsFragmentDirections(val post: Int, val mainCommentsCount: Int) : NavDirections {
    override val actionId: Int = R.id.action_modPageFragment_to_commentsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("post", post)
            putInt("mainCommentsCount", mainCommentsCount)
        }
}

private data class ModPageToErrorFragmentDirections(
    val errorText: String,
    val subText: String,
    val peviousFragment: Int,
    val bottomBarItem: Int,
    val disableToolAndNavigationBars: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_modPageFragment_to_errorFragment

    /**
     * Building the Bundle through ErrorFragmentArgs keeps its keys in step with what the error
     * screen reads.
     */
    override val arguments: Bundle
        get() = ErrorFragmentArgs(errorText, subText, peviousFragment, bottomBarItem, disableToolAndNavigationBars).toBundle()
}
