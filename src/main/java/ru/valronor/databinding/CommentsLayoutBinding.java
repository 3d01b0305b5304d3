/*
 * Binds the comments_layout layout to typed fields. It holds the same kinds of views as
 * CommentReplyLayBinding, except that linearLayout12 takes the place of linearLayout7. inflate
 * creates the view tree and calls bind. bind resolves twenty required descendants by ID, in the
 * order of the fields, and uses the root itself as commentLay. It throws a NullPointerException
 * with the resource name of the first view it cannot find, so every field of a constructed binding
 * is non-null. The root must be a ConstraintLayout, or bind's casts fail.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.valronor.R;

public final class CommentsLayoutBinding implements ViewBinding {
    /**
     * Exposed through getRoot. It refers to the same view as commentLay.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are assigned only in the constructor and point at views that bind located
     * under this root.
     */
    @NonNull
    public final ImageView ProfileIcon;

    @NonNull
    public final TextView commentDislikes;

    @NonNull
    public final ConstraintLayout commentInput;

    /**
     * Holds the root view cast to ConstraintLayout, not a child found by ID.
     */
    @NonNull
    public final ConstraintLayout commentLay;

    @NonNull
    public final TextView commentLikes;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final ImageButton dislikeButton;

    @NonNull
    public final ImageButton imageButton2;

    @NonNull
    public final ImageButton likeButton;

    /**
     * Looked up first among the three LinearLayouts, so its ID is the one reported when all three
     * are missing.
     */
    @NonNull
    public final LinearLayout linearLayout12;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final MaterialCardView materialCardView5;

    @NonNull
    public final TextView nickname;

    /**
     * Both RecyclerViews must be present for bind to succeed. This class configures neither of
     * them.
     */
    @NonNull
    public final RecyclerView parentComment;

    @NonNull
    public final RecyclerView parentComment2;

    @NonNull
    public final ProgressBar progessSendComment;

    @NonNull
    public final ImageButton replybutton;

    @NonNull
    public final MaterialButton replybutton2;

    /**
     * The lookup result is assigned to this type without a check, so a different view type under
     * the same ID fails with a ClassCastException in bind.
     */
    @NonNull
    public final TextInputEditText textInput1;

    @NonNull
    public final TextInputLayout textInputLayout;

    /**
     * Private, so the only way to obtain an instance is bind, which has verified each argument.
     */
    private CommentsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ProfileIcon,
                                 @NonNull TextView commentDislikes, @NonNull ConstraintLayout commentInput,
                                 @NonNull ConstraintLayout commentLay, @NonNull TextView commentLikes,
                                 @NonNull TextView commentText, @NonNull ImageButton dislikeButton,
                                 @NonNull ImageButton imageButton2, @NonNull ImageButton likeButton,
                                 @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout5,
                                 @NonNull LinearLayout linearLayout6, @NonNull MaterialCardView materialCardView5,
                                 @NonNull TextView nickname, @NonNull RecyclerView parentComment,
                                 @NonNull RecyclerView parentComment2, @NonNull ProgressBar progessSendComment,
                                 @NonNull ImageButton replybutton, @NonNull MaterialButton replybutton2,
                                 @NonNull TextInputEditText textInput1, @NonNull TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.ProfileIcon = ProfileIcon;
        this.commentDislikes = commentDislikes;
        this.commentInput = commentInput;
        this.commentLay = commentLay;
        this.commentLikes = commentLikes;
        this.commentText = commentText;
        this.dislikeButton = dislikeButton;
        this.imageButton2 = imageButton2;
        this.likeButton = likeButton;
        this.linearLayout12 = linearLayout12;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.materialCardView5 = materialCardView5;
        this.nickname = nickname;
        this.parentComment = parentComment;
        this.parentComment2 = parentComment2;
        this.progessSendComment = progessSendComment;
        this.replybutton = replybutton;
        this.replybutton2 = replybutton2;
        this.textInput1 = textInput1;
        this.textInputLayout = textInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment. The root is returned
        // unattached, with layout params taken only from the layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent only contributes layout params during inflation. Attaching is done by addView
        // below, so bind always works on the inflated root. That path dereferences parent, so a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.comments_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentsLayoutBinding bind(@NonNull View rootView) {
        // Records the ID under lookup, so the code after the labeled block knows which view was
        // missing.
        int id;
        missingId: {
            // Each step assigns id, looks up the view and breaks on null. Reordering these steps
            // changes which ID an error reports when several views are missing.
            id = R.id.ProfileIcon;
            ImageView ProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ProfileIcon == null) {
                break missingId;
            }

            id = R.id.comment_dislikes;
            TextView commentDislikes = ViewBindings.findChildViewById(rootView, id);
            if (commentDislikes == null) {
                break missingId;
            }

            id = R.id.comment_input;
            ConstraintLayout commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }

            // The root's own ID cannot be found by the child search, so the root is cast and used
            // directly. A root of another type throws ClassCastException here, and the lookups
            // after this point never run.
            ConstraintLayout commentLay = (ConstraintLayout) rootView;

            id = R.id.comment_likes;
            TextView commentLikes = ViewBindings.findChildViewById(rootView, id);
            if (commentLikes == null) {
                break missingId;
            }

            id = R.id.comment_text;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.dislikeButton;
            ImageButton dislikeButton = ViewBindings.findChildViewById(rootView, id);
            if (dislikeButton == null) {
                break missingId;
            }

            id = R.id.imageButton2;
            ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
            if (imageButton2 == null) {
                break missingId;
            }

            id = R.id.likeButton;
            ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.linearLayout12;
            LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout12 == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.linearLayout6;
            LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = R.id.materialCardView5;
            MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView5 == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.parentComment;
            RecyclerView parentComment = ViewBindings.findChildViewById(rootView, id);
            if (parentComment == null) {
                break missingId;
            }

            id = R.id.parentComment2;
            RecyclerView parentComment2 = ViewBindings.findChildViewById(rootView, id);
            if (parentComment2 == null) {
                break missingId;
            }

            // The field name must stay spelled exactly like this layout ID, because bind finds the
            // view by this exact name.
            id = R.id.progessSendComment;
            ProgressBar progessSendComment = ViewBindings.findChildViewById(rootView, id);
            if (progessSendComment == null) {
                break missingId;
            }

            id = R.id.replybutton;
            ImageButton replybutton = ViewBindings.findChildViewById(rootView, id);
            if (replybutton == null) {
                break missingId;
            }

            id = R.id.replybutton2;
            MaterialButton replybutton2 = ViewBindings.findChildViewById(rootView, id);
            if (replybutton2 == null) {
                break missingId;
            }

            id = R.id.textInput1;
            TextInputEditText textInput1 = ViewBindings.findChildViewById(rootView, id);
            if (textInput1 == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            // The second cast of the root gives rootView the same instance as commentLay.
            return new CommentsLayoutBinding((ConstraintLayout) rootView, ProfileIcon, commentDislikes,
                    commentInput, commentLay, commentLikes, commentText, dislikeButton, imageButton2, likeButton,
                    linearLayout12, linearLayout5, linearLayout6, materialCardView5, nickname, parentComment,
                    parentComment2, progessSendComment, replybutton, replybutton2, textInput1, textInputLayout);
        }
        // Only reached by breaking out of the block. The numeric ID in id becomes a readable
        // resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
