/*
 * Holds one mod page record as Gson parses it from JSON. Each property takes the JSON key of the
 * same name, the capitalized ones included. The one exception is titleEn, which is read from
 * title_en. Nested objects carry the last comment, hangar info, micropatch status and a list of
 * ModsModel entries.
 */
package ru.valronor.feature.current_mod_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.valronor.feature.current_mod_page.domain.model.ModsModel

/**
 * Keep stops code shrinking from renaming or removing these properties. Gson matches JSON keys to
 * property names at run time, so a renamed property would be left unfilled.
 */
@Keep
data class ModData(
    val id:Int,
    val fixedTitle: String,
    @SerializedName("title_en")
    val titleEn: String? = null,
    val thumbnailPostLarge: String,
    val AuthorName: String,
    val Avatar: String,
    val CategoriesName: String,
    val ViewsCount: String,
    val PostRating: String,
    val author: Int,
    val link: String,
    val CommentsCount: String,
    val NoParentCommentsCount: Int,
    val DatePublished: String,
    val stringAttachedZips: String,
    val nonFormattedExcerpt: String,
    val stringAttachedImages: String,
    val modWeightAndroid: String,
    val lastComment: lastComment,
    val tags:List<Int>,
    val stringAttachedZipsWG: String?,
    val stringAttachedZipsLesta: String?,
    val blitzHangarInfo: BlitzHangarDTO?,
    val micropatchStatus: MicropatchStatusDTO?,
    val modsModel: List<ModsModel>?,
    val modified_gmt:String
)
