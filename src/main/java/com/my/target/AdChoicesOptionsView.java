/*
 * Builds a vertical panel and shows it inside an AdChoicesDialog once content is set. The panel
 * has a header with a sound button and a label, a divider, a centered block of icon, title and
 * description, and a full-width button. The constructor creates every child through the create
 * helpers, and setContent fills the texts and opens the dialog. The dialog is held only through a
 * weak reference, which dismiss reads and release clears. A click on the sound button or the
 * options button dismisses the dialog and reports onClose to the listener.
 */
package com.my.target;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.common.models.ImageData;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.DrawableFactory;

public final class AdChoicesOptionsView extends LinearLayout implements AdChoicesDialog.DialogHost, AdChoicesControl, View.OnClickListener {
    private final Colors colors;
    private final Dimens dimens;
    private final TextView adChoicesText;
    private final SoundButton soundButton;
    private final Button optionsButton;
    /**
     * Set by attachTo; release removes every child of this container, not only this view.
     */
    private FrameLayout containerView;
    /**
     * Created by createTextBlock during construction; setContent still checks it for null before
     * writing.
     */
    private TextView titleView;
    private TextView descriptionView;
    private final AdChoicesControl.ListenerOptionsView listener;
    /**
     * Weak reference to the dialog shown by setContent; it is null before the first setContent and
     * again after release.
     */
    private WeakReference dialogRef;

    /**
     * Order matters here: every create helper reads dimens and colors, and createHeader adds
     * adChoicesText and soundButton, so both must exist before it runs.
     */
    public AdChoicesOptionsView(@NonNull Context context, @NonNull AdChoicesControl.ListenerOptionsView listener) {
        super(context);
        this.dimens = Dimens.get(context);
        this.colors = Colors.get(context);
        this.listener = listener;
        this.setOrientation(VERTICAL);
        this.setBackground(this.createBackground());
        this.adChoicesText = this.createLabel(context);
        this.soundButton = this.createSoundButton(context);
        LinearLayout header = this.createHeader(context);
        this.addView(header);
        View line = new View(context);
        LayoutParams params = new LayoutParams(-1, LayoutUtils.dpToPx(1, context));
        int margin = this.dimens.getSize(Dimens.DIVIDER_MARGIN);
        int sideMargin = this.dimens.getSize(Dimens.SIDE_MARGIN);
        params.setMargins(sideMargin, margin, sideMargin, 0);
        // The divider is full width and DIVIDER_HEIGHT tall, sized by createDividerParams and
        // filled with the DIVIDER color.
        line.setLayoutParams(this.createDividerParams());
        line.setBackgroundColor(this.colors.getColor(Colors.DIVIDER));
        this.addView(line);
        LinearLayout textBlock = this.createTextBlock(context);
        LayoutParams textBlockParams = new LayoutParams(-1, -2);
        // Weight 1 lets the text block take whatever height is left between the divider and the
        // options button.
        textBlockParams.weight = 1.0F;
        textBlock.setLayoutParams(textBlockParams);
        this.addView(textBlock);
        this.optionsButton = new Button(context);
        LayoutParams btnParams = new LayoutParams(-1, -2);
        int btnMargin = this.dimens.getSize(Dimens.SIDE_MARGIN);
        int btnMarginY = this.dimens.getSize(Dimens.BUTTON_MARGIN);
        btnParams.setMargins(btnMargin, btnMarginY, btnMargin, btnMarginY);
        this.optionsButton.setLayoutParams(btnParams);
        this.optionsButton.setTextColor(this.colors.getColor(Colors.BUTTON_TEXT));
        // Builds the button background from the normal, pressed and border colors, with
        // BUTTON_MARGIN as the last size argument; the panel background also uses BUTTON_MARGIN,
        // as its corner radius.
        this.optionsButton.setBackground(this.colors.createButtonDrawable(this.colors.getColor(Colors.BUTTON_BACKGROUND), this.colors.getColor(Colors.BUTTON_BACKGROUND_PRESSED), this.colors.getColor(Colors.BUTTON_BORDER), this.dimens.getSize(Dimens.BUTTON_MARGIN)));
        // Shares the onClick handler with the sound button.
        this.optionsButton.setOnClickListener(this);
        this.addView(this.optionsButton);
    }

