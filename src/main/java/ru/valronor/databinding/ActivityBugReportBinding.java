/*
 * Wraps the bug-report screen's layout in one object that holds typed references to its root and
 * to five child views, so callers need no lookups of their own. Callers either inflate the layout
 * through an inflate overload, which ends in bind, or pass an already inflated view to bind
 * directly; bind checks that every required child exists before it builds the object.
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

public final class ActivityBugReportBinding implements ViewBinding {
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
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * been checked for null there.
   */
  private ActivityBugReportBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take the root's layout
    // parameters from the parent without adding it; the add happens below only on request, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_bug_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBugReportBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up most recently, so breaking out of this block leaves it on
    // the first missing view; lookups run in field order, so when several views are missing only
    // the first is named.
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

      // This cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivityBugReportBinding((ConstraintLayout) rootView, noInternet, progressBar2,
          toolbar, toolbarTitle, webView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the resource, for example "ru.valronor:id/webView2", rather than the
    // bare integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
