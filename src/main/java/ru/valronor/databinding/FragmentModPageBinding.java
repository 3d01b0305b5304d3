/*
 * Binds the views of the fragment_mod_page layout to typed final fields, so callers reach each
 * widget through one object instead of repeated id lookups. inflate builds the layout from
 * R.layout.fragment_mod_page, optionally adds it to a parent, and passes the root to bind. bind
 * looks up every required child by resource id in a fixed order, and calls the constructor only
 * when all of them are found. If an id is absent, bind stops at the first one missing and throws a
 * NullPointerException naming that resource, so an instance built by bind never holds a null
 * field. The root CoordinatorLayout is stored twice, as rootView (returned by getRoot) and as
 * view.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.yandex.mobile.ads.banner.BannerAdView;

import ru.valronor.R;
import ru.valronor.common.coreui.view.image_carousel.CollapsingImagesLayout;
import ru.valronor.common.coreui.view.notification_card.NotificationCardView;

/**
 * Holds one final reference for each view the page needs, plus the root. Instances come from bind,
 * directly or through inflate, which guarantees every field is set, or from the public
 * constructor, which checks nothing.
 */
public final class FragmentModPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind requires the root to be a
   * CoordinatorLayout and casts it without a type check.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionButtonsLayout;

  /**
   * The banner ad view is required like every other field: a layout without ad_banner_view makes
   * bind throw rather than leave this field null.
   */
  @NonNull
  public final BannerAdView adBannerView;

  @NonNull
  public final LoadingIndicator addToFavoritesProgress;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView authorImageView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Declared with a view class from the app's common UI package. The view found under this id must
   * be an instance of that class, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CollapsingImagesLayout collapsingImages;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout commentsFrameLayout;

  @NonNull
  public final ImageView commentsImageView;

  @NonNull
  public final TextView commentsTextView;

  @NonNull
  public final TextView commentsTitleTextView;

  @NonNull
  public final ConstraintLayout containerConstraintLayout;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialCardView deprecatedModApk;

  @NonNull
  public final TextView deprecatedModApkSubTitle;

  @NonNull
  public final TextView deprecatedModApkTitle;

  @NonNull
  public final ImageView deprecatedPieChart;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView descriptionTitleTextView;

  /**
   * Typed as plain View, so any widget carrying the divider1 id satisfies the lookup; bind checks
   * only that it is present.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final CircularProgressIndicator downloadTimerProgress;

  @NonNull
  public final TextView downloadTimerProgressText;

  @NonNull
  public final ImageButton errorBackButton;

  @NonNull
  public final MaterialButton errorButton;

  @NonNull
  public final LinearLayout errorContent;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final Toolbar errorToolbar;

  @NonNull
  public final TextView expandedTitle;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final RecyclerView imageCarouselView;

  @NonNull
  public final ConstraintLayout installButtonLayout;

  @NonNull
  public final TextView installButtonText;

  @NonNull
  public final ImageView lastCommentAutorImageView;

  @NonNull
  public final TextView lastCommentTextView;

  @NonNull
  public final ShapeableImageView mainImageView;

  @NonNull
  public final LinearLayout modStatisticLinearLayout;

  /**
   * rate1 through rate5 are five separate buttons, each looked up and checked on its own. None of
   * them is reached through ratingStars, so all five ids must exist under the root.
   */
  @NonNull
  public final ImageButton rate1;

  @NonNull
  public final ImageButton rate2;

  @NonNull
  public final ImageButton rate3;

  @NonNull
  public final ImageButton rate4;

  @NonNull
  public final ImageButton rate5;

  @NonNull
  public final LinearLayout ratingFrameLayout;

  @NonNull
  public final ImageView ratingImageView;

  @NonNull
  public final LoadingIndicator ratingProgressBar;

  @NonNull
  public final LinearLayout ratingStars;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final TextView ratingTitleTextView;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView sizeImageView;

  @NonNull
  public final TextView sizeTextView;

  @NonNull
  public final TextView snackBarHint;

  @NonNull
  public final NotificationCardView tanksNotification;

  @NonNull
  public final ChipGroup tagsChipGroup;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton unVote;

  /**
   * When built by bind, this is the same CoordinatorLayout object as rootView, because both come
   * from the one rootView argument; it is not looked up by id.
   */
  @NonNull
  public final CoordinatorLayout view;

  @NonNull
  public final ImageView viewsImageView;

  @NonNull
  public final TextView viewsTextView;

  public FragmentModPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionButtonsLayout, @NonNull BannerAdView adBannerView,
      @NonNull LoadingIndicator addToFavoritesProgress, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView authorImageView, @NonNull TextView authorTextView,
      @NonNull ImageButton backButton, @NonNull CollapsingImagesLayout collapsingImages, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout commentsFrameLayout, @NonNull ImageView commentsImageView,
      @NonNull TextView commentsTextView, @NonNull TextView commentsTitleTextView,
      @NonNull ConstraintLayout containerConstraintLayout, @NonNull NestedScrollView contentLayout,
      @NonNull MaterialButton deleteButton, @NonNull MaterialCardView deprecatedModApk, @NonNull TextView deprecatedModApkSubTitle, @NonNull TextView deprecatedModApkTitle, @NonNull ImageView deprecatedPieChart, @NonNull TextView descriptionTextView,
      @NonNull TextView descriptionTitleTextView, @NonNull View divider1,
      @NonNull CircularProgressIndicator downloadTimerProgress,
      @NonNull TextView downloadTimerProgressText, @NonNull ImageButton errorBackButton,
      @NonNull MaterialButton errorButton, @NonNull LinearLayout errorContent,
      @NonNull ImageView errorIcon, @NonNull ConstraintLayout errorLayout,
      @NonNull TextView errorText, @NonNull TextView errorTitleTextView,
      @NonNull Toolbar errorToolbar, @NonNull TextView expandedTitle,
      @NonNull ImageButton favoriteButton, @NonNull RecyclerView imageCarouselView,
      @NonNull ConstraintLayout installButtonLayout, @NonNull TextView installButtonText,
      @NonNull ImageView lastCommentAutorImageView, @NonNull TextView lastCommentTextView,
      @NonNull ShapeableImageView mainImageView, @NonNull LinearLayout modStatisticLinearLayout,
      @NonNull ImageButton rate1, @NonNull ImageButton rate2, @NonNull ImageButton rate3,
      @NonNull ImageButton rate4, @NonNull ImageButton rate5, @NonNull LinearLayout ratingFrameLayout,
      @NonNull ImageView ratingImageView, @NonNull LoadingIndicator ratingProgressBar,
      @NonNull LinearLayout ratingStars, @NonNull TextView ratingTextView,
      @NonNull TextView ratingTitleTextView, @NonNull ImageButton shareButton,
      @NonNull ImageView sizeImageView, @NonNull TextView sizeTextView, @NonNull TextView snackBarHint,
      @NonNull NotificationCardView tanksNotification, @NonNull ChipGroup tagsChipGroup, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull MaterialButton unVote, @NonNull CoordinatorLayout view,
      @NonNull ImageView viewsImageView, @NonNull TextView viewsTextView) {
    // Assignments follow the parameter order. Every field is final, so each is written exactly
    // once here and stays fixed for the life of the binding.
    this.rootView = rootView;
    this.actionButtonsLayout = actionButtonsLayout;
    this.adBannerView = adBannerView;
    this.addToFavoritesProgress = addToFavoritesProgress;
    this.appBarLayout = appBarLayout;
    this.authorImageView = authorImageView;
    this.authorTextView = authorTextView;
    this.backButton = backButton;
    this.collapsingImages = collapsingImages;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commentsFrameLayout = commentsFrameLayout;
    this.commentsImageView = commentsImageView;
    this.commentsTextView = commentsTextView;
    this.commentsTitleTextView = commentsTitleTextView;
    this.containerConstraintLayout = containerConstraintLayout;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.deprecatedModApk = deprecatedModApk;
    this.deprecatedModApkSubTitle = deprecatedModApkSubTitle;
    this.deprecatedModApkTitle = deprecatedModApkTitle;
    this.deprecatedPieChart = deprecatedPieChart;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.divider1 = divider1;
    this.downloadTimerProgress = downloadTimerProgress;
    this.downloadTimerProgressText = downloadTimerProgressText;
    this.errorBackButton = errorBackButton;
    this.errorButton = errorButton;
    this.errorContent = errorContent;
    this.errorIcon = errorIcon;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.errorTitleTextView = errorTitleTextView;
    this.errorToolbar = errorToolbar;
    this.expandedTitle = expandedTitle;
    this.favoriteButton = favoriteButton;
    this.imageCarouselView = imageCarouselView;
    this.installButtonLayout = installButtonLayout;
    this.installButtonText = installButtonText;
    this.lastCommentAutorImageView = lastCommentAutorImageView;
    this.lastCommentTextView = lastCommentTextView;
    this.mainImageView = mainImageView;
    this.modStatisticLinearLayout = modStatisticLinearLayout;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.rate5 = rate5;
    this.ratingFrameLayout = ratingFrameLayout;
    this.ratingImageView = ratingImageView;
    this.ratingProgressBar = ratingProgressBar;
    this.ratingStars = ratingStars;
    this.ratingTextView = ratingTextView;
    this.ratingTitleTextView = ratingTitleTextView;
    this.shareButton = shareButton;
    this.sizeImageView = sizeImageView;
    this.sizeTextView = sizeTextView;
    this.snackBarHint = snackBarHint;
    this.tanksNotification = tanksNotification;
    this.tagsChipGroup = tagsChipGroup;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.unVote = unVote;
    this.view = view;
    this.viewsImageView = viewsImageView;
    this.viewsTextView = viewsTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Fulfils the ViewBinding contract by returning the top of the inflated hierarchy; for an
    // instance made by bind this is never null.
    return rootView;
  }

  @NonNull
  public static FragmentModPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot
    // build layout params for the root, so the root's layout_ attributes take effect only once the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always passes false for attaching. The parent supplies layout params for
    // the root, and because nothing is attached, inflate returns the layout's own root rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_mod_page, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Checks the given tree for every required child and builds the binding only if all are present.
   * The cast of rootView to CoordinatorLayout is unchecked, so a different root type throws
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentModPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which is all the error path needs.
    int id;
    // Labeled block used as a jump target. The success path returns from inside it, and any break
    // skips the remaining lookups and falls through to the exception below.
    missingId: {
      id = R.id.actionButtonsLayout;
      // findChildViewById returns null when no view under rootView has the id. The result is cast
      // to the variable's type at this assignment, so a view with the right id but an unrelated
      // class throws ClassCastException instead of taking the missing-id path.
      LinearLayout actionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLayout == null) {
        break missingId;
      }

      // The resource id keeps the layout's naming, here with underscores, while the variable uses
      // camel case; rating_stars and ratingStars below follow the same pattern.
      id = R.id.ad_banner_view;
      BannerAdView adBannerView = ViewBindings.findChildViewById(rootView, id);
      if (adBannerView == null) {
        break missingId;
      }

      id = R.id.addToFavoritesProgress;
      LoadingIndicator addToFavoritesProgress = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoritesProgress == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the field names. That order only decides which id is
      // reported when several are missing, because the first failure ends the search.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.authorImageView;
      ImageView authorImageView = ViewBindings.findChildViewById(rootView, id);
      if (authorImageView == null) {
        break missingId;
      }

      // Worked case: if the layout has no authorTextView, the six lookups before it succeed, id
      // becomes R.id.authorTextView, this check breaks out, and the exception message ends with
      // that resource's name, in the form package:id/authorTextView.
      id = R.id.authorTextView;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsingImages;
      CollapsingImagesLayout collapsingImages = ViewBindings.findChildViewById(rootView, id);
      if (collapsingImages == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.commentsFrameLayout;
      LinearLayout commentsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsFrameLayout == null) {
        break missingId;
      }

      id = R.id.commentsImageView;
      ImageView commentsImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentsImageView == null) {
        break missingId;
      }

      id = R.id.commentsTextView;
      TextView commentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentsTextView == null) {
        break missingId;
      }

      id = R.id.commentsTitleTextView;
      TextView commentsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitleTextView == null) {
        break missingId;
      }

      id = R.id.containerConstraintLayout;
      ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deprecatedModApk;
      MaterialCardView deprecatedModApk = ViewBindings.findChildViewById(rootView, id);
      if (deprecatedModApk == null) {
        break missingId;
      }

      id = R.id.deprecatedModApkSubTitle;
      TextView deprecatedModApkSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (deprecatedModApkSubTitle == null) {
        break missingId;
      }

      id = R.id.deprecatedModApkTitle;
      TextView deprecatedModApkTitle = ViewBindings.findChildViewById(rootView, id);
      if (deprecatedModApkTitle == null) {
        break missingId;
      }

      id = R.id.deprecatedPieChart;
      ImageView deprecatedPieChart = ViewBindings.findChildViewById(rootView, id);
      if (deprecatedPieChart == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTitleTextView;
      TextView descriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // Each check matches by id only, and visibility plays no part, so a view that is hidden or
      // gone in the layout still satisfies bind.
      id = R.id.downloadTimerProgress;
      CircularProgressIndicator downloadTimerProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadTimerProgress == null) {
        break missingId;
      }

      id = R.id.downloadTimerProgressText;
      TextView downloadTimerProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadTimerProgressText == null) {
        break missingId;
      }

      // The error-related ids from errorBackButton through errorToolbar are required just like the
      // content ones. bind has no optional views, so all of them must be in the layout even when
      // no error is shown.
      id = R.id.errorBackButton;
      ImageButton errorBackButton = ViewBindings.findChildViewById(rootView, id);
      if (errorBackButton == null) {
        break missingId;
      }

      id = R.id.errorButton;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorContent;
      LinearLayout errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.errorToolbar;
      Toolbar errorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (errorToolbar == null) {
        break missingId;
      }

      id = R.id.expandedTitle;
      TextView expandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitle == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      // The RecyclerView is only found and stored; nothing here sets an adapter or layout manager
      // on it, so that setup is left to whoever uses the binding.
      id = R.id.imageCarouselView;
      RecyclerView imageCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselView == null) {
        break missingId;
      }

      id = R.id.installButtonLayout;
      ConstraintLayout installButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (installButtonLayout == null) {
        break missingId;
      }

      id = R.id.installButtonText;
      TextView installButtonText = ViewBindings.findChildViewById(rootView, id);
      if (installButtonText == null) {
        break missingId;
      }

      id = R.id.lastCommentAutorImageView;
      ImageView lastCommentAutorImageView = ViewBindings.findChildViewById(rootView, id);
      if (lastCommentAutorImageView == null) {
        break missingId;
      }

      id = R.id.lastCommentTextView;
      TextView lastCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastCommentTextView == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ShapeableImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.modStatisticLinearLayout;
      LinearLayout modStatisticLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (modStatisticLinearLayout == null) {
        break missingId;
      }

      // Five separate lookups follow. A layout that lacks any one of rate1 to rate5 fails at that
      // id, even if the other four are found.
      id = R.id.rate1;
      ImageButton rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate2;
      ImageButton rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate3;
      ImageButton rate3 = ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rate4;
      ImageButton rate4 = ViewBindings.findChildViewById(rootView, id);
      if (rate4 == null) {
        break missingId;
      }

      id = R.id.rate5;
      ImageButton rate5 = ViewBindings.findChildViewById(rootView, id);
      if (rate5 == null) {
        break missingId;
      }

      id = R.id.ratingFrameLayout;
      LinearLayout ratingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingFrameLayout == null) {
        break missingId;
      }

      id = R.id.ratingImageView;
      ImageView ratingImageView = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView == null) {
        break missingId;
      }

      id = R.id.ratingProgressBar;
      LoadingIndicator ratingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressBar == null) {
        break missingId;
      }

      id = R.id.rating_stars;
      LinearLayout ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.ratingTitleTextView;
      TextView ratingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitleTextView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sizeImageView;
      ImageView sizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (sizeImageView == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.snackBarHint;
      TextView snackBarHint = ViewBindings.findChildViewById(rootView, id);
      if (snackBarHint == null) {
        break missingId;
      }

      id = R.id.tanksNotification;
      NotificationCardView tanksNotification = ViewBindings.findChildViewById(rootView, id);
      if (tanksNotification == null) {
        break missingId;
      }

      // The chip group is stored as found; the binding adds no chips to it.
      id = R.id.tagsChipGroup;
      ChipGroup tagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsChipGroup == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // unVote is the last lookup before the root cast. Lookups resume afterwards for
      // viewsImageView and viewsTextView.
      id = R.id.unVote;
      MaterialButton unVote = ViewBindings.findChildViewById(rootView, id);
      if (unVote == null) {
        break missingId;
      }

      // Not a lookup: the root itself becomes the view field, so there is no null check. If the
      // root is not a CoordinatorLayout this cast throws ClassCastException, but only when every
      // earlier lookup has succeeded; an earlier missing id is reported first.
      CoordinatorLayout view = (CoordinatorLayout) rootView;

      id = R.id.viewsImageView;
      ImageView viewsImageView = ViewBindings.findChildViewById(rootView, id);
      if (viewsImageView == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local holds a non-null view of the expected
      // type.
      id = R.id.viewsTextView;
      TextView viewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewsTextView == null) {
        break missingId;
      }

      // Reached only when no break happened, so every argument is non-null. rootView is cast again
      // for the first parameter, so rootView and view receive the same object.
      return new FragmentModPageBinding((CoordinatorLayout) rootView, actionButtonsLayout,
          adBannerView, addToFavoritesProgress, appBarLayout, authorImageView, authorTextView,
          backButton, collapsingImages, collapsingToolbarLayout, commentsFrameLayout, commentsImageView,
          commentsTextView, commentsTitleTextView, containerConstraintLayout, contentLayout,
          deleteButton, deprecatedModApk, deprecatedModApkSubTitle, deprecatedModApkTitle, deprecatedPieChart, descriptionTextView, descriptionTitleTextView, divider1, downloadTimerProgress,
          downloadTimerProgressText, errorBackButton, errorButton, errorContent, errorIcon,
          errorLayout, errorText, errorTitleTextView, errorToolbar, expandedTitle, favoriteButton,
          imageCarouselView, installButtonLayout, installButtonText, lastCommentAutorImageView,
          lastCommentTextView, mainImageView, modStatisticLinearLayout, rate1, rate2, rate3, rate4,
          rate5, ratingFrameLayout, ratingImageView, ratingProgressBar, ratingStars,
          ratingTextView, ratingTitleTextView, shareButton, sizeImageView, sizeTextView, snackBarHint,
          tanksNotification, tagsChipGroup, titleTextView, toolbar, unVote, view, viewsImageView, viewsTextView);
    }
    // Runs only after a break, with id still set to the failed lookup. getResourceName turns it
    // into the full name, in the form package:id/entry, using the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException whose message is the fixed prefix followed by that
    // name. The caller learns which id was absent, and only the first missing one, since the
    // search stopped there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
