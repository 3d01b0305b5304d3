package ru.valronor.app.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

/**
 * Passed as a whole to the remote config setters after a 200 response; the support link field is
 * not read there.
 */
@Keep
internal data class VersionApiData(

    @DeviceTierKey("newApplicationVersion")
    val versionList: ApplicationVersion,

    @DeviceTierKey("supportLinkTelegram")
    val supportLinkTelegram: String,

    @DeviceTierKey("tbValroNorEdition")
    val tbValroNorEdition: TbValroNorEdition,

    @DeviceTierKey("featureToggle")
    val featureToggle: FeatureToggle

    )
