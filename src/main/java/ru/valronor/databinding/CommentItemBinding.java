/*
 * Binds the comment_item layout into typed references for one comment row with its author, text,
 * like, dislike and reply controls. inflate creates the tree and calls bind, which looks up each
 * child by ID in a fixed order and stops at the first one missing. commentConstraintLayout is not
 * looked up: it is the root itself cast to ConstraintLayout, so it and rootView are the same
 * object.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.valronor.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView authorImageView;

  @NonNull
  public final ConstraintLayout commentConstraintLayout;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final ConstraintLayout dislikeButton;

  @NonNull
  public final TextView dislikeCount;

  @NonNull
  public final ImageView dislikeImage;

  @NonNull
  public final ConstraintLayout likeButton;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final TextView nickNameTextView;

  @NonNull
  public final ImageButton replyButton;

  /**
   * The constructor stores its arguments unchecked; only bind ensures they are non-null and come
   * from one tree.
   */
  public CommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView authorImageView,
      @NonNull ConstraintLayout commentConstraintLayout, @NonNull TextView commentTextView,
      @NonNull ConstraintLayout dislikeButton, @NonNull TextView dislikeCount,
      @NonNull ImageView dislikeImage, @NonNull ConstraintLayout likeButton,
      @NonNull TextView likeCount, @NonNull ImageView likeImage, @NonNull TextView nickNameTextView,
      @NonNull ImageButton replyButton) {
    this.rootView = rootView;
    this.authorImageView = authorImageView;
    this.commentConstraintLayout = commentConstraintLayout;
    this.commentTextView = commentTextView;
    this.dislikeButton = dislikeButton;
    this.dislikeCount = dislikeCount;
    this.dislikeImage = dislikeImage;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
    this.likeImage = likeImage;
    this.nickNameTextView = nickNameTextView;
    this.replyButton = replyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params without the view being attached; attaching
    // happens only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break the message names the exact view not
    // found; for example, a layout that has every earlier view but lacks likeCount fails with
    // likeCount's name, and the later views are never searched.
    missingId: {
      id = R.id.authorImageView;
      ShapeableImageView authorImageView = ViewBindings.findChildViewById(rootView, id);
      if (authorImageView == null) {
        break missingId;
      }

      // Not a lookup: the root fills this field, so it always refers to the same view as rootView.
      ConstraintLayout commentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dislikeButton;
      // The like and dislike buttons are ConstraintLayout containers; a child with this ID of
      // another type throws ClassCastException when assigned.
      ConstraintLayout dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.dislikeCount;
      TextView dislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCount == null) {
        break missingId;
      }

      id = R.id.dislikeImage;
      ImageView dislikeImage = ViewBindings.findChildViewById(rootView, id);
      if (dislikeImage == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ConstraintLayout likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeImage;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.nickNameTextView;
      TextView nickNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTextView == null) {
        break missingId;
      }

      id = R.id.replyButton;
      ImageButton replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new CommentItemBinding((ConstraintLayout) rootView, authorImageView,
          commentConstraintLayout, commentTextView, dislikeButton, dislikeCount, dislikeImage,
          likeButton, likeCount, likeImage, nickNameTextView, replyButton);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
