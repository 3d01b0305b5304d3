/*
 * Binds the notification_card_view layout, whose views are added straight into a parent supplied
 * by the caller rather than under a root of their own. inflate places the layout's contents into
 * parent and then binds parent itself, so rootView is that parent. bind then finds the action
 * button, the text and the title among its descendants, or throws naming the first id that is
 * missing.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valronor.R;

public final class NotificationCardViewBinding implements ViewBinding {
    /**
     * Typed only as View because the root is whatever container the caller supplies, not a view
     * that this layout declares.
     */
    @NonNull
    public final View rootView;
    
    @NonNull
    public final MaterialButton actionSubmit;
    
    @NonNull
    public final TextView notificationText;
    
    @NonNull
    public final TextView notificationTitle;
    
    public NotificationCardViewBinding(@NonNull View rootView,
            @NonNull MaterialButton actionSubmit, @NonNull TextView notificationText,
            @NonNull TextView notificationTitle) {
        this.rootView = rootView;
        this.actionSubmit = actionSubmit;
        this.notificationText = notificationText;
        this.notificationTitle = notificationTitle;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static NotificationCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation does not stop a null at run time, so the check is explicit and
        // fails with the message "parent" before the inflater is reached.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument form attaches the inflated contents to parent, so each call adds
        // another copy of the card's views to that same parent.
        inflater.inflate(R.layout.notification_card_view, parent);
        // parent is bound, not an inflated root, because the card's views now sit directly inside
        // parent.
        return bind(parent);
    }
    
    @NonNull
    public static NotificationCardViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionSubmit;
            MaterialButton actionSubmit = ViewBindings.findChildViewById(rootView, id);
            if (actionSubmit == null) {
                break missingId;
            }
            
            id = R.id.notificationText;
            TextView notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }
            
            id = R.id.notificationTitle;
            TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }
            
            // No cast is done, so bind accepts any View. Only the three child ids have to be
            // found.
            return new NotificationCardViewBinding(rootView, actionSubmit, notificationText,
                    notificationTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
