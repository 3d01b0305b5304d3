/*
 * Serves several owners through one class, choosing behavior by kind; target must have the type
 * that kind expects, or the casts throw ClassCastException. onClick reports a close-button error:
 * for kind 3 to a banner view's presenter and listener, followed by onClosed, and for other kinds
 * to a VAST view. onApplyWindowInsets places an action mode bar inside the system window insets
 * for kind 0, re-registers a bottom sheet edge-to-edge callback for kind 1, and for other kinds
 * stores insets on a coordinator layout and passes them to its children. onReset and both private
 * methods do nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsClickListener implements InsetsListener, CloseListener {

    public final Object target;
    public final int kind;

    /**
     * kind picks the branch in onClick and onApplyWindowInsets and is fixed at construction.
     */
    public InsetsClickListener(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    private final void releaseResources() {
    }

    private final void resetState() {
    }

    @Override
    public void onClick() {

        switch (kind) {

            case 3:
                BannerView bannerView = (BannerView) target;
                // One ErrorInfo instance goes to both presenter and listener, so both see the same
                // error object.
                ErrorInfo error = new ErrorInfo(5, "Close button clicked", 0);
                BannerPresenter bannerContract = bannerView.presenter;
                if (bannerContract != null) {

                    bannerContract.onError(error);
                }
                BannerListener bannerAdCallback = bannerView.listener;
                if (bannerAdCallback != null) {

                    bannerAdCallback.onError(bannerView, error);
                }
                // The listener field is read again, so a listener replaced during onError is the
                // one that receives onClosed.
                BannerListener bannerAdCallback2 = bannerView.listener;
                if (bannerAdCallback2 != null) {

                    bannerAdCallback2.onClosed(bannerView);
                }
                return;
            default:
                // Any kind other than 3 treats target as the VAST view and forwards a new close
                // error to it.
                io.bidmachine.iab.vast.activity.f vastView = (io.bidmachine.iab.vast.activity.f) target;
                vastView.m(vastView.w, vastView.u, new ErrorInfo(5, "Close button clicked", 0));
                return;
        }
    }

    @Override
    public void onReset() {

        // No kind has reset work; the switch falls straight to an empty default.
        switch (kind) {

            default:
        }
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {

        // z becomes the setWillNotDraw argument in the default branch; it stays true unless the
        // layout has a top inset or a background.
        boolean z = true;

        switch (kind) {

            case 0:
                // The top inset is read twice. systemWindowInsetTop keeps the incoming value, and
                // systemWindowInsetTop2 is the top passed onward and may be set to 0 below; insets
                // are rebuilt only if the two differ.
                int systemWindowInsetTop = insets.getSystemWindowInsetTop();
                CompatDelegate delegate = (CompatDelegate) target;
                int systemWindowInsetTop2 = insets.getSystemWindowInsetTop();
                ActionBarContextView actionBarContextView = delegate.actionModeView;
                if (actionBarContextView != null && (actionBarContextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {

                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
                    boolean mlpChanged = false;

                    // Margins are recalculated only while the action mode bar is shown; a hidden
                    // bar keeps its old layout params and the top inset passes through.
                    if (delegate.actionModeView.isShown()) {

                        // The two rects are allocated once per delegate and reused on later calls,
                        // and fitRect starts at all zeros.
                        if (delegate.insetsRect == null) {

                            delegate.insetsRect = new Rect();
                            delegate.fitRect = new Rect();
                        }

                        Rect baseRect = delegate.insetsRect;
                        Rect contentRect = delegate.fitRect;
                        // baseRect holds the incoming system window insets as left, top, right and
                        // bottom amounts; contentRect receives the sub-decor's fit result.
                        baseRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());

                        // barInsets comes from the insets implementation with type 2 and bounds
                        // each side's margin below.
                        InsetValues barInsets = insets.impl.getInsets(2);
                        ViewGroup subDecor = delegate.subDecor;
                        if (Build.VERSION.SDK_INT >= 29) {
                            boolean methodLookedUp = ViewFitHelper.methodLookedUp;
                            ViewFitApi29.computeFit(subDecor, baseRect, contentRect);
                        } else {
                            // Before API 29 the hidden View method is called through reflection.
                            if (!ViewFitHelper.methodLookedUp) {
                                // The flag is set before the lookup, so a missing method is
                                // searched for only once and later calls go straight to the null
                                // check.
                                ViewFitHelper.methodLookedUp = true;
                                try {
                                    ViewFitHelper.computeFitMethod = View.class
                                            .getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    if (!ViewFitHelper.computeFitMethod.isAccessible()) {
                                        ViewFitHelper.computeFitMethod.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException e) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }
                            Method computeFitMethod = ViewFitHelper.computeFitMethod;
                            // When the lookup failed, contentRect is not updated and keeps its
                            // values from the last call, or zeros on the first.
                            if (computeFitMethod != null) {
                                try {
                                    computeFitMethod.invoke(subDecor, baseRect, contentRect);
                                } catch (Exception e) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                }
                            }
                        }
                        int left = contentRect.left;
                        int top = contentRect.top;
                        int right = contentRect.right;
                        int bottom = contentRect.bottom;
                        // Each side's margin is the part of the bar inset that the fit result does
                        // not already cover, floored at 0. A bar left of 48 with a fit left of 0
                        // gives 48, while a fit left of 60 gives 0.
                        int leftSystemWindowInset = Math.max(0, barInsets.left - left);
                        int topSystemWindowInset = Math.max(0, barInsets.top - top);
                        int rightSystemWindowInset = Math.max(0, barInsets.right - right);
                        int bottomSystemWindowInset = Math.max(0, barInsets.bottom - bottom);
                        InsetValues newInsets = InsetValues.of(leftSystemWindowInset, topSystemWindowInset, rightSystemWindowInset, bottomSystemWindowInset);
                        int newRightMargin = newInsets.right;
                        int oldMargin = mlp.leftMargin;
                        int newLeftMargin = newInsets.left;
                        // Only the left and right margins are compared and written; the top and
                        // bottom margins are left alone.
                        if (oldMargin != newLeftMargin || mlp.rightMargin != newRightMargin) {

                            mlp.leftMargin = newLeftMargin;
                            mlp.rightMargin = newRightMargin;
                            mlpChanged = true;
                        }

                        // The values set on the bar are the system insets minus the new side
                        // margins, so a left inset of 48 with a 48 margin leaves 0; the top is
                        // passed as is, and k runs after all three are set.
                        int insetLeft = baseRect.left - newLeftMargin;
                        int insetTop = baseRect.top;
                        int insetRight = baseRect.right - newRightMargin;

                        ActionBarContextView actionBarContextView2 = delegate.actionModeView;
                        actionBarContextView2.v = insetLeft;
                        actionBarContextView2.w = insetTop;
                        actionBarContextView2.x = insetRight;
                        actionBarContextView2.k();

                        // Unless the action mode overlays content, a positive top inset is
                        // withheld from the rest of the view tree: a top of 63 is forwarded as 0.
                        if (!delegate.overlayActionMode && baseRect.top > 0) {
                            systemWindowInsetTop2 = 0;
                        }
                    }

                    // setLayoutParams requests a new layout, so it runs only when a margin
                    // actually changed.
                    if (mlpChanged) {

                        delegate.actionModeView.setLayoutParams(mlp);
                    }
                }
                // A new insets object is built only when the top was zeroed; the other sides carry
                // over unchanged.
                if (systemWindowInsetTop != systemWindowInsetTop2) {

                    insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), systemWindowInsetTop2, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                }
                return ViewCompatHelper.onApplyWindowInsets(view, insets);
            case 1:
                SheetDialog dialog = (SheetDialog) target;
                EdgeToEdgeCallback edgeCallback = dialog.edgeCallback;
                if (edgeCallback != null) {
                    // The previous callback is taken off the behavior's a0 list, so repeated inset
                    // dispatches leave only the newest one registered.
                    dialog.behavior.a0.remove(edgeCallback);
                }
                // A fresh callback is built from the sheet view and the current insets and bound
                // to the dialog's window before it is registered.
                EdgeToEdgeCallback newCallback = new EdgeToEdgeCallback(dialog.sheetView, insets);
                dialog.edgeCallback = newCallback;
                newCallback.setWindow(dialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
                EdgeToEdgeCallback currentCallback = dialog.edgeCallback;
                ArrayList callbacks = bottomSheetBehavior.a0;
                // The contains check keeps the callback from being listed twice.
                if (!callbacks.contains(currentCallback)) {
                    callbacks.add(currentCallback);
                }
                // The insets are returned as received.
                return insets;
            default:
                InsetsImpl impl = insets.impl;
                CoordinatorLayout layout = (CoordinatorLayout) target;
                // Equal insets end the work early: nothing is stored or laid out again, and the
                // same insets are returned.
                if (!Objects.equals(layout.n, insets)) {
                    layout.n = insets;
                    boolean z2 = insets.getSystemWindowInsetTop() > 0;
                    layout.o = z2;
                    // The layout skips drawing only when there is no top inset and no background;
                    // either one turns drawing on.
                    if (z2 || layout.getBackground() != null) {
                        z = false;
                    }
                    layout.setWillNotDraw(z);
                    // Insets that are already consumed are not offered to any child.
                    if (!impl.isConsumed()) {
                        int childCount = layout.getChildCount();
                        int index = 0;
                        // Each child that fits system windows and has a behavior gets the insets
                        // from its behavior in turn; the loop stops once one consumes them.
                        while (index < childCount) {
                            View childAt = layout.getChildAt(index);
                            WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
                            // Children that do not fit system windows are skipped; those that do
                            // must have CoordinatorParams layout params, or the cast throws.
                            if (!childAt.getFitsSystemWindows()) {
                                index += 1;
                            } else {
                                CoordinatorParams params = (CoordinatorParams) childAt.getLayoutParams();
                                // Each behavior receives the insets returned by the one before it,
                                // so later children see what earlier behaviors left.
                                if (params.behavior != null && (insets = params.behavior.onApplyWindowInsets(layout, childAt, insets)).impl.isConsumed()) {
                                    break;
                                }
                                index += 1;
                            }
                        }
                    }
                    // Layout is requested whenever the insets changed, whether or not a child
                    // consumed them.
                    layout.requestLayout();
                }
                // Returns the insets after child dispatch, which may differ from the ones passed
                // in.
                return insets;
        }
    }
}
