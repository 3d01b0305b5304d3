/*
 * Reads the restore code screen's two required string arguments back out of a navigation Bundle,
 * and throws if either one is absent.
 */
package ru.valronor.feature.login_page.presentation.validate_code

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The restore code screen's arguments: the account's e-mail and the new password to set.
 */
data class RestoreCodeFragmentArgs(
    val email: String,
    val password: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestoreCodeFragmentArgs {
            // Gives the bundle this class's loader before anything is read from it.
            bundle.classLoader = RestoreCodeFragmentArgs::class.java.classLoader
            // If the "email" or "password" key is missing or holds null, this throws
            // IllegalArgumentException instead of building arguments with a null in them.
            return RestoreCodeFragmentArgs(
                email = bundle.getString("email")
                    ?: throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue"),
                password = bundle.getString("password")
                    ?: throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
