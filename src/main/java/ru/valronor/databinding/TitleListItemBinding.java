/*
 * Wraps a list title layout whose whole content is one TextView. Inflating with or without a
 * parent leads to bind, which casts that root and stores it as both fields.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.valronor.R;

public final class TitleListItemBinding implements ViewBinding {
  public final TextView rootView;

  @NonNull
  public final TextView listTitleText;

  public TitleListItemBinding(TextView rootView, TextView listTitleText) {
    this.rootView = rootView;
    this.listTitleText = listTitleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds afterwards only when asked. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.title_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    TextView listTitleText = (TextView) rootView;

    // Root and title are one view, so the same reference fills both fields.
    return new TitleListItemBinding(listTitleText, listTitleText);
  }
}
