/*
 * Mutable holder for one mod entry in the list that getPage receives. Every field is nullable and
 * defaults to null, so any value absent from the response stays null. Counts and ratings are kept
 * as strings, except modWeightAndroid, which is an Int.
 */
package ru.valronor.jsonData

import androidx.annotation.Keep

// Объект списка модов
@Keep
class ModParamsList {
    var Avatar: String? = null
    var AuthorName: String? = null
    var link: String? = null
    var fixedTitle: String? = null
    var stringAttachedZipsWG: String? = null
    var stringAttachedZipsLesta: String? = null
    var stringAttachedImages: String? = null
    var stringAttachedZips: String? = null
    var PostRating: String? = null
    var CommentsCount: String? = null
    var ViewsCount: String? = null
    var isVoted: String? = null
    var FullExcerpt: String? = null
    var NoParentCommentsCount: String? = null
    var TagsIdsString: String? = null
    var author_role: String? = null
    var modWeightAndroid: Int? = null

}
