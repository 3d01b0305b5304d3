/*
 * Binds the download_dialog layout, a LinearLayout root whose children show the progress of a
 * download. inflate builds the tree and delegates to bind, which finds four children by ID and
 * returns them as typed fields, or throws naming the first absent one.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.valronor.R;

public final class DownloadDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView downloadFileProgressInPercentTextView;

  @NonNull
  public final LinearProgressIndicator downloadProgressIndicator;

  @NonNull
  public final TextView downloadSpeedTextView;

  @NonNull
  public final TextView modNameTextView;

  /**
   * The constructor trusts its arguments; bind is the path that checks that each view exists.
   */
  public DownloadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadFileProgressInPercentTextView,
      @NonNull LinearProgressIndicator downloadProgressIndicator,
      @NonNull TextView downloadSpeedTextView, @NonNull TextView modNameTextView) {
    this.rootView = rootView;
    this.downloadFileProgressInPercentTextView = downloadFileProgressInPercentTextView;
    this.downloadProgressIndicator = downloadProgressIndicator;
    this.downloadSpeedTextView = downloadSpeedTextView;
    this.modNameTextView = modNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; it is attached to only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id still holding that view's
    // ID; for example, a layout missing downloadSpeedTextView reports that name and
    // modNameTextView is never looked up.
    missingId: {
      id = R.id.downloadFileProgressInPercentTextView;
      TextView downloadFileProgressInPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileProgressInPercentTextView == null) {
        break missingId;
      }

      id = R.id.downloadProgressIndicator;
      LinearProgressIndicator downloadProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressIndicator == null) {
        break missingId;
      }

      id = R.id.downloadSpeedTextView;
      TextView downloadSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeedTextView == null) {
        break missingId;
      }

      id = R.id.modNameTextView;
      TextView modNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (modNameTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DownloadDialogBinding((LinearLayout) rootView,
          downloadFileProgressInPercentTextView, downloadProgressIndicator, downloadSpeedTextView,
          modNameTextView);
    }
    // The message names the resource of the ID that failed, turned from its number by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
