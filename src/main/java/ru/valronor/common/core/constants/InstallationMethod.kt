package ru.valronor.common.core.constants

import androidx.annotation.StringRes
import ru.valronor.R

/**
 * How mod files reach a game's folder. [id] is what the settings store; entries are listed in
 * the order of the selector dialog, whose index equals the id.
 */
enum class InstallationMethod(val id: Int, @StringRes val stringRes: Int) {
    SAF(0, R.string.android_r_installing_method_saf),
    Shizuku(1, R.string.android_r_installing_method_shizuku);

    /** The stored value, the same as [id]. */
    val value: Int get() = id
}
