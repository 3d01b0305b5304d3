/*
 * Lists two ad view modes, each paired with its lowercase wire string.
 */
package ru.valronor.feature.coins_page.data.model

import androidx.annotation.Keep

@Keep
enum class AdViewMode(val value: String) {
    MANUAL("manual"),
    MOD_INSTALL("mod_install")
}
