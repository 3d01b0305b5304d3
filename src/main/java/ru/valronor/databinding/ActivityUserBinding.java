/*
 * Binds the views of the activity_user layout to typed final fields so callers can reach them
 * without repeated id lookups. Control runs from either inflate overload into bind. Callers that
 * already hold an inflated tree call bind directly. bind searches for each required view beneath
 * the root in a fixed order, then passes them all to the private constructor. The object keeps
 * nothing but these references, which are set once and never reassigned. A missing view aborts
 * bind with a NullPointerException naming the first absent id; a view of the wrong class, or a
 * root that is not a ConstraintLayout, fails with ClassCastException instead.
 */
package ru.valronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import ru.valronor.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Instances
 * exist only through bind, because the constructor is private and both inflate overloads end in
 * bind.
 */
public final class ActivityUserBinding implements ViewBinding {
  /**
   * The root view handed to bind, cast to ConstraintLayout; getRoot returns it, and it is the same
   * object as the public userLay field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is final and set once in the constructor. Each holds either a
   * view that bind found non-null or, for userLay, the root itself, so callers may use any of them
   * without a null check when the object came from bind or inflate.
   */
  @NonNull
  public final TextView About;

  @NonNull
  public final Button Edit;

  @NonNull
  public final MaterialCardView EmailInput;

  @NonNull
  public final TextInputEditText EmailText;

  @NonNull
  public final TextView LastName;

  @NonNull
  public final LinearLayout LastNamelay;

  @NonNull
  public final LinearLayout LinearLay;

  @NonNull
  public final MaterialButton LoginButton;

  @NonNull
  public final MaterialButton LoginButton2;

  @NonNull
  public final MaterialCardView LoginInput;

  @NonNull
  public final MaterialCardView LoginInput2;

  /**
   * LoginLay, ProfileLay, RegLay and noInternet are ConstraintLayouts found by id beneath the
   * root; unlike userLay, none of them is taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout LoginLay;

  @NonNull
  public final TextInputEditText LoginText;

  @NonNull
  public final TextInputEditText LoginText2;

  @NonNull
  public final ImageButton LogoutButton;

  @NonNull
  public final TextView NameText;

  @NonNull
  public final LinearLayout Namelay;

  @NonNull
  public final TextView Nick;

  @NonNull
  public final TextView NickText;

  @NonNull
  public final MaterialCardView PasswordInput;

  @NonNull
  public final MaterialCardView PasswordInput2;

  @NonNull
  public final TextInputEditText PasswordText;

  @NonNull
  public final TextInputEditText PasswordText2;

  @NonNull
  public final MaterialCardView ProfileBackgCard;

  @NonNull
  public final ImageView ProfileBag;

  @NonNull
  public final ImageView ProfileImage;

  @NonNull
  public final ConstraintLayout ProfileLay;

  @NonNull
  public final ConstraintLayout RegLay;

  @NonNull
  public final TextView TextView3;

  @NonNull
  public final MaterialCardView editCard;

  @NonNull
  public final ImageView imageRole;

  @NonNull
  public final ImageView imageRole1;

  @NonNull
  public final ImageView imageRole2;

  @NonNull
  public final ImageView imageRole3;

  @NonNull
  public final ImageView imageRole4;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final Button metaTab;

  @NonNull
  public final LinearLayout nicklay;

  @NonNull
  public final ConstraintLayout noInternet;

  @NonNull
  public final CheckBox policyCheck;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final MaterialCardView postCard;

  @NonNull
  public final Button posts;

  /**
   * Filled from the id progress_bar, whose spelling differs from this field's name; renaming that
   * id in the layout means changing the lookup in bind, while this field keeps its name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressMeta;

  @NonNull
  public final MaterialButton reload;

  @NonNull
  public final MaterialCardView role;

  @NonNull
  public final MaterialCardView role1;

  @NonNull
  public final MaterialCardView role2;

  @NonNull
  public final MaterialCardView role3;

  @NonNull
  public final MaterialCardView role4;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView roleText1;

  @NonNull
  public final TextView roleText2;

  @NonNull
  public final TextView roleText3;

  @NonNull
  public final TextView roleText4;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final ScrollView scroll;

  /**
   * tablayout is a LinearLayout while tablayout2 holds the TabLayout, so choose between the two by
   * their declared types rather than by their names.
   */
  @NonNull
  public final LinearLayout tablayout;

