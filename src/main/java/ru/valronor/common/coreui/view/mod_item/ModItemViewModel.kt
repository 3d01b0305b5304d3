/*
 * Holds the data for one mod row in a delegate-based list and describes how that row changed. id()
 * gives the post number as the row's identity. payload() compares this item with another one. When
 * exactly one field other than post differs, it returns a ChangePayload carrying that field's
 * value from the other item. In every other case it returns None.
 */
package ru.valronor.common.coreui.view.mod_item

import android.widget.FrameLayout
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

/**
 * The width default is the FrameLayout match-parent constant. deleteButtonAction is nullable, so a
 * row may have no delete handler.
 */
data class ModItemViewModel(
    val title: String,
    val mainImage: String,
    val author: String,
    val authorAvatar: String,
    val rating: String,
    val views: String,
    val comments: String,
    val categories: List<String>,
    val post: Int,
    val date: String,
    val width: Int = FrameLayout.LayoutParams.MATCH_PARENT,
    val marginHorizontal: Int = 0,
    val deleteButtonAction: ((postId: Int, position: Int) -> Unit)? = null,
    val isDeleteButtonEnabled: Boolean = true,
    val isModAlreadyInstalled: Boolean
) : DelegateAdapterItem {
    /**
     * The row is identified by post alone, so edits to any other field keep the same identity.
     */
    override fun id(): Any {
        return post
    }
    /**
     * The values in the returned payload come from other, so other is expected to be the newer
     * item. If other is not a ModItemViewModel, the result is None.
     */
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return if (other is ModItemViewModel) {
            // A payload carries one field, so when more than one field differs the row is bound
            // whole (None); otherwise the differing field becomes the payload.
            when {
                // The list leaves out post because post is the identity. For example, if rating
                // changes from "4.5" to "4.6" and views also changes, the count is 2 and the
                // result is None.
                listOf(title != other.title, mainImage != other.mainImage, author != other.author,
                    authorAvatar != other.authorAvatar, rating != other.rating, views != other.views,
                    comments != other.comments, categories != other.categories, date != other.date,
                    width != other.width, marginHorizontal != other.marginHorizontal,
                    deleteButtonAction != other.deleteButtonAction, isDeleteButtonEnabled != other.isDeleteButtonEnabled,
                    isModAlreadyInstalled != other.isModAlreadyInstalled).count { it } > 1 -> DelegateAdapterItem.Payloadable.None
                // Past the count check at most one field differs, so branch order does not matter.
                // If only the title changes, the result is Title holding the new title.
                title != other.title -> ChangePayload.Title(other.title)
                mainImage != other.mainImage -> ChangePayload.MainImage(other.mainImage)
                author != other.author -> ChangePayload.Author(other.author)
                authorAvatar != other.authorAvatar -> ChangePayload.AuthorAvatar(other.authorAvatar)
                rating != other.rating -> ChangePayload.Rating(other.rating)
                views != other.views -> ChangePayload.Views(other.views)
                comments != other.comments -> ChangePayload.Comments(other.comments)
                categories != other.categories -> ChangePayload.Categories(other.categories)
                date != other.date -> ChangePayload.Date(other.date)
                width != other.width -> ChangePayload.Width(other.width)
                marginHorizontal != other.marginHorizontal -> ChangePayload.MarginHorizontal(other.marginHorizontal)
                // Kotlin lambdas compare by reference, so passing a newly created lambda counts as
                // a change even when it does the same thing.
                deleteButtonAction != other.deleteButtonAction -> ChangePayload.DeleteButtonAction(other.deleteButtonAction)
                isDeleteButtonEnabled != other.isDeleteButtonEnabled-> ChangePayload.DeleteButtonEnabled(other.isDeleteButtonEnabled)
                isModAlreadyInstalled != other.isModAlreadyInstalled-> ChangePayload.ModAlreadyInstalled(other.isModAlreadyInstalled)
                else -> DelegateAdapterItem.Payloadable.None
            }
        } else DelegateAdapterItem.Payloadable.None
    }

    /**
     * Each subclass carries the new value of exactly one field of ModItemViewModel.
     */
    sealed class ChangePayload : DelegateAdapterItem.Payloadable {
        data class Title(val title: String) : ChangePayload()
        data class MainImage(val mainImage: String) : ChangePayload()
        data class Author(val author: String) : ChangePayload()
        data class AuthorAvatar(val authorAvatar: String) : ChangePayload()
        data class Rating(val rating: String) : ChangePayload()
        data class Views(val views: String) : ChangePayload()
        data class Comments(val comments: String) : ChangePayload()
        data class Categories(val categories: List<String>) : ChangePayload()
        data class Date(val date: String) : ChangePayload()
        data class Width(val width: Int) : ChangePayload()
        data class MarginHorizontal(val marginHorizontal: Int) : ChangePayload()
        data class DeleteButtonAction(val deleteButtonAction: ((postId: Int, position: Int) -> Unit)?) : ChangePayload()
        data class DeleteButtonEnabled(val isEnabled: Boolean) : ChangePayload()
        data class ModAlreadyInstalled(val isModAlreadyInstalled: Boolean) : ChangePayload()
    }
}
