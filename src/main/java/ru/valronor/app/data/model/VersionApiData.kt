/*
 * Body of the version response. Gson fills each field from the JSON key named in its annotation,
 * and @Keep preserves those fields for reflection. MainActivity forwards three parts to
 * RemoteConfig.
 */
package ru.valronor.app.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class VersionApiData(

    @SerializedName("newApplicationVersion")
    val versionList: ApplicationVersion,

    @SerializedName("supportLinkTelegram")
    val supportLinkTelegram: String,

    @SerializedName("tbValroNorEdition")
    val tbValroNorEdition: TbValroNorEdition,

    @SerializedName("featureToggle")
    val featureToggle: FeatureToggle

    )
