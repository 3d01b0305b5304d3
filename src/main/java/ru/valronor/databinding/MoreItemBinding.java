/*
 * Binds the more_item row layout, whose root is a ConstraintLayout holding an icon, a title, a
 * MaterialSwitch, a MaterialButtonToggleGroup and a FrameLayout for extra content. The inflate
 * overloads create the row from more_item and pass it to bind, and bind can also wrap an already
 * inflated row. bind resolves each of the five ids in turn, and the first missing one ends the
 * call with a NullPointerException naming it. The switch, the toggle group and the extra container
 * must all exist in the layout, even when the code using the binding shows only some of them.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.materialswitch.MaterialSwitch;

import ru.valronor.R;

public final class MoreItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    /**
     * A FrameLayout that is looked up under the additionalItems id and held here as a plain
     * container.
     */
    @NonNull
    public final FrameLayout additionalItems;
    
    @NonNull
    public final MaterialSwitch itemSwitch;
    
    @NonNull
    public final ImageView moreItemIcon;
    
    @NonNull
    public final TextView moreItemTitle;
    
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;
    
    public MoreItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout additionalItems, @NonNull MaterialSwitch itemSwitch,
            @NonNull ImageView moreItemIcon, @NonNull TextView moreItemTitle,
            @NonNull MaterialButtonToggleGroup toggleGroup) {
        this.rootView = rootView;
        this.additionalItems = additionalItems;
        this.itemSwitch = itemSwitch;
        this.moreItemIcon = moreItemIcon;
        this.moreItemTitle = moreItemTitle;
        this.toggleGroup = toggleGroup;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static MoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static MoreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_item, parent, false);
        // Attachment is done here rather than by the inflater, so attachToParent true requires
        // parent to be non-null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static MoreItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so when a null result breaks out of this labelled
        // block, id names the first view that could not be found.
        missingId: {
            id = R.id.additionalItems;
            FrameLayout additionalItems = ViewBindings.findChildViewById(rootView, id);
            if (additionalItems == null) {
                break missingId;
            }
            
            // Several ids here are snake case (item_switch, more_item_icon, more_item_title,
            // toggle_group) while the fields are camel case. These lines are the only link between
            // the two names.
            id = R.id.item_switch;
            MaterialSwitch itemSwitch = ViewBindings.findChildViewById(rootView, id);
            if (itemSwitch == null) {
                break missingId;
            }
            
            id = R.id.more_item_icon;
            ImageView moreItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreItemIcon == null) {
                break missingId;
            }
            
            id = R.id.more_item_title;
            TextView moreItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (moreItemTitle == null) {
                break missingId;
            }
            
            id = R.id.toggle_group;
            MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (toggleGroup == null) {
                break missingId;
            }
            
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException
            // once all five lookups have succeeded.
            return new MoreItemBinding((ConstraintLayout) rootView, additionalItems, itemSwitch,
                    moreItemIcon, moreItemTitle, toggleGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
