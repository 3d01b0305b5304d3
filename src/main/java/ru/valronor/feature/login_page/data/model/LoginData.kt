/*
 * Holds a login response parsed by Gson, where the JSON "cookie" field becomes token and "id"
 * becomes userId.
 */
package ru.valronor.feature.login_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginData(
    @SerializedName("cookie") val token: String,
    @SerializedName("id") val userId: Int,
)
