/*
 * Holds whether the comments screen is loading and the adapter items it displays.
 */
package ru.valronor.feature.comments_page.presentation

import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

data class CommentsState(
    var isLoading: Boolean = false,
    var commentsList: MutableList<DelegateAdapterItem> = mutableListOf(),
)
