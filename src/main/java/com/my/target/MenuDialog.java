/*
 * Builds a vertical options panel: a content view from the subclass, a divider, a bold title, a
 * scrolling group of radio options and an action button that stays disabled until an option is
 * checked. The constructor makes all child views in a fixed order, calling the subclass's
 * createContentView, createDividerParams and getActionText while it runs. setActions fills the
 * radio group, and each checked option is stored in selectedAction. showIn places the panel in a
 * container, and release empties that container and drops the host reference. Clicks on the close
 * button end in dismiss().
 */
package com.my.target;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.my.target.common.menu.MenuAction;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.CheckedListener;
import unnamed.CloseClickListener;
import unnamed.OptionHandler;
import unnamed.Shapes;

/**
 * Subclasses choose the header content, divider shape and action label; the abstract methods run
 * from this constructor, so a subclass's own field initializers have not run yet when they are
 * called.
 */
public abstract class MenuDialog extends LinearLayout implements AdChoicesDialog.DialogHost, AdChoicesControl, View.OnClickListener {

    protected final Handlers.ActionHandler handlers;
    protected final AdChoicesControl.OptionsListener listener;
    protected final Dimens dimens;
    protected final Colors colors;
    protected final TextView titleView;

    protected final RadioGroup optionGroup;
    protected final Button actionButton;
    /**
     * Null until the first option is checked, then holds the most recently checked action.
     */
    protected MenuAction selectedAction;
    /**
     * A weak reference, so this panel does not by itself keep the dialog alive; release clears it
     * and sets it to null.
     */
    protected WeakReference<AdChoicesDialog> host;
    protected SoundButton closeButton;
    /**
     * Set by showIn and used by release to take the panel back out.
     */
    private FrameLayout container;

    public MenuDialog(Context context, AdChoicesControl.OptionsListener listener) {
        super(context);

        this.listener = listener;
        setOrientation(VERTICAL);

        this.handlers = new OptionHandler(listener, 1);
        this.dimens = Dimens.from(context);
        this.colors = Colors.from(context);

        setBackground(createBackground());

        // Assigned before createContentView is called, so a subclass's content view can already
        // use closeButton.
        closeButton = createCloseButton(context);
        addView(createContentView(context));

        View divider = new View(context);
        divider.setLayoutParams(createDividerParams());
        divider.setBackgroundColor(colors.get(Colors.DIVIDER));
        addView(divider);

        titleView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int horizontal = dimens.get(Dimens.HORIZONTAL_PADDING);
        params.setMargins(horizontal, dimens.get(Dimens.VERTICAL_PADDING), horizontal, 0);
        titleView.setLayoutParams(params);
        titleView.setTextColor(colors.get(Colors.PRIMARY_TEXT));
        // setTextSize with one argument reads the value as scaled pixels (sp), so TEXT_SIZE is
        // taken as sp here.
        titleView.setTextSize(dimens.get(Dimens.TEXT_SIZE));
        titleView.setTypeface(null, Typeface.BOLD);
        addView(titleView);

        ScrollView scrollView = new ScrollView(context);
        params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the scroll view take the leftover height and shrink when there are many
        // options, so the action button below keeps its place on screen.
        params.weight = 1f;
        scrollView.setLayoutParams(params);

        optionGroup = createOptionGroup(context);
        scrollView.addView(optionGroup);
        addView(scrollView);

        actionButton = createActionButton(context);
        actionButton.setText(getActionText());
        addView(actionButton);

        // This replaces the CloseClickListener set in createCloseButton, so close-button clicks
        // arrive at onClick.
        closeButton.setOnClickListener(this);
    }

    public abstract LinearLayout.LayoutParams createDividerParams();

    public abstract LinearLayout createContentView(Context context);

    @Override
    public void release() {
        // removeAllViews takes out every child of the container, not only this panel.
        ViewGroup container = this.container;
        if (container != null) {
            container.removeAllViews();
        }
        Reference<AdChoicesDialog> hostRef = host;
        if (hostRef != null) {
            hostRef.clear();
            host = null;
        }
    }

