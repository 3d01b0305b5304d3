/*
 * Binds the activity_upload_mod layout to typed references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by ID, casts the
 * root to ConstraintLayout and stores everything in final fields. The first required view that
 * bind cannot find stops construction with a NullPointerException naming that ID, so an instance
 * exists only when all five children were found. getRoot returns the same root view that bind
 * received.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valronor.R;

public final class ActivityUploadModBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout noInternet;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final WebView webView2;

    private ActivityUploadModBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout noInternet,
                                    @NonNull ProgressBar progressBar2, @NonNull Toolbar toolbar,
                                    @NonNull TextView toolbarTitle, @NonNull WebView webView2) {
        this.rootView = rootView;
        this.noInternet = noInternet;
        this.progressBar2 = progressBar2;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.webView2 = webView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadModBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left off here and done by addView below when asked, so bind always receives
        // the layout's own root. Passing true for attachToParent requires a non-null parent, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_upload_mod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadModBinding bind(@NonNull View rootView) {
        // id holds the ID currently being looked up, so each break leaves it at the missing one
        // for the error path after the block.
        int id;
        missingId: {
            id = R.id.no_internet;
            RelativeLayout noInternet = ViewBindings.findChildViewById(rootView, id);
            if (noInternet == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.webView2;
            WebView webView2 = ViewBindings.findChildViewById(rootView, id);
            if (webView2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout, for example a root taken from a different layout.
            return new ActivityUploadModBinding((ConstraintLayout) rootView, noInternet, progressBar2,
                    toolbar, toolbarTitle, webView2);
        }
        // Reached only through a break. The checks run in field order, so with both toolbar and
        // webView2 absent the message names toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
