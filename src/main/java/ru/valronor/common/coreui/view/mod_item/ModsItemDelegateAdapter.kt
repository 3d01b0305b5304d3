/*
 * Shows a mod item as a card in a RecyclerView through the delegate-adapter mechanism.
 * createViewHolder inflates the card, and its holder looks up each child view once. bindViewHolder
 * then either applies one changed field from a single payload or rebinds every field through
 * bindView. Each bind method writes only its own views, so a partial update leaves the rest of the
 * card as it was last bound. The card click is reattached on every bind, and the delete button
 * reads the holder's adapter position only when it is clicked.
 */
package ru.valronor.common.coreui.view.mod_item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import ru.valronor.R
import ru.valronor.common.core.utils.dpToPx
import ru.valronor.common.core.utils.adapter.DelegateAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.core.utils.image_loader.ImageLoader
import ru.valronor.common.coreui.view.mods_list.ItemsListModel

/**
 * Handles ModItemViewModel items. The constructor callback receives an ItemsListModel that wraps
 * the clicked item's post.
 */
class ModsItemDelegateAdapter(
    private val openCurrentModPage: (post: ItemsListModel) -> Unit,
) : DelegateAdapter<ModItemViewModel, ModsItemDelegateAdapter.ModsHorizontalListDelegateViewHolder>(
    ModItemViewModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false lets RecyclerView attach the view itself
        // while the root still gets parent-generated RecyclerView.LayoutParams, which bindWidth
        // and bindMarginHorizontal cast to.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mod_item, parent, false)
        return ModsHorizontalListDelegateViewHolder(view)
    }

    override fun bindViewHolder(
        model: ModItemViewModel,
        viewHolder: ModsHorizontalListDelegateViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // A single payload is applied alone. An empty list, several payloads, or a payload that is
        // not a ChangePayload, falls through to a full bindView.
        val changePayload = payloads.singleOrNull() as? ModItemViewModel.ChangePayload
        // Each delete-button payload carries only one of the button's inputs. The other input and
        // the post id come from the model, because bindDeleteButton sets visibility, the enabled
        // state and the listener together.
        when (changePayload) {
            is ModItemViewModel.ChangePayload.Title -> viewHolder.bindTitle(changePayload.title)
            is ModItemViewModel.ChangePayload.MainImage -> viewHolder.bindMainImage(changePayload.mainImage)
            is ModItemViewModel.ChangePayload.Author -> viewHolder.bindAuthor(changePayload.author)
            is ModItemViewModel.ChangePayload.AuthorAvatar -> viewHolder.bindAuthorAvatar(
                changePayload.authorAvatar
            )

            is ModItemViewModel.ChangePayload.Rating -> viewHolder.bindRating(changePayload.rating)
            is ModItemViewModel.ChangePayload.Views -> viewHolder.bindViews(changePayload.views)
            is ModItemViewModel.ChangePayload.Comments -> viewHolder.bindComments(changePayload.comments)
            is ModItemViewModel.ChangePayload.Categories -> viewHolder.bindCategories(changePayload.categories)
            is ModItemViewModel.ChangePayload.Date -> viewHolder.bindDate(changePayload.date)
            is ModItemViewModel.ChangePayload.Width -> viewHolder.bindWidth(changePayload.width)
            is ModItemViewModel.ChangePayload.MarginHorizontal -> viewHolder.bindMarginHorizontal(changePayload.marginHorizontal)
            is ModItemViewModel.ChangePayload.DeleteButtonAction -> viewHolder.bindDeleteButton(
                changePayload.deleteButtonAction,
                model.post,
                model.isDeleteButtonEnabled
            )

            is ModItemViewModel.ChangePayload.DeleteButtonEnabled -> viewHolder.bindDeleteButton(
                model.deleteButtonAction,
                model.post,
                changePayload.isEnabled
            )

            is ModItemViewModel.ChangePayload.ModAlreadyInstalled -> {
                viewHolder.bindModAlreadyInstalled(changePayload.isModAlreadyInstalled)
            }

            else -> viewHolder.bindView(model)
        }

        // This runs after every branch, partial updates included, so the click always wraps the
        // post of the model passed to this bind and never one captured by an earlier bind.
        viewHolder.cardView.setOnClickListener { openCurrentModPage(ItemsListModel(model.post)) }
    }

    /**
     * Declared inner so it belongs to an adapter instance. All view lookups happen once here, so
     * the bind methods only write to cached views.
     */
    inner class ModsHorizontalListDelegateViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        private val mainImage: ImageView = itemView.findViewById(R.id.modImage)
        private val title: TextView = itemView.findViewById(R.id.nameText)
        /**
         * Three fixed tag slots; bindCategories fills them in order and hides the slots it has no
         * category for.
         */
        private val firstTagContainer: FrameLayout = itemView.findViewById(R.id.firstTag)
        private val secondTagContainer: FrameLayout = itemView.findViewById(R.id.secondTag)
        private val thirdTagContainer: FrameLayout = itemView.findViewById(R.id.thirdTag)
        private val firstTag: TextView = itemView.findViewById(R.id.firstTagText)
        private val secondTag: TextView = itemView.findViewById(R.id.secondTagText)
        private val thirdTag: TextView = itemView.findViewById(R.id.thirdTagText)
        private val author: TextView = itemView.findViewById(R.id.authorText)
        private val authorAvatar: ImageView = itemView.findViewById(R.id.authorImage)
        private val rating: TextView = itemView.findViewById(R.id.ratingText)
        private val views: TextView = itemView.findViewById(R.id.viewsText)
        private val comments: TextView = itemView.findViewById(R.id.commentsText)
        /**
         * Left internal instead of private so bindViewHolder can attach the card's click listener.
         */
        internal val cardView: MaterialCardView = itemView.findViewById(R.id.cardView)
        private val date: TextView = itemView.findViewById(R.id.dateText)
        private val deleteButton: ImageButton = itemView.findViewById(R.id.deleteFromFavoritesButton)
        /**
         * Shown or hidden only by bindModAlreadyInstalled.
         */
        private val modAlreadyInstalledIcon: View = itemView.findViewById(R.id.item_mod_already_installed_icon)

        fun bindAuthor(author: String) {
            this.author.text = author
        }

        /**
         * Loads the URL or path as a circular image, using the avatar view's own context.
         */
        fun bindAuthorAvatar(authorAvatar: String) {
            ImageLoader.loadCircleImage(
                this.authorAvatar,
                authorAvatar,
                this.authorAvatar.context
            )
        }

        /**
         * Each slot is set on every call, so a shorter list hides slots left from a previous item.
         * For example, ["a", "b"] shows the first two tags and hides the third. Five categories
         * show only the first three.
         */
        fun bindCategories(categories: List<String>) {
            if (categories.isNotEmpty()) {
                firstTag.text = categories[0]
                firstTagContainer.visibility = View.VISIBLE
            } else {
                firstTagContainer.visibility = View.GONE
            }
            if (categories.size > 1) {
                secondTag.text = categories[1]
                secondTagContainer.visibility = View.VISIBLE
            } else {
                secondTagContainer.visibility = View.GONE
            }
            if (categories.size > 2) {
                thirdTag.text = categories[2]
                thirdTagContainer.visibility = View.VISIBLE
            } else {
                thirdTagContainer.visibility = View.GONE
            }
        }

        fun bindComments(comments: String) {
            this.comments.text = comments
        }

        fun bindDate(date: String) {
            this.date.text = date
        }

        /**
         * A null action hides the button entirely, and isEnabled is then ignored.
         */
        fun bindDeleteButton(
            deleteButtonAction: ((post: Int, position: Int) -> Unit)?,
            post: Int,
            isEnabled: Boolean = true
        ) {
            if (deleteButtonAction != null) {
                deleteButton.visibility = View.VISIBLE
                deleteButton.isEnabled = isEnabled
                // A disabled button stays visible at 0.9 alpha and ignores clicks.
                deleteButton.alpha = if (isEnabled) 1.0f else 0.9f
                deleteButton.setOnClickListener {
                    // The position is read when the click happens, not at bind time, so an item
                    // that has moved since binding reports its current position.
                    deleteButtonAction(post, bindingAdapterPosition)
                }
            } else {
                deleteButton.visibility = View.GONE
            }
        }

        /**
         * Loads the image together with the mod_item_gradient drawable through ImageLoader.
         */
        fun bindMainImage(mainImage: String) {
            ImageLoader.loadImageWithGradient(
                this.mainImage,
                mainImage,
                this.mainImage.context,
                R.drawable.mod_item_gradient
            )
        }

        /**
         * The margin is given in dp and converted, and it is applied to both start and end.
         * Reassigning layoutParams makes the card request a new layout.
         */
        fun bindMarginHorizontal(margin: Int) {
            val params = (cardView.layoutParams as RecyclerView.LayoutParams)
            params.marginEnd = margin.dpToPx()
            params.marginStart = margin.dpToPx()
            cardView.layoutParams = params
        }

        fun bindModAlreadyInstalled(isModAlreadyInstalled: Boolean) {
            modAlreadyInstalledIcon.visibility = if (isModAlreadyInstalled) View.VISIBLE else View.GONE
        }

        fun bindRating(rating: String) {
            this.rating.text = rating
        }

        fun bindTitle(title: String) {
            this.title.text = title
        }

        /**
         * Rebinds every field from the model. The delete button uses the model's own enabled flag,
         * so a full rebind resets any state set by earlier payloads.
         */
        fun bindView(model: ModItemViewModel) {
            bindDeleteButton(model.deleteButtonAction, model.post, model.isDeleteButtonEnabled)
            bindMarginHorizontal(model.marginHorizontal)
            bindWidth(model.width)
            bindTitle(model.title)
            bindMainImage(model.mainImage)
            bindAuthor(model.author)
            bindAuthorAvatar(model.authorAvatar)
            bindRating(model.rating)
            bindViews(model.views)
            bindComments(model.comments)
            bindCategories(model.categories)
            bindDate(model.date)
            bindModAlreadyInstalled(model.isModAlreadyInstalled)
        }

        fun bindViews(views: String) {
            this.views.text = views
        }

        /**
         * MATCH_PARENT is passed through unchanged, because converting the negative constant with
         * dpToPx would turn it into an invalid pixel size. Any other width is treated as dp, so
         * 160 becomes 160.dpToPx() pixels.
         */
        fun bindWidth(width: Int) {
            val params = (cardView.layoutParams as RecyclerView.LayoutParams)
            if (width != ViewGroup.LayoutParams.MATCH_PARENT) {
                params.width = width.dpToPx()
                // The height is fixed at 340 dp in both branches, whatever width is requested.
                params.height = (340).dpToPx()
                cardView.layoutParams = params
            } else {
                params.width = width
                params.height = (340).dpToPx()
                cardView.layoutParams = params
            }
        }
    }
}
