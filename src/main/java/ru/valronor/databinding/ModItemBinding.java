/*
 * Holds typed references to every view of the mod_item card layout, whose root is a
 * MaterialCardView: author and mod images, name, date, views, comments and rating rows, three tag
 * chips, an installed marker and a remove-from-favorites button. inflate creates the layout from
 * mod_item and passes it to bind. bind looks up each of the twenty-two child ids in a fixed order
 * and then calls the constructor. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException that names it. No view is optional, so every id must exist in the layout.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.valronor.R;

/**
 * All fields are final and set once in the constructor, so a binding always points at the views it
 * was built with. To reach a different inflated view, call bind or inflate again.
 */
public final class ModItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;
    
    @NonNull
    public final ShapeableImageView authorImage;
    
    @NonNull
    public final TextView authorText;
    
    /**
     * cardView is not a separate child: bind fills it by casting rootView, so cardView and
     * rootView refer to the same object.
     */
    @NonNull
    public final MaterialCardView cardView;
    
    @NonNull
    public final ImageView commentsImage;
    
    @NonNull
    public final TextView commentsText;
    
    @NonNull
    public final ImageView dateImage;
    
    @NonNull
    public final TextView dateText;
    
    @NonNull
    public final ImageButton deleteFromFavoritesButton;
    
    /**
     * firstTag, secondTag and thirdTag are FrameLayout containers. Each has a matching TextView
     * (firstTagText and so on) that bind looks up separately, and all three sit under tagsLayout.
     */
    @NonNull
    public final FrameLayout firstTag;
    
    @NonNull
    public final TextView firstTagText;
    
    /**
     * Held as a LinearLayout, so any icon inside it is reached through this container.
     */
    @NonNull
    public final LinearLayout itemModAlreadyInstalledIcon;
    
    @NonNull
    public final ShapeableImageView modImage;
    
    @NonNull
    public final TextView nameText;
    
    @NonNull
    public final LinearLayout ratingCard;
    
    @NonNull
    public final ImageView ratingImage;
    
    @NonNull
    public final TextView ratingText;
    
    @NonNull
    public final FrameLayout secondTag;
    
    @NonNull
    public final TextView secondTagText;
    
    @NonNull
    public final LinearLayout tagsLayout;
    
    @NonNull
    public final FrameLayout thirdTag;
    
    @NonNull
    public final TextView thirdTagText;
    
    @NonNull
    public final ImageView viewsImage;
    
    @NonNull
    public final TextView viewsText;
    
    /**
     * The parameter order must match the argument order in bind's constructor call, because most
     * neighbouring parameters share a type and a swap would still compile. The constructor does no
     * checking of its own, so a direct call with null arguments is not stopped here.
     */
    public ModItemBinding(@NonNull MaterialCardView rootView,
            @NonNull ShapeableImageView authorImage, @NonNull TextView authorText,
            @NonNull MaterialCardView cardView, @NonNull ImageView commentsImage,
            @NonNull TextView commentsText, @NonNull ImageView dateImage,
            @NonNull TextView dateText, @NonNull ImageButton deleteFromFavoritesButton,
            @NonNull FrameLayout firstTag, @NonNull TextView firstTagText,
            @NonNull LinearLayout itemModAlreadyInstalledIcon,
            @NonNull ShapeableImageView modImage, @NonNull TextView nameText,
            @NonNull LinearLayout ratingCard, @NonNull ImageView ratingImage,
            @NonNull TextView ratingText, @NonNull FrameLayout secondTag,
            @NonNull TextView secondTagText, @NonNull LinearLayout tagsLayout,
            @NonNull FrameLayout thirdTag, @NonNull TextView thirdTagText,
            @NonNull ImageView viewsImage, @NonNull TextView viewsText) {
        this.rootView = rootView;
        this.authorImage = authorImage;
        this.authorText = authorText;
        this.cardView = cardView;
        this.commentsImage = commentsImage;
        this.commentsText = commentsText;
        this.dateImage = dateImage;
        this.dateText = dateText;
        this.deleteFromFavoritesButton = deleteFromFavoritesButton;
        this.firstTag = firstTag;
        this.firstTagText = firstTagText;
        this.itemModAlreadyInstalledIcon = itemModAlreadyInstalledIcon;
        this.modImage = modImage;
        this.nameText = nameText;
        this.ratingCard = ratingCard;
        this.ratingImage = ratingImage;
        this.ratingText = ratingText;
        this.secondTag = secondTag;
        this.secondTagText = secondTagText;
        this.tagsLayout = tagsLayout;
        this.thirdTag = thirdTag;
        this.thirdTagText = thirdTagText;
        this.viewsImage = viewsImage;
        this.viewsText = viewsText;
    }
    
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ModItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ModItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout parameters for the
        // card. The card is attached by hand just below, so attachToParent true with a null parent
        // fails inside addView.
        View root = inflater.inflate(R.layout.mod_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ModItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and break at the first null. For example, if both
        // commentsText and viewsText are missing, id still holds R.id.commentsText when the block
        // is left, so only commentsText appears in the message.
        missingId: {
            id = R.id.authorImage;
            ShapeableImageView authorImage = ViewBindings.findChildViewById(rootView, id);
            if (authorImage == null) {
                break missingId;
            }
            
            id = R.id.authorText;
            TextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }
            
            // This cast sits between lookups. A root that is not a MaterialCardView therefore
            // throws ClassCastException only if authorImage and authorText were found, and before
            // any later missing id can be reported.
            MaterialCardView cardView = (MaterialCardView) rootView;
            
            id = R.id.commentsImage;
            ImageView commentsImage = ViewBindings.findChildViewById(rootView, id);
            if (commentsImage == null) {
                break missingId;
            }
            
            id = R.id.commentsText;
            TextView commentsText = ViewBindings.findChildViewById(rootView, id);
            if (commentsText == null) {
                break missingId;
            }
            
            id = R.id.dateImage;
            ImageView dateImage = ViewBindings.findChildViewById(rootView, id);
            if (dateImage == null) {
                break missingId;
            }
            
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            
            id = R.id.deleteFromFavoritesButton;
            ImageButton deleteFromFavoritesButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteFromFavoritesButton == null) {
                break missingId;
            }
            
            id = R.id.firstTag;
            FrameLayout firstTag = ViewBindings.findChildViewById(rootView, id);
            if (firstTag == null) {
                break missingId;
            }
            
            id = R.id.firstTagText;
            TextView firstTagText = ViewBindings.findChildViewById(rootView, id);
            if (firstTagText == null) {
                break missingId;
            }
            
            // The resource id is written in snake case while the field uses camel case; bind links
            // the two here, so renaming the id in the layout means editing this line.
            id = R.id.item_mod_already_installed_icon;
            LinearLayout itemModAlreadyInstalledIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemModAlreadyInstalledIcon == null) {
                break missingId;
            }
            
            id = R.id.modImage;
            ShapeableImageView modImage = ViewBindings.findChildViewById(rootView, id);
            if (modImage == null) {
                break missingId;
            }
            
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            
            id = R.id.ratingCard;
            LinearLayout ratingCard = ViewBindings.findChildViewById(rootView, id);
            if (ratingCard == null) {
                break missingId;
            }
            
            id = R.id.ratingImage;
            ImageView ratingImage = ViewBindings.findChildViewById(rootView, id);
            if (ratingImage == null) {
                break missingId;
            }
            
            id = R.id.ratingText;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }
            
            id = R.id.secondTag;
            FrameLayout secondTag = ViewBindings.findChildViewById(rootView, id);
            if (secondTag == null) {
                break missingId;
            }
            
            id = R.id.secondTagText;
            TextView secondTagText = ViewBindings.findChildViewById(rootView, id);
            if (secondTagText == null) {
                break missingId;
            }
            
            id = R.id.tagsLayout;
            LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }
            
            id = R.id.thirdTag;
            FrameLayout thirdTag = ViewBindings.findChildViewById(rootView, id);
            if (thirdTag == null) {
                break missingId;
            }
            
            id = R.id.thirdTagText;
            TextView thirdTagText = ViewBindings.findChildViewById(rootView, id);
            if (thirdTagText == null) {
                break missingId;
            }
            
            id = R.id.viewsImage;
            ImageView viewsImage = ViewBindings.findChildViewById(rootView, id);
            if (viewsImage == null) {
                break missingId;
            }
            
            id = R.id.viewsText;
            TextView viewsText = ViewBindings.findChildViewById(rootView, id);
            if (viewsText == null) {
                break missingId;
            }
            
            // The root is cast again for the rootView argument. This cannot fail, because the same
            // cast already passed when cardView was assigned.
            return new ModItemBinding((MaterialCardView) rootView, authorImage, authorText, cardView,
                    commentsImage, commentsText, dateImage, dateText, deleteFromFavoritesButton,
                    firstTag, firstTagText, itemModAlreadyInstalledIcon, modImage, nameText,
                    ratingCard, ratingImage, ratingText, secondTag, secondTagText, tagsLayout,
                    thirdTag, thirdTagText, viewsImage, viewsText);
        }
        // id holds the first id whose lookup returned null. getResourceName turns it into its
        // readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
