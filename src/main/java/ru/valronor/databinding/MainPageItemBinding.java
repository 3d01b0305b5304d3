/*
 * Gives typed access to the views of the main_page_item layout: a title TextView and a horizontal
 * RecyclerView under a ConstraintLayout root. Both inflate overloads end in bind, which can also
 * be called directly on a view inflated elsewhere. bind looks up each required child id and builds
 * the holder, or throws naming the first id it could not find.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valronor.R;

public final class MainPageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final RecyclerView horizontalRecyclerView;
    
    @NonNull
    public final TextView titleText;
    
    public MainPageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView horizontalRecyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.horizontalRecyclerView = horizontalRecyclerView;
        this.titleText = titleText;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static MainPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static MainPageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, with parent only supplying layout parameters;
        // attaching happens below, so attachToParent true needs a non-null parent or addView
        // fails.
        View root = inflater.inflate(R.layout.main_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static MainPageItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so breaking out of this labelled
        // block leaves id set to the first missing view for the error message.
        missingId: {
            id = R.id.horizontalRecyclerView;
            RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalRecyclerView == null) {
                break missingId;
            }
            
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            
            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new MainPageItemBinding((ConstraintLayout) rootView, horizontalRecyclerView,
                    titleText);
        }
        // getResourceName turns the numeric id into its readable resource name, so the
        // NullPointerException message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
