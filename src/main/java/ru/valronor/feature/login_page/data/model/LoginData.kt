package ru.valronor.feature.login_page.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

/**
 * Keep stops shrinking from renaming; token is tagged "cookie", userId "id".
 */
@Keep
data class LoginData(
    @DeviceTierKey("cookie") val token: String,
    @DeviceTierKey("id") val userId: Int,
)
