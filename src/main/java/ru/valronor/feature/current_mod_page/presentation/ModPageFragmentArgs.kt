/*
 * Holds the mod page's single required integer argument id and converts it to and from a Bundle or
 * SavedStateHandle under the key "id".
 */
package ru.valronor.feature.current_mod_page.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ModPageFragmentArgs(
    val id: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModPageFragmentArgs {
            // Sets the class loader so unparcelling the bundle can resolve the app's classes.
            bundle.classLoader = ModPageFragmentArgs::class.java.classLoader
            val __id : Int
            // getInt returns 0 for a missing key, which would look like a real id of 0. The key
            // check instead makes a missing id throw IllegalArgumentException.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ModPageFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ModPageFragmentArgs {
            val __id : Int?
            if (savedStateHandle.contains("id")) {
                // The handle can hold the key with a null value, so the value is read as Int? and
                // null is rejected separately from a missing key.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ModPageFragmentArgs(__id)
        }
    }
}
