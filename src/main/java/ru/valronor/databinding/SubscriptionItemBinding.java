/*
 * Binds the subscription row, which has a pay button and a title text. The layout is inflated
 * straight into a required parent, so the parent becomes the root. bind then searches the parent
 * for the two children by ID. A missing child ends in a NullPointerException naming the resource.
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

public final class SubscriptionItemBinding implements ViewBinding {
  public final View rootView;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final TextView subscriptionTitle;

  public SubscriptionItemBinding(View rootView, MaterialButton payButton,
      TextView subscriptionTitle) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.subscriptionTitle = subscriptionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to a non-null parent, so no addView follows
    // and the returned view is not needed.
    inflater.inflate(R.layout.subscription_item, parent);
    // Binds the caller's container, so rootView and getRoot are the parent, not a view created
    // here.
    return bind(parent);
  }

  @NonNull
  public static SubscriptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the first view not found.
    // Lookups run in the order payButton, then subscriptionTitle.
    missingId: {
      id = R.id.payButton;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.subscriptionTitle;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      return new SubscriptionItemBinding(rootView, payButton, subscriptionTitle);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
