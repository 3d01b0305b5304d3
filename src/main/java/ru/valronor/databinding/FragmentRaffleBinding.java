/*
 * Binds the fragment_raffle layout, whose root is a ConstraintLayout, to the members_count text
 * view and to the root itself. bind makes one lookup and throws a NullPointerException naming
 * members_count if that view is absent; otherwise both fields are set.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valronor.R;

public final class FragmentRaffleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView membersCount;

  /**
   * Filled in bind by casting the root, not by a lookup, so raffle and rootView are always the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout raffle;

  private FragmentRaffleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView membersCount,
      @NonNull ConstraintLayout raffle) {
    this.rootView = rootView;
    this.membersCount = membersCount;
    this.raffle = raffle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaffleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_raffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaffleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.members_count;
      TextView membersCount = ViewBindings.findChildViewById(rootView, id);
      if (membersCount == null) {
        break missingId;
      }

      // A cast, not a lookup: it sets no id and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout raffle = (ConstraintLayout) rootView;

      return new FragmentRaffleBinding((ConstraintLayout) rootView, membersCount, raffle);
    }
    // Only the members_count lookup can reach this line, so the message always names that id, for
    // example "ru.valronor:id/members_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
