/*
 * Holds the error screen's five arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the same string keys. errorText and subText are required and non-null,
 * while peviousFragment and bottomBarItem default to 0 and disableToolAndNavigationBars defaults
 * to false when their keys are absent. Both readers throw IllegalArgumentException for a missing
 * required key or a null value, and both writers store every field, so a round trip gives back an
 * equal object. ErrorFragment calls fromBundle(requireArguments()) each time it needs a value.
 */
package ru.valronor.feature.error_screen.presentation

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The key strings must match across all four conversions, including the "peviousFragment"
 * spelling; changing one side makes the reader fall back to a default or throw for a required key.
 */
data class ErrorFragmentArgs(
    val errorText: String,
    val subText: String,
    val peviousFragment: Int = 0,
    val bottomBarItem: Int = 0,
    val disableToolAndNavigationBars: Boolean = false
) : NavArgs {
    /**
     * All five keys are written, even zero and false values, so fromBundle never takes its default
     * branches for a bundle built here.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("errorText", this.errorText)
        result.putInt("peviousFragment", this.peviousFragment)
        result.putInt("bottomBarItem", this.bottomBarItem)
        result.putString("subText", this.subText)
        result.putBoolean("disableToolAndNavigationBars", this.disableToolAndNavigationBars)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["errorText"] = this.errorText
        result["peviousFragment"] = this.peviousFragment
        result["bottomBarItem"] = this.bottomBarItem
        result["subText"] = this.subText
        result["disableToolAndNavigationBars"] = this.disableToolAndNavigationBars
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = ErrorFragmentArgs::class.java.classLoader
            val __errorText: String?
            if (bundle.containsKey("errorText")) {
                // A key that is present but holds null still throws; for example,
                // putString("errorText", null) hits the first exception, not the missing-key one.
                __errorText = bundle.getString("errorText")
                if (__errorText == null) {
                    throw IllegalArgumentException("Argument \"errorText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorText\" is missing and does not have an android:defaultValue")
            }
            val __peviousFragment: Int
            if (bundle.containsKey("peviousFragment")) {
                // Bundle.getInt returns 0 when the stored value is not an int, which is the same
                // result as an absent key.
                __peviousFragment = bundle.getInt("peviousFragment")
            } else {
                // An absent key gives 0, which ErrorFragment treats as "finish the activity" on
                // back or retry.
                __peviousFragment = 0
            }
            val __bottomBarItem: Int
            if (bundle.containsKey("bottomBarItem")) {
                __bottomBarItem = bundle.getInt("bottomBarItem")
            } else {
                // 0 makes ErrorFragment leave the bottom bar item as it is.
                __bottomBarItem = 0
            }
            val __subText: String?
            if (bundle.containsKey("subText")) {
                // Follows the same rule as errorText: an empty string passes, and only a null
                // value or an absent key throws.
                __subText = bundle.getString("subText")
                if (__subText == null) {
                    throw IllegalArgumentException("Argument \"subText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subText\" is missing and does not have an android:defaultValue")
            }
            val __disableToolAndNavigationBars: Boolean
            if (bundle.containsKey("disableToolAndNavigationBars")) {
                __disableToolAndNavigationBars = bundle.getBoolean("disableToolAndNavigationBars")
            } else {
                // false makes ErrorFragment show the toolbar and navigation bar.
                __disableToolAndNavigationBars = false
            }
            return ErrorFragmentArgs(
                errorText = __errorText,
                subText = __subText,
                peviousFragment = __peviousFragment,
                bottomBarItem = __bottomBarItem,
                disableToolAndNavigationBars = __disableToolAndNavigationBars
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ErrorFragmentArgs {
            val __errorText: String?
            if (savedStateHandle.contains("errorText")) {
                __errorText = savedStateHandle["errorText"]
                if (__errorText == null) {
                    throw IllegalArgumentException("Argument \"errorText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorText\" is missing and does not have an android:defaultValue")
            }
            val __peviousFragment: Int?
            if (savedStateHandle.contains("peviousFragment")) {
                __peviousFragment = savedStateHandle["peviousFragment"]
                if (__peviousFragment == null) {
                    // Only a missing key gets the default 0; a present null is rejected.
                    throw IllegalArgumentException("Argument \"peviousFragment\" of type integer does not support null values")
                }
            } else {
                __peviousFragment = 0
            }
            val __bottomBarItem: Int?
            if (savedStateHandle.contains("bottomBarItem")) {
                __bottomBarItem = savedStateHandle["bottomBarItem"]
                if (__bottomBarItem == null) {
                    throw IllegalArgumentException("Argument \"bottomBarItem\" of type integer does not support null values")
                }
            } else {
                __bottomBarItem = 0
            }
            val __subText: String?
            if (savedStateHandle.contains("subText")) {
                __subText = savedStateHandle["subText"]
                if (__subText == null) {
                    throw IllegalArgumentException("Argument \"subText\" is marked as non-null but was passed a null value")
                }
            } else {
                // The keys are checked in a fixed order, so when both errorText and subText are
                // missing the exception names errorText.
                throw IllegalArgumentException("Required argument \"subText\" is missing and does not have an android:defaultValue")
            }
            val __disableToolAndNavigationBars: Boolean?
            if (savedStateHandle.contains("disableToolAndNavigationBars")) {
                __disableToolAndNavigationBars = savedStateHandle["disableToolAndNavigationBars"]
                if (__disableToolAndNavigationBars == null) {
                    throw IllegalArgumentException("Argument \"disableToolAndNavigationBars\" of type boolean does not support null values")
                }
            } else {
                // An absent key gives false, matching fromBundle and the constructor default.
                __disableToolAndNavigationBars = false
            }
            return ErrorFragmentArgs(
                errorText = __errorText,
                subText = __subText,
                peviousFragment = __peviousFragment,
                bottomBarItem = __bottomBarItem,
                disableToolAndNavigationBars = __disableToolAndNavigationBars
            )
        }
    }
}