    @Override
    public void setContent(@Nullable String header, @Nullable String description, @Nullable String title, @Nullable ImageData icon, @Nullable String buttonText, @Nullable List items) {
        this.adChoicesText.setText(TextUtils.isEmpty(header) ? DefaultTexts.HEADER : header);
        if (this.titleView != null) {
            this.titleView.setText(TextUtils.isEmpty(title) ? DefaultTexts.TITLE : title);
        }

        if (this.descriptionView != null) {
            this.descriptionView.setText(TextUtils.isEmpty(description) ? DefaultTexts.DESCRIPTION : description);
        }

        this.optionsButton.setText(TextUtils.isEmpty(buttonText) ? DefaultTexts.BUTTON : buttonText);

        // Any Throwable from creating or showing the dialog is logged, and release then clears the
        // weak reference and the container's children.
        try {
            Dialog dialog = AdChoicesDialog.create(this, this.getContext());
            // Each call builds and shows a new dialog and replaces the stored reference.
            this.dialogRef = new WeakReference(dialog);
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.log("AdChoicesOptionsController: Unable to start adchoices dialog");
            this.release();
        }

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attachTo(@NonNull AdChoicesDialog parent, @NonNull FrameLayout container) {
        this.containerView = container;
        container.addView(this, -1, -1);
    }

    @Override
    public void dismiss() {
        // Does nothing if no dialog has been shown, after release, or once the weakly held dialog
        // has been collected.
        if (this.dialogRef != null) {
            AdChoicesDialog dialog = (AdChoicesDialog) this.dialogRef.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    @Override
    public void setPlaying(boolean playing) {
    }

    @Override
    public void release() {
        if (this.containerView != null) {
            this.containerView.removeAllViews();
        }

        if (this.dialogRef != null) {
            this.dialogRef.clear();
            this.dialogRef = null;
        }

    }

    /**
     * Full width and DIVIDER_HEIGHT tall, with SIDE_MARGIN on the left and right, EDGE_MARGIN
     * above and no bottom margin.
     */
    private LayoutParams createDividerParams() {
        LayoutParams params = new LayoutParams(-1, this.dimens.getSize(Dimens.DIVIDER_HEIGHT));
        int sideMargin = this.dimens.getSize(Dimens.EDGE_MARGIN);
        int margin = this.dimens.getSize(Dimens.SIDE_MARGIN);
        params.setMargins(margin, sideMargin, margin, 0);
        return params;
    }

    private Drawable createBackground() {
        GradientDrawable background = DrawableFactory.createGradient(0);
        background.setColor(this.colors.getColor(Colors.BACKGROUND));
        // The BUTTON_MARGIN size is used as the corner radius. Each corner takes an x and a y
        // radius, so the first four entries cover the top-left and top-right corners.
        float radius = this.dimens.getSize(Dimens.BUTTON_MARGIN);
        // Only the top corners are rounded
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F});
        return background;
    }

    private SoundButton createSoundButton(@NonNull Context context) {
        // The header button has a fixed size and is offset from the start edge by EDGE_MARGIN. It
        // shows an icon drawn at HEADER_ICON_SIZE in the ICON color, and its clicks go to onClick.
        SoundButton button = new SoundButton(context);
        int size = this.dimens.getSize(Dimens.HEADER_BUTTON_WIDTH);
        int height = this.dimens.getSize(Dimens.HEADER_BUTTON_HEIGHT);
        LayoutParams params = new LayoutParams(size, height);
        params.setMarginStart(this.dimens.getSize(Dimens.EDGE_MARGIN));
        button.setLayoutParams(params);
        int paddingNormal = this.dimens.getSize(Dimens.SMALL_MARGIN);
        int paddingSmall = this.dimens.getSize(Dimens.HEADER_ICON_PADDING);
        button.setIconPadding(paddingSmall, paddingNormal);
        button.setImage(Drawables.createIconBitmap(this.dimens.getSize(Dimens.HEADER_ICON_SIZE), this.colors.getColor(Colors.ICON), context), false);
        button.setOnClickListener(this);
        return button;
    }

    private LinearLayout createHeader(@NonNull Context context) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.addView(this.soundButton);
        LayoutParams params = new LayoutParams(-2, -2);
        // 16 is Gravity.CENTER_VERTICAL, which centers the label vertically within the header row.
        params.gravity = 16;
        this.adChoicesText.setLayoutParams(params);
        header.addView(this.adChoicesText);
        return header;
    }

