/*
 * Carries the profile screen's two navigation arguments, isUserAccount and userId, and converts
 * them to and from a Bundle or a SavedStateHandle. Both readers fall back to true and 0 when a key
 * is absent, matching the constructor defaults, so an empty Bundle yields the same object as
 * ProfileFragmentArgs().
 */
package ru.valronor.feature.profile_page.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val isUserAccount: Boolean = true,
    val userId: Int = 0,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // The bundle's class loader is set before any read, so unparcelling uses this class's
            // loader.
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            return ProfileFragmentArgs(
                isUserAccount = if (bundle.containsKey("isUserAccount")) {
                    bundle.getBoolean("isUserAccount")
                } else {
                    true
                },
                userId = if (bundle.containsKey("userId")) {
                    bundle.getInt("userId")
                } else {
                    0
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
            return ProfileFragmentArgs(
                isUserAccount = if (savedStateHandle.contains("isUserAccount")) {
                    // A SavedStateHandle can hold a key mapped to null; then contains is true but
                    // get returns null, and this throws instead of quietly using the default.
                    savedStateHandle.get<Boolean>("isUserAccount") ?: throw IllegalArgumentException(
                        "Argument \"isUserAccount\" of type boolean does not support null values")
                } else {
                    true
                },
                userId = if (savedStateHandle.contains("userId")) {
                    savedStateHandle.get<Int>("userId") ?: throw IllegalArgumentException(
                        "Argument \"userId\" of type integer does not support null values")
                } else {
                    0
                }
            )
        }
    }

    /**
     * Both keys are always written, with the same names the readers look up, so
     * fromBundle(args.toBundle()) equals args.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean("isUserAccount", this@ProfileFragmentArgs.isUserAccount)
            putInt("userId", this@ProfileFragmentArgs.userId)
        }
    }

    /**
     * Mirrors toBundle for SavedStateHandle, so fromSavedStateHandle reads back an equal object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return androidx.lifecycle.SavedStateHandle().apply {
            set("isUserAccount", this@ProfileFragmentArgs.isUserAccount)
            set("userId", this@ProfileFragmentArgs.userId)
        }
    }
}
