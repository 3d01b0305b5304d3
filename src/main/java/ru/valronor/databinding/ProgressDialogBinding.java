/*
 * Binds the progress_dialog layout, whose root is a LinearLayout holding a title, a message, a
 * LinearProgressIndicator, a value row, an option text, a details area and a cancel row with its
 * button. inflate creates the layout from progress_dialog and hands it to bind, and bind can also
 * wrap an already inflated dialog view. bind resolves all nine ids in a fixed order and passes
 * them to the constructor. If any lookup comes back null, it throws a NullPointerException naming
 * the first missing id. Every field is final, so the dialog code keeps one set of view references
 * for the dialog's lifetime.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.valronor.R;

public final class ProgressDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    /**
     * The button has its own field even though it sits inside progressDialogCancelLayout. This
     * lets callers act on the button, or show and hide the whole cancel row, without searching for
     * views themselves.
     */
    @NonNull
    public final Button progressDialogCancelButton;
    
    @NonNull
    public final LinearLayout progressDialogCancelLayout;
    
    /**
     * The only view held as a ConstraintLayout. If its type changes in the layout, this field, the
     * constructor parameter and the local in bind must all change with it.
     */
    @NonNull
    public final ConstraintLayout progressDialogDetailsLayout;
    
    @NonNull
    public final LinearProgressIndicator progressDialogIndicator;
    
    @NonNull
    public final TextView progressDialogMessage;
    
    @NonNull
    public final TextView progressDialogOption;
    
    @NonNull
    public final TextView progressDialogTitle;
    
    /**
     * progressDialogValue is a TextView inside progressDialogValueLayout. Both are bound, so the
     * value text and its surrounding row can be updated separately.
     */
    @NonNull
    public final TextView progressDialogValue;
    
    @NonNull
    public final LinearLayout progressDialogValueLayout;
    
    /**
     * The argument order in bind's call must match this parameter list exactly. Five parameters
     * are TextView and two are LinearLayout, so a swap would compile and silently bind the wrong
     * views.
     */
    public ProgressDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button progressDialogCancelButton,
            @NonNull LinearLayout progressDialogCancelLayout,
            @NonNull ConstraintLayout progressDialogDetailsLayout,
            @NonNull LinearProgressIndicator progressDialogIndicator,
            @NonNull TextView progressDialogMessage, @NonNull TextView progressDialogOption,
            @NonNull TextView progressDialogTitle, @NonNull TextView progressDialogValue,
            @NonNull LinearLayout progressDialogValueLayout) {
        this.rootView = rootView;
        this.progressDialogCancelButton = progressDialogCancelButton;
        this.progressDialogCancelLayout = progressDialogCancelLayout;
        this.progressDialogDetailsLayout = progressDialogDetailsLayout;
        this.progressDialogIndicator = progressDialogIndicator;
        this.progressDialogMessage = progressDialogMessage;
        this.progressDialogOption = progressDialogOption;
        this.progressDialogTitle = progressDialogTitle;
        this.progressDialogValue = progressDialogValue;
        this.progressDialogValueLayout = progressDialogValueLayout;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout parameters at this point. Attaching is done
        // separately, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ProgressDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block exists so that any null lookup can jump to the shared error path
        // below, with id already set to the view that was not found.
        missingId: {
            id = R.id.progress_dialog_cancel_button;
            Button progressDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (progressDialogCancelButton == null) {
                break missingId;
            }
            
            // The lookup order decides which id is reported. For example, if the cancel layout and
            // the value layout are both missing, the break happens here first, so the exception
            // names progress_dialog_cancel_layout.
            id = R.id.progress_dialog_cancel_layout;
            LinearLayout progressDialogCancelLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressDialogCancelLayout == null) {
                break missingId;
            }
            
            id = R.id.progress_dialog_details_layout;
            ConstraintLayout progressDialogDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressDialogDetailsLayout == null) {
                break missingId;
            }
            
            id = R.id.progress_dialog_indicator;
            LinearProgressIndicator progressDialogIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressDialogIndicator == null) {
                break missingId;
            }
            
            id = R.id.progress_dialog_message;
            TextView progressDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (progressDialogMessage == null) {
                break missingId;
            }
            
            id = R.id.progress_dialog_option;
            TextView progressDialogOption = ViewBindings.findChildViewById(rootView, id);
            if (progressDialogOption == null) {
                break missingId;
            }
            
            id = R.id.progress_dialog_title;
            TextView progressDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (progressDialogTitle == null) {
                break missingId;
            }
            
            id = R.id.progress_dialog_value;
            TextView progressDialogValue = ViewBindings.findChildViewById(rootView, id);
            if (progressDialogValue == null) {
                break missingId;
            }
            
            id = R.id.progress_dialog_value_layout;
            LinearLayout progressDialogValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressDialogValueLayout == null) {
                break missingId;
            }
            
            // The root must be a LinearLayout. The cast runs only after all nine lookups succeed,
            // so a missing child is reported before a wrong root type.
            return new ProgressDialogBinding((LinearLayout) rootView, progressDialogCancelButton,
                    progressDialogCancelLayout, progressDialogDetailsLayout,
                    progressDialogIndicator, progressDialogMessage, progressDialogOption,
                    progressDialogTitle, progressDialogValue, progressDialogValueLayout);
        }
        // getResourceName turns the numeric id into its readable resource name, so the error shows
        // which layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