    private LinearLayout createTextBlock(Context context) {
        LinearLayout block = new LinearLayout(context);
        block.setOrientation(VERTICAL);
        // 17 is Gravity.CENTER, so the icon, title and description are stacked and centered inside
        // CONTENT_PADDING.
        block.setGravity(17);
        int padding = this.dimens.getSize(Dimens.CONTENT_PADDING);
        block.setPadding(padding, padding, padding, padding);
        ImageView icon = this.createIcon(context);
        int iconSize = this.dimens.getSize(Dimens.ICON_SIZE);
        // These params replace the ones set in createIcon, making the icon a plain ICON_SIZE
        // square.
        icon.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
        block.addView(icon);
        this.titleView = new TextView(context);
        LayoutParams titleParams = new LayoutParams(-1, -2);
        titleParams.setMargins(0, this.dimens.getSize(Dimens.BUTTON_MARGIN), 0, 0);
        this.titleView.setTextSize(this.dimens.getSize(Dimens.TITLE_TEXT_SIZE));
        // Typeface style 1 is BOLD, and text alignment 4 is TEXT_ALIGNMENT_CENTER.
        this.titleView.setTypeface(null, 1);
        this.titleView.setTextColor(this.colors.getColor(Colors.TITLE_TEXT));
        this.titleView.setTextAlignment(4);
        this.titleView.setLayoutParams(titleParams);
        block.addView(this.titleView);
        LayoutParams textParams = new LayoutParams(-1, -2);
        textParams.setMargins(0, this.dimens.getSize(Dimens.SMALL_MARGIN), 0, 0);
        // The description sits SMALL_MARGIN below the title, at TEXT_SIZE in the DESCRIPTION_TEXT
        // color.
        this.descriptionView = new TextView(context);
        this.descriptionView.setTextSize(this.dimens.getSize(Dimens.TEXT_SIZE));
        this.descriptionView.setTextColor(this.colors.getColor(Colors.DESCRIPTION_TEXT));
        this.descriptionView.setTextAlignment(4);
        this.descriptionView.setLayoutParams(textParams);
        block.addView(this.descriptionView);
        return block;
    }

    private TextView createLabel(@NonNull Context context) {
        // A bold, centered header label in the TITLE_TEXT color, with SMALL_MARGIN of left padding
        // separating it from the sound button.
        TextView textView = new TextView(context);
        textView.setTextAlignment(4);
        textView.setTextColor(this.colors.getColor(Colors.TITLE_TEXT));
        textView.setTextSize(this.dimens.getSize(Dimens.TITLE_TEXT_SIZE));
        textView.setTypeface(null, 1);
        textView.setPadding(this.dimens.getSize(Dimens.SMALL_MARGIN), 0, 0, 0);
        return textView;
    }

    private ImageView createIcon(@NonNull Context context) {
        ImageView icon = new ImageView(context);
        LayoutParams params = new LayoutParams(-2, -2);
        int margin = this.dimens.getSize(Dimens.CONTENT_PADDING);
        params.setMargins(margin, 0, margin, 0);
        params.gravity = 1;
        icon.setLayoutParams(params);
        // The bitmap is generated at ICON_SIZE and then tinted with the ICON color through a color
        // filter.
        icon.setImageBitmap(IconBitmaps.create(this.dimens.getSize(Dimens.ICON_SIZE), context));
        icon.setColorFilter(this.colors.getColor(Colors.ICON));
        return icon;
    }

    @Override
    public void onClick(View view) {
        this.dismiss();
        this.listener.onClose();
    }
}
