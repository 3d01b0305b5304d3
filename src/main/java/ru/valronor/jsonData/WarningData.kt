/*
 * Groups a title, text and date as three required, non-null strings.
 */
package ru.valronor.jsonData

import androidx.annotation.Keep

@Keep
data class WarningData(
    var title:String,
    var text:String,
    var date:String
)
