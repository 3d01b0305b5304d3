/*
 * SeekBar that uses the appcompat seekBarStyle, checks the theme, and then lets
 * SeekBarDrawableHelper load its attributes. Drawable-state changes and state jumps are forwarded
 * to the helper's tick mark so it follows the bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.R;

public final class ThemedSeekBar extends SeekBar {
  public final SeekBarDrawableHelper helper;

  public ThemedSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs, R.attr.seekBarStyle);
    ThemeChecks.verifyTheme(getContext(), this);
    helper = new SeekBarDrawableHelper(this);
    helper.loadFromAttributes(attrs, R.attr.seekBarStyle);
  }

  @Override
  public final void drawableStateChanged() {
    super.drawableStateChanged();
    View view = helper.view;
    Drawable tickMark = helper.tickMark;
    // The view is invalidated only when setState reports that the state really changed, which
    // avoids needless redraws.
    if (tickMark != null && tickMark.isStateful() && tickMark.setState(view.getDrawableState())) {
      view.invalidateDrawable(tickMark);
    }
  }

  @Override
  public final void jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState();
    Drawable tickMark = helper.tickMark;
    if (tickMark != null) {
      tickMark.jumpToCurrentState();
    }
  }

  @Override
  public final synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Tick marks are drawn after super.onDraw, so they appear on top of the bar.
    helper.drawTickMarks(canvas);
  }
}
