/*
 * Feature flags from the version response; only coins, which goes to RemoteConfig.setCoins.
 */
package ru.valronor.app.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class FeatureToggle(

    @SerializedName("coins")
    val coins: Boolean,
    )
