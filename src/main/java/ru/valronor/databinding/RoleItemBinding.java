/*
 * Binds the role_item layout, whose image and text views are placed straight into a parent
 * supplied by the caller. inflate adds the layout's contents to that parent and then binds the
 * parent, so rootView is the caller's container. bind needs both the image_role and roleTextView
 * ids to be found among its descendants, and otherwise throws naming the missing one.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.valronor.R;

public final class RoleItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    
    @NonNull
    public final ShapeableImageView imageRole;
    
    @NonNull
    public final TextView roleTextView;
    
    public RoleItemBinding(@NonNull View rootView, @NonNull ShapeableImageView imageRole,
            @NonNull TextView roleTextView) {
        this.rootView = rootView;
        this.imageRole = imageRole;
        this.roleTextView = roleTextView;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static RoleItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation on parent is not enforced at run time, so a null parent is rejected here
        // with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This form attaches the inflated views to parent, so calling it again on the same parent
        // adds another image and text.
        inflater.inflate(R.layout.role_item, parent);
        return bind(parent);
    }
    
    @NonNull
    public static RoleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_role;
            ShapeableImageView imageRole = ViewBindings.findChildViewById(rootView, id);
            if (imageRole == null) {
                break missingId;
            }
            
            id = R.id.roleTextView;
            TextView roleTextView = ViewBindings.findChildViewById(rootView, id);
            if (roleTextView == null) {
                break missingId;
            }
            
            // rootView is kept as a plain View with no cast, so any container passes as long as
            // both children are found.
            return new RoleItemBinding(rootView, imageRole, roleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
