/*
 * Pairs the HTTP status code with the parsed body. launchInitialTask reads the body only for 200
 * and stops if it is null.
 */
package ru.valronor.app.data.model

import androidx.annotation.Keep

@Keep
internal data class VersionResponseData(

    val body: VersionApiData?,
    val code: Int

    )
