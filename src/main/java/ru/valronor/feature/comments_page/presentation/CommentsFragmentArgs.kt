/*
 * Holds the two integer navigation arguments of the comments screen, post and mainCommentsCount,
 * and converts them to and from a Bundle or a SavedStateHandle under those same key names. Both
 * readers need each key to be present and throw IllegalArgumentException otherwise, and the handle
 * reader also rejects a stored null. Writing with toBundle and reading with fromBundle gives back
 * an equal instance.
 */
package ru.valronor.feature.comments_page.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CommentsFragmentArgs(
    val post: Int,
    val mainCommentsCount: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("post", this.post)
        result.putInt("mainCommentsCount", this.mainCommentsCount)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("post", this.post)
        result.set("mainCommentsCount", this.mainCommentsCount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentsFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = CommentsFragmentArgs::class.java.classLoader
            val __post : Int
            // The key check is needed because getInt returns 0 for a missing key, and a missing
            // post could not be told apart from post 0.
            if (bundle.containsKey("post")) {
                __post = bundle.getInt("post")
            } else {
                throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
            }
            val __mainCommentsCount : Int
            if (bundle.containsKey("mainCommentsCount")) {
                __mainCommentsCount = bundle.getInt("mainCommentsCount")
            } else {
                throw IllegalArgumentException("Required argument \"mainCommentsCount\" is missing and does not have an android:defaultValue")
            }
            return CommentsFragmentArgs(__post, __mainCommentsCount)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CommentsFragmentArgs {
            val __post : Int?
            if (savedStateHandle.contains("post")) {
                // The handle can hold an explicit null under a present key, which an Int argument
                // cannot take.
                __post = savedStateHandle["post"]
                if (__post == null) {
                    throw IllegalArgumentException("Argument \"post\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
            }
            val __mainCommentsCount : Int?
            if (savedStateHandle.contains("mainCommentsCount")) {
                __mainCommentsCount = savedStateHandle["mainCommentsCount"]
                if (__mainCommentsCount == null) {
                    throw IllegalArgumentException("Argument \"mainCommentsCount\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mainCommentsCount\" is missing and does not have an android:defaultValue")
            }
            return CommentsFragmentArgs(__post, __mainCommentsCount)
        }
    }
}