    public abstract String getActionText();

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        }
    }

    /**
     * The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. With a
     * padding of 16 the two top corners get a 16-pixel radius and the bottom corners stay square.
     */
    private Drawable createBackground() {
        GradientDrawable background = Shapes.create(GradientDrawable.RECTANGLE);
        background.setColor(colors.get(Colors.BACKGROUND));
        int radius = dimens.get(Dimens.VERTICAL_PADDING);
        background.setCornerRadii(new float[] {radius, radius, radius, radius, 0f, 0f, 0f, 0f});
        return background;
    }

    /**
     * Width is BUTTON_MAIN and height is BUTTON_SECONDARY. The left, top and bottom margins are
     * set and the right margin is zero.
     */
    public SoundButton createCloseButton(Context context) {
        SoundButton button = new SoundButton(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                dimens.get(Dimens.BUTTON_MAIN), dimens.get(Dimens.BUTTON_SECONDARY));
        int horizontal = dimens.get(Dimens.CLOSE_MARGIN);
        int vertical = dimens.get(Dimens.CLOSE_TOP_MARGIN);
        params.setMargins(horizontal, vertical, 0, vertical);
        button.setLayoutParams(params);
        int horizontalSpacing = dimens.get(Dimens.CLOSE_MARGIN);
        int verticalSpacing = dimens.get(Dimens.SPACING);
        button.setBorder(verticalSpacing, horizontalSpacing);

        Drawable iconDrawable = Drawables.createIcon(dimens.get(Dimens.ICON_SIZE), colors.get(Colors.ICON), context);
        button.setIcon(iconDrawable, false);

        button.setOnClickListener(new CloseClickListener(this, 26));
        return button;
    }

    /**
     * Centred caption in the CAPTION colour, with equal side margins and a small top margin.
     */
    public TextView createCaptionView(Context context) {
        TextView view = new TextView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        int margin = dimens.get(Dimens.SIDE_MARGIN);
        params.setMargins(margin, dimens.get(Dimens.SMALL_MARGIN), margin, 0);
        view.setLayoutParams(params);

        view.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        view.setTextColor(colors.get(Colors.CAPTION));
        view.setTextSize(dimens.get(Dimens.TEXT_SIZE));

        return view;
    }

    public TextView createTitleView(Context context) {
        TextView view = new TextView(context);
        view.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        view.setTextColor(colors.get(Colors.PRIMARY_TEXT));
        view.setTextSize(dimens.get(Dimens.TITLE_TEXT_SIZE));
        view.setTypeface(view.getTypeface(), Typeface.BOLD);
        // The left padding is CLOSE_MARGIN, the same value as the close button's left margin.
        view.setPadding(dimens.get(Dimens.CLOSE_MARGIN), 0, 0, 0);
        return view;
    }

    public ImageView createIconView(Context context) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = dimens.get(Dimens.SIDE_MARGIN);
        params.setMargins(margin, 0, margin, 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(IconBitmaps.get(dimens.get(Dimens.ICON_BITMAP_SIZE), context));
        imageView.setColorFilter(colors.get(Colors.ICON));
        return imageView;
    }

    /**
     * Does nothing, so calls to change dismissability have no effect on this panel.
     */
    @Override
    public void setDismissable(boolean isDismissable) {}

    public RadioGroup createOptionGroup(Context context) {
        RadioGroup radioGroup = new RadioGroup(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = dimens.get(Dimens.SPACING);
        int horizontal = dimens.get(Dimens.HORIZONTAL_PADDING);
        params.setMargins(0, margin, 0, 0);
        radioGroup.setLayoutParams(params);

        radioGroup.setPadding(horizontal, 0, horizontal, 0);
        return radioGroup;
    }

    /**
     * StateListDrawable uses the first state set that matches, and the empty set matches every
     * state. The checked entry must therefore be added first, or the plain circle would always be
     * shown.
     */
    public StateListDrawable createRadioDrawable() {
        StateListDrawable selector = new StateListDrawable();
        int size = dimens.get(Dimens.RADIO_SIZE);

        selector.addState(new int[]{android.R.attr.state_checked}, createRadioIcon(size));
        selector.addState(new int[]{}, createCircleDrawable(size));
        return selector;
    }

    /**
     * Unchecked look: a white circle with a RADIO_STROKE outline.
     */
    private GradientDrawable createCircleDrawable(int size) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.WHITE);
        drawable.setStroke(dimens.get(Dimens.STROKE_WIDTH), colors.get(Colors.RADIO_STROKE));
        drawable.setSize(size, size);
        return drawable;
    }

    @Override
    public void showIn(AdChoicesDialog dialog, FrameLayout container) {
        this.container = container;
        container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Checked look: an outlined ring with a filled dot layered on top. The dot's drawn size comes
     * from the layer inset, not from setSize. For example, a size of 40 with an offset of 8 gives
     * a 24-pixel dot centred in the ring, while its intrinsic size is 20.
     */
    private LayerDrawable createRadioIcon(int size) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.TRANSPARENT);
        circle.setStroke(dimens.get(Dimens.STROKE_WIDTH), colors.get(Colors.ICON));
        circle.setSize(size, size);

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(colors.get(Colors.ICON));
        int offset = dimens.get(Dimens.SMALL_MARGIN);
        size /= 2;
        dot.setSize(size, size);

        LayerDrawable drawable = new LayerDrawable(new Drawable[] {circle, dot});
        drawable.setLayerInset(1, offset, offset, offset, offset);
        return drawable;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * A null list is ignored. Buttons are appended and never cleared, so calling this twice, or
     * passing duplicate actions, adds more rows. Each button gets its own selector, because
     * drawables that share one instance also share state.
     */
    public void setActions(List<MenuAction> actions) {
        if (actions != null) {
            int spacing = dimens.get(Dimens.SPACING);
            int horizontal = dimens.get(Dimens.HORIZONTAL_PADDING);

            for (MenuAction action : actions) {
                RadioButton button = new RadioButton(getContext());
                button.setPaddingRelative(horizontal, spacing, horizontal, spacing);
                button.setText(action.title);
                button.setTextColor(colors.get(Colors.PRIMARY_TEXT));
                button.setTextSize(dimens.get(Dimens.TEXT_SIZE));
                button.setButtonDrawable(createRadioDrawable());
                button.setOnCheckedChangeListener(new CheckedListener(1, this, action));
                optionGroup.addView(button);
            }
        }
    }

    /**
     * The RadioGroup sends unchecked for the old button and checked for the new one. Only the
     * checked call is used, so selectedAction follows the latest choice, and the button stays
     * enabled once any option has been chosen.
     */
    private void onActionChecked(MenuAction action, CompoundButton button, boolean checked) {
        if (checked) {
            selectedAction = action;
            actionButton.setEnabled(true);
        }
    }

    private Button createActionButton(Context context) {
        Button button = new Button(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dimens.get(Dimens.BUTTON_MAIN));
        int vertical = dimens.get(Dimens.VERTICAL_PADDING);

        params.setMargins(dimens.get(Dimens.HORIZONTAL_PADDING), vertical,
                dimens.get(Dimens.HORIZONTAL_PADDING), vertical);
        button.setLayoutParams(params);

        button.setTextColor(colors.get(Colors.BUTTON_TEXT));
        button.setTextSize(dimens.get(Dimens.TEXT_SIZE));

        // The background is built from the pressed, normal and disabled colours, with corners
        // rounded by VERTICAL_PADDING, the same radius as the panel's top corners.
        button.setBackground(colors.get(colors.get(Colors.BUTTON_PRESSED),
                colors.get(Colors.BUTTON_NORMAL),
                colors.get(Colors.BUTTON_DISABLED),
                dimens.get(Dimens.VERTICAL_PADDING)));

        button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The button starts disabled, and onActionChecked enables it when the first option is
        // checked.
        button.setEnabled(false);
        return button;
    }

    // Static entry points used by the listener classes
    public static void handleViewClick(MenuDialog menu, View view) {
        // Reaches the private close handler, which calls dismiss().
        menu.onCloseClicked(view);
    }

    public static void handleActionChecked(MenuDialog menu, MenuAction action, CompoundButton button, boolean checked) {
        menu.onActionChecked(action, button, checked);
    }
}
