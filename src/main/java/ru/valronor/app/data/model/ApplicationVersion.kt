/*
 * Current and minimum app version numbers, mapped by Gson from the version response's JSON keys.
 */
package ru.valronor.app.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class ApplicationVersion(

    @SerializedName("currentAppVersion")
    val lastVersion: Int,

    @SerializedName("minimalAppVersion")
    val minimalVersion: Int,

    )