  @NonNull
  public final TabLayout tablayout2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Not looked up by id: bind casts the root view to ConstraintLayout and stores it here, so
   * userLay and getRoot() are the same object for every instance.
   */
  @NonNull
  public final ConstraintLayout userLay;

  /**
   * Filled from the id user_post_recycler; as with progressBar, the layout id and the field name
   * are spelled differently.
   */
  @NonNull
  public final RecyclerView userPostRecycler;

  @NonNull
  public final Button webbutton;

  @NonNull
  public final LinearLayout website;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final TextView webtext;

  /**
   * Takes the root and then one argument per public field, in declaration order. It only stores
   * references and does no checks, relying on bind to have rejected nulls first. Adding a view
   * means a new field, a new parameter here, a lookup in bind and a matching position in bind's
   * argument list.
   */
  private ActivityUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView About,
      @NonNull Button Edit, @NonNull MaterialCardView EmailInput,
      @NonNull TextInputEditText EmailText, @NonNull TextView LastName,
      @NonNull LinearLayout LastNamelay, @NonNull LinearLayout LinearLay,
      @NonNull MaterialButton LoginButton, @NonNull MaterialButton LoginButton2,
      @NonNull MaterialCardView LoginInput, @NonNull MaterialCardView LoginInput2,
      @NonNull ConstraintLayout LoginLay, @NonNull TextInputEditText LoginText,
      @NonNull TextInputEditText LoginText2, @NonNull ImageButton LogoutButton,
      @NonNull TextView NameText, @NonNull LinearLayout Namelay, @NonNull TextView Nick,
      @NonNull TextView NickText, @NonNull MaterialCardView PasswordInput,
      @NonNull MaterialCardView PasswordInput2, @NonNull TextInputEditText PasswordText,
      @NonNull TextInputEditText PasswordText2, @NonNull MaterialCardView ProfileBackgCard,
      @NonNull ImageView ProfileBag, @NonNull ImageView ProfileImage,
      @NonNull ConstraintLayout ProfileLay, @NonNull ConstraintLayout RegLay,
      @NonNull TextView TextView3, @NonNull MaterialCardView editCard,
      @NonNull ImageView imageRole, @NonNull ImageView imageRole1, @NonNull ImageView imageRole2,
      @NonNull ImageView imageRole3, @NonNull ImageView imageRole4, @NonNull ImageView imageView4,
      @NonNull TextView info, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull ImageView logo, @NonNull ImageView logo2, @NonNull MaterialCardView materialCardView,
      @NonNull MaterialCardView materialCardView3, @NonNull Button metaTab,
      @NonNull LinearLayout nicklay, @NonNull ConstraintLayout noInternet,
      @NonNull CheckBox policyCheck, @NonNull TextView policyText,
      @NonNull MaterialCardView postCard, @NonNull Button posts, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressMeta, @NonNull MaterialButton reload,
      @NonNull MaterialCardView role, @NonNull MaterialCardView role1,
      @NonNull MaterialCardView role2, @NonNull MaterialCardView role3,
      @NonNull MaterialCardView role4, @NonNull TextView roleText, @NonNull TextView roleText1,
      @NonNull TextView roleText2, @NonNull TextView roleText3, @NonNull TextView roleText4,
      @NonNull TextView rulesText, @NonNull ScrollView scroll, @NonNull LinearLayout tablayout,
      @NonNull TabLayout tablayout2, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull ConstraintLayout userLay, @NonNull RecyclerView userPostRecycler,
      @NonNull Button webbutton, @NonNull LinearLayout website, @NonNull TextView websiteText,
      @NonNull TextView webtext) {
    this.rootView = rootView;
    this.About = About;
    this.Edit = Edit;
    this.EmailInput = EmailInput;
    this.EmailText = EmailText;
    this.LastName = LastName;
    this.LastNamelay = LastNamelay;
    this.LinearLay = LinearLay;
    this.LoginButton = LoginButton;
    this.LoginButton2 = LoginButton2;
    this.LoginInput = LoginInput;
    this.LoginInput2 = LoginInput2;
    this.LoginLay = LoginLay;
    this.LoginText = LoginText;
    this.LoginText2 = LoginText2;
    this.LogoutButton = LogoutButton;
    this.NameText = NameText;
    this.Namelay = Namelay;
    this.Nick = Nick;
    this.NickText = NickText;
    this.PasswordInput = PasswordInput;
    this.PasswordInput2 = PasswordInput2;
    this.PasswordText = PasswordText;
    this.PasswordText2 = PasswordText2;
    this.ProfileBackgCard = ProfileBackgCard;
    this.ProfileBag = ProfileBag;
    this.ProfileImage = ProfileImage;
    this.ProfileLay = ProfileLay;
    this.RegLay = RegLay;
    this.TextView3 = TextView3;
    this.editCard = editCard;
    this.imageRole = imageRole;
    this.imageRole1 = imageRole1;
    this.imageRole2 = imageRole2;
    this.imageRole3 = imageRole3;
    this.imageRole4 = imageRole4;
    this.imageView4 = imageView4;
    this.info = info;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout3 = linearLayout3;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.logo = logo;
    this.logo2 = logo2;
    this.materialCardView = materialCardView;
    this.materialCardView3 = materialCardView3;
    this.metaTab = metaTab;
    this.nicklay = nicklay;
    this.noInternet = noInternet;
    this.policyCheck = policyCheck;
    this.policyText = policyText;
    this.postCard = postCard;
    this.posts = posts;
    this.progressBar = progressBar;
    this.progressMeta = progressMeta;
    this.reload = reload;
    this.role = role;
    this.role1 = role1;
    this.role2 = role2;
    this.role3 = role3;
    this.role4 = role4;
    this.roleText = roleText;
    this.roleText1 = roleText1;
    this.roleText2 = roleText2;
    this.roleText3 = roleText3;
    this.roleText4 = roleText4;
    this.rulesText = rulesText;
    this.scroll = scroll;
    this.tablayout = tablayout;
    this.tablayout2 = tablayout2;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.userLay = userLay;
    this.userPostRecycler = userPostRecycler;
    this.webbutton = webbutton;
    this.website = website;
    this.websiteText = websiteText;
    this.webtext = webtext;
  }

  /**
   * Returns the ConstraintLayout stored at construction, the same object exposed as userLay; no
   * lookup or copy happens on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater builds no
   * layout params for the root, so whoever later adds it to a container has to supply them.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced directly in that case. With attachToParent false, parent may be null and only
   * serves the inflater.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted, so the call returns the layout's
    // own root rather than the parent. A non-null parent still lets the inflater build layout
    // params for that root.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // Attaching by hand after inflating keeps root pointing at the inflated view that bind needs,
    // while still adding it to parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the inflated root to bind, so any missing or mistyped view fails here, before the
    // caller gets a binding.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout with every required id beneath it.
   * Nothing else is checked, so a tree from another layout fails only when its first absent
   * required id is reached.
   */
  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view not found.
    int id;
    // The labelled block lets each failed lookup jump straight past the return to the error code.
    // The normal path returns from inside the block, so the throw after it runs only on failure.
    missingId: {
      // id is overwritten before every lookup, so at any break it holds exactly the id just
      // searched. Lookups run in field order, which decides which id is reported when several are
      // absent. Example: with both About and webtext missing, About is checked first, the
      // exception names About, and webtext is never searched.
      id = R.id.About;
      // findChildViewById is generic in its return type, so this assignment casts the found view
      // to TextView. A view of another class under this id throws ClassCastException here rather
      // than taking the missing-id path.
      TextView About = ViewBindings.findChildViewById(rootView, id);
      if (About == null) {
        break missingId;
      }

      // Every later block repeats the same pattern of setting id, looking up and breaking on null;
      // no view is optional, so each one must be present for bind to succeed.
      id = R.id.Edit;
      Button Edit = ViewBindings.findChildViewById(rootView, id);
      if (Edit == null) {
        break missingId;
      }

      id = R.id.EmailInput;
      MaterialCardView EmailInput = ViewBindings.findChildViewById(rootView, id);
      if (EmailInput == null) {
        break missingId;
      }

      id = R.id.EmailText;
      TextInputEditText EmailText = ViewBindings.findChildViewById(rootView, id);
      if (EmailText == null) {
        break missingId;
      }

      id = R.id.LastName;
      TextView LastName = ViewBindings.findChildViewById(rootView, id);
      if (LastName == null) {
        break missingId;
      }

      id = R.id.LastNamelay;
      LinearLayout LastNamelay = ViewBindings.findChildViewById(rootView, id);
      if (LastNamelay == null) {
        break missingId;
      }

      id = R.id.LinearLay;
      LinearLayout LinearLay = ViewBindings.findChildViewById(rootView, id);
      if (LinearLay == null) {
        break missingId;
      }

      id = R.id.LoginButton;
      MaterialButton LoginButton = ViewBindings.findChildViewById(rootView, id);
      if (LoginButton == null) {
        break missingId;
      }

      id = R.id.LoginButton2;
      MaterialButton LoginButton2 = ViewBindings.findChildViewById(rootView, id);
      if (LoginButton2 == null) {
        break missingId;
      }

      id = R.id.LoginInput;
      MaterialCardView LoginInput = ViewBindings.findChildViewById(rootView, id);
      if (LoginInput == null) {
        break missingId;
      }

      id = R.id.LoginInput2;
      MaterialCardView LoginInput2 = ViewBindings.findChildViewById(rootView, id);
      if (LoginInput2 == null) {
        break missingId;
      }

      id = R.id.LoginLay;
      ConstraintLayout LoginLay = ViewBindings.findChildViewById(rootView, id);
      if (LoginLay == null) {
        break missingId;
      }

      id = R.id.LoginText;
      TextInputEditText LoginText = ViewBindings.findChildViewById(rootView, id);
      if (LoginText == null) {
        break missingId;
      }

      id = R.id.LoginText2;
      TextInputEditText LoginText2 = ViewBindings.findChildViewById(rootView, id);
      if (LoginText2 == null) {
        break missingId;
      }

      id = R.id.LogoutButton;
      ImageButton LogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (LogoutButton == null) {
        break missingId;
      }

      id = R.id.NameText;
      TextView NameText = ViewBindings.findChildViewById(rootView, id);
      if (NameText == null) {
        break missingId;
      }

      id = R.id.Namelay;
      LinearLayout Namelay = ViewBindings.findChildViewById(rootView, id);
      if (Namelay == null) {
        break missingId;
      }

      id = R.id.Nick;
      TextView Nick = ViewBindings.findChildViewById(rootView, id);
      if (Nick == null) {
        break missingId;
      }

      id = R.id.NickText;
      TextView NickText = ViewBindings.findChildViewById(rootView, id);
      if (NickText == null) {
        break missingId;
      }

      id = R.id.PasswordInput;
      MaterialCardView PasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (PasswordInput == null) {
        break missingId;
      }

      id = R.id.PasswordInput2;
      MaterialCardView PasswordInput2 = ViewBindings.findChildViewById(rootView, id);
      if (PasswordInput2 == null) {
        break missingId;
      }

      id = R.id.PasswordText;
      TextInputEditText PasswordText = ViewBindings.findChildViewById(rootView, id);
      if (PasswordText == null) {
        break missingId;
      }

      id = R.id.PasswordText2;
      TextInputEditText PasswordText2 = ViewBindings.findChildViewById(rootView, id);
      if (PasswordText2 == null) {
        break missingId;
      }

      id = R.id.ProfileBackgCard;
      MaterialCardView ProfileBackgCard = ViewBindings.findChildViewById(rootView, id);
      if (ProfileBackgCard == null) {
        break missingId;
      }

      id = R.id.ProfileBag;
      ImageView ProfileBag = ViewBindings.findChildViewById(rootView, id);
      if (ProfileBag == null) {
        break missingId;
      }

      id = R.id.ProfileImage;
      ImageView ProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ProfileImage == null) {
        break missingId;
      }

      id = R.id.ProfileLay;
      ConstraintLayout ProfileLay = ViewBindings.findChildViewById(rootView, id);
      if (ProfileLay == null) {
        break missingId;
      }

      id = R.id.RegLay;
      ConstraintLayout RegLay = ViewBindings.findChildViewById(rootView, id);
      if (RegLay == null) {
        break missingId;
      }

      id = R.id.TextView3;
      TextView TextView3 = ViewBindings.findChildViewById(rootView, id);
      if (TextView3 == null) {
        break missingId;
      }

      id = R.id.editCard;
      MaterialCardView editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.imageRole;
      ImageView imageRole = ViewBindings.findChildViewById(rootView, id);
      if (imageRole == null) {
        break missingId;
      }

      id = R.id.imageRole1;
      ImageView imageRole1 = ViewBindings.findChildViewById(rootView, id);
      if (imageRole1 == null) {
        break missingId;
      }

      id = R.id.imageRole2;
      ImageView imageRole2 = ViewBindings.findChildViewById(rootView, id);
      if (imageRole2 == null) {
        break missingId;
      }

      id = R.id.imageRole3;
      ImageView imageRole3 = ViewBindings.findChildViewById(rootView, id);
      if (imageRole3 == null) {
        break missingId;
      }

      id = R.id.imageRole4;
      ImageView imageRole4 = ViewBindings.findChildViewById(rootView, id);
      if (imageRole4 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.metaTab;
      Button metaTab = ViewBindings.findChildViewById(rootView, id);
      if (metaTab == null) {
        break missingId;
      }

      id = R.id.nicklay;
      LinearLayout nicklay = ViewBindings.findChildViewById(rootView, id);
      if (nicklay == null) {
        break missingId;
      }

      id = R.id.noInternet;
      ConstraintLayout noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.policyCheck;
      CheckBox policyCheck = ViewBindings.findChildViewById(rootView, id);
      if (policyCheck == null) {
        break missingId;
      }

      id = R.id.policyText;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.postCard;
      MaterialCardView postCard = ViewBindings.findChildViewById(rootView, id);
      if (postCard == null) {
        break missingId;
      }

      id = R.id.posts;
      Button posts = ViewBindings.findChildViewById(rootView, id);
      if (posts == null) {
        break missingId;
      }

      // The id searched here is progress_bar while the field is progressBar; if this lookup fails,
      // the error message shows the resource name built from progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressMeta;
      ProgressBar progressMeta = ViewBindings.findChildViewById(rootView, id);
      if (progressMeta == null) {
        break missingId;
      }

      id = R.id.reload;
      MaterialButton reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      // role through role4 are looked up as separate, unrelated ids; nothing in this lookup ties
      // role1 to roleText1 or imageRole1, so any pairing between them is up to callers.
      id = R.id.role;
      MaterialCardView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.role1;
      MaterialCardView role1 = ViewBindings.findChildViewById(rootView, id);
      if (role1 == null) {
        break missingId;
      }

      id = R.id.role2;
      MaterialCardView role2 = ViewBindings.findChildViewById(rootView, id);
      if (role2 == null) {
        break missingId;
      }

      id = R.id.role3;
      MaterialCardView role3 = ViewBindings.findChildViewById(rootView, id);
      if (role3 == null) {
        break missingId;
      }

      id = R.id.role4;
      MaterialCardView role4 = ViewBindings.findChildViewById(rootView, id);
      if (role4 == null) {
        break missingId;
      }

      id = R.id.roleText;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.roleText1;
      TextView roleText1 = ViewBindings.findChildViewById(rootView, id);
      if (roleText1 == null) {
        break missingId;
      }

      id = R.id.roleText2;
      TextView roleText2 = ViewBindings.findChildViewById(rootView, id);
      if (roleText2 == null) {
        break missingId;
      }

      id = R.id.roleText3;
      TextView roleText3 = ViewBindings.findChildViewById(rootView, id);
      if (roleText3 == null) {
        break missingId;
      }

      id = R.id.roleText4;
      TextView roleText4 = ViewBindings.findChildViewById(rootView, id);
      if (roleText4 == null) {
        break missingId;
      }

      id = R.id.rulesText;
      TextView rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tablayout;
      LinearLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tablayout2;
      TabLayout tablayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tablayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // No lookup and no id change here: the root itself becomes userLay through a cast. A root
      // that is not a ConstraintLayout throws ClassCastException here, not the missing-id
      // NullPointerException. Because the cast follows the toolbarTitle check, a missing earlier
      // id is still reported first.
      ConstraintLayout userLay = (ConstraintLayout) rootView;

      // Lookups resume after the cast with user_post_recycler, whose resource name again differs
      // from its field name.
      id = R.id.user_post_recycler;
      RecyclerView userPostRecycler = ViewBindings.findChildViewById(rootView, id);
      if (userPostRecycler == null) {
        break missingId;
      }

      id = R.id.webbutton;
      Button webbutton = ViewBindings.findChildViewById(rootView, id);
      if (webbutton == null) {
        break missingId;
      }

      id = R.id.website;
      LinearLayout website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.websiteText;
      TextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }

      // The last lookup; once it passes, every required view has been found and the constructor
      // call below cannot receive a null.
      id = R.id.webtext;
      TextView webtext = ViewBindings.findChildViewById(rootView, id);
      if (webtext == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, giving the same object already held in userLay. Arguments must follow the
      // constructor's parameter order exactly: many neighbours share a type, so a swap would still
      // compile but bind the wrong views.
      return new ActivityUserBinding((ConstraintLayout) rootView, About, Edit, EmailInput,
          EmailText, LastName, LastNamelay, LinearLay, LoginButton, LoginButton2, LoginInput,
          LoginInput2, LoginLay, LoginText, LoginText2, LogoutButton, NameText, Namelay, Nick,
          NickText, PasswordInput, PasswordInput2, PasswordText, PasswordText2, ProfileBackgCard,
          ProfileBag, ProfileImage, ProfileLay, RegLay, TextView3, editCard, imageRole, imageRole1,
          imageRole2, imageRole3, imageRole4, imageView4, info, linearLayout10, linearLayout11,
          linearLayout3, linearLayout8, linearLayout9, logo, logo2, materialCardView,
          materialCardView3, metaTab, nicklay, noInternet, policyCheck, policyText, postCard, posts,
          progressBar, progressMeta, reload, role, role1, role2, role3, role4, roleText, roleText1,
          roleText2, roleText3, roleText4, rulesText, scroll, tablayout, tablayout2, toolbar,
          toolbarContainer, toolbarTitle, userLay, userPostRecycler, webbutton, website, websiteText,
          webtext);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into the package:type/entry form, for example ending in id/About when About was the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads never
    // receive a partial binding. The message carries only the first missing id, not every absent
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
