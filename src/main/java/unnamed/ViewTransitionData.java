/*
 * Mutable record grouping a view with its name, ux8 values, window id, transition and animator.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class ViewTransitionData {
    public View view;
    public String name;
    public ux8 values;
    public WindowId windowId;
    public hx8 transition;
    public Animator animator;
}
