/*
 * Carries the image slider's two navigation arguments, an array of image URLs and a start
 * position, to and from a Bundle or a SavedStateHandle. Each writer uses the same two keys its
 * matching reader checks, so renaming a key on one side breaks the round trip.
 */
package ru.valronor.feature.image_slider_page.presentation

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
public data class ImageSliderFragmentArgs(
  public val imageUrls: Array<String>,
  public val startPosition: Int
) : NavArgs {
  /**
   * Writes the array with putStringArray, which is why fromBundle reads it back with
   * getStringArray.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("imageUrls", this.imageUrls)
    result.putInt("startPosition", this.startPosition)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("imageUrls", this.imageUrls)
    result.set("startPosition", this.startPosition)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ImageSliderFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = ImageSliderFragmentArgs::class.java.classLoader
      val __imageUrls : Array<String>?
      if (bundle.containsKey("imageUrls")) {
        __imageUrls = bundle.getStringArray("imageUrls")
        // A key that is present but holds null is refused just like a missing key, so imageUrls is
        // never null in the result.
        if (__imageUrls == null) {
          throw IllegalArgumentException("Argument \"imageUrls\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrls\" is missing and does not have an android:defaultValue")
      }
      val __startPosition : Int
      if (bundle.containsKey("startPosition")) {
        // containsKey is checked first because getInt returns 0 for an absent key, which would
        // otherwise pass as a start position.
        __startPosition = bundle.getInt("startPosition")
      } else {
        throw IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue")
      }
      return ImageSliderFragmentArgs(__imageUrls, __startPosition)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageSliderFragmentArgs {
      val __imageUrls : Array<String>?
      if (savedStateHandle.contains("imageUrls")) {
        __imageUrls = savedStateHandle["imageUrls"]
        if (__imageUrls == null) {
          throw IllegalArgumentException("Argument \"imageUrls\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrls\" is missing and does not have an android:defaultValue")
      }
      // Nullable because the handle can hold a stored null, unlike Bundle.getInt; the check below
      // turns that null into an exception.
      val __startPosition : Int?
      if (savedStateHandle.contains("startPosition")) {
        __startPosition = savedStateHandle["startPosition"]
        if (__startPosition == null) {
          throw IllegalArgumentException("Argument \"startPosition\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue")
      }
      return ImageSliderFragmentArgs(__imageUrls, __startPosition)
    }
  }
}
