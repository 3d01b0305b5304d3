/*
 * Carries the single required Int argument for the mods fragment under the key "tag", converting
 * it to and from a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when
 * the key is absent, because the argument has no default value.
 */
package ru.valronor.feature.mods_scroll.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Класс, используемый для навигации до фрагмента модов.
 * @param tag Тег, содержащий номер фрагмента навигации
 * для дальнейшей инициализации модулей модов
 * @see ru.valronor.feature.mods_scroll.di.ModsScrollComponent
 */
public data class ModsScrollFragmentArgs(
    public val tag: Int,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("tag", this.tag)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("tag", this.tag)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ModsScrollFragmentArgs {
            // The Bundle's class loader is set to this class's loader before anything is read from
            // it.
            bundle.classLoader = ModsScrollFragmentArgs::class.java.classLoader
            val __tag : Int
            if (bundle.containsKey("tag")) {
                __tag = bundle.getInt("tag")
            } else {
                throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
            }
            return ModsScrollFragmentArgs(__tag)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ModsScrollFragmentArgs {
            // The type is nullable because the handle can hold null under the key, and a null is
            // rejected so the constructor always gets a non-null Int.
            val __tag : Int?
            if (savedStateHandle.contains("tag")) {
                __tag = savedStateHandle["tag"]
                if (__tag == null) {
                    throw IllegalArgumentException("Argument \"tag\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
            }
            return ModsScrollFragmentArgs(__tag)
        }
    }
}
