/*
 * Three version numbers read by Gson from the named JSON keys and passed as a whole to
 * RemoteConfig.setServicesVersion.
 */
package ru.valronor.app.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class TbValroNorEdition(

    @SerializedName("appVersion")
    val appVersion: Long,

    @SerializedName("sharedServiceVersion")
    val sharedServiceVersion: Long,

    @SerializedName("gameVersion")
    val gameVersion: Long,

    )
