/*
 * Gives the profile screen's layout typed access to its root and five child views through one
 * object. Both inflate overloads inflate the profile layout and then call bind, while a caller
 * holding an inflated view can call bind itself. bind either returns a fully populated instance or
 * throws, naming the first child it could not find.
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

import ru.valronor.R;

public final class ActivityProfileBinding implements ViewBinding {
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

  /**
   * Reachable only from bind, which guarantees the non-null arguments.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout noInternet, @NonNull ProgressBar progressBar2,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull WebView webView2) {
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
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view joins it just when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing, and the code after the block turns that ID into its resource name.
    missingId: {
      id = R.id.no_internet;
      RelativeLayout noInternet = (RelativeLayout) rootView.findViewById(id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = (ProgressBar) rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.webView2;
      WebView webView2 = (WebView) rootView.findViewById(id);
      if (webView2 == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, or this cast fails.
      return new ActivityProfileBinding((ConstraintLayout) rootView, noInternet, progressBar2,
          toolbar, toolbarTitle, webView2);
    }
    // getResourceName yields the package:type/name form, which names the missing view more clearly
    // than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
