/*
 * Builds Android drawables for a view's background and installs them, optionally with a fade.
 * applyIfNotShown$default is the entry point: it applies the configured base background once, then
 * an optional overlay. applyStyleByType and applyShapeOrColor pick the drawable kind, and the
 * gradient, solid-color and bitmap paths all end in setBackgroundAnimated. Three AtomicBoolean
 * fields carry state between calls: applied gates the base background, drawing refuses backgrounds
 * once an overlay is set, and animationStarted lets only the first transition animate. Remote
 * images are loaded on the repository's coroutine scope.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.runtime.d;
import androidx.work.impl.WorkDatabase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every field is typed Object and cast where it is used. The styling methods need the types set by
 * the (Context, StreamRepository, BackgroundConfig) constructor, because the other two
 * constructors store values of other types in the same fields.
 */
public final class BackgroundStyler {

    public final Object context;
    public final Object animationStarted;
    public final Object scopeHolder;
    /**
     * Not final, because setBackgroundAnimated stores each new ValueAnimator here and
     * cancelAnimation clears it.
     */
    public Object animator;
    public final Object config;
    public final Object drawing;
    public final Object applied;
    public final Object stateHolder;

    public BackgroundStyler() {
        Boolean falseValue = Boolean.FALSE;
        this.context = d.j(falseValue);
        this.animationStarted = d.f(1.0f);
        this.scopeHolder = d.j(falseValue);
        this.animator = d.f(1.0f);
        this.config = d.j(falseValue);
        long packedValue = PackedValue.defaultValue;
        this.drawing = d.j(new PackedValue(packedValue));
        this.applied = d.j(falseValue);
        long colorValue = ColorValue.defaultValue;
        this.stateHolder = d.j(new ColorValue(colorValue));
    }

    /**
     * Builds a GradientShapeDrawable from the spec's type, direction and colors, adds an optional
     * corner radius and border, and installs it with true as the overlay flag.
     */
    public static final void applyGradient(BorderSpec borderSpec, GradientSpec gradientSpec, BackgroundStyler backgroundStyler, View view, Integer num, TransitionSpec transitionSpec) {
        Context context = (Context)backgroundStyler.context;
        view.getClass();

        GradientType type = (GradientType)gradientSpec.type;
        // Both enums go through ordinal mappings. An unhandled ordinal reports noWhenBranchMatched
        // and returns before the view is touched; case 3 keeps the starting value of 3.
        int i = GradientTypeWhenMappings.$EnumSwitchMapping$0[type.ordinal()];
        int gradientType = 3;

        if(i == 1) {
            gradientType = 0;
        } else if(i == 2) {
            gradientType = 1;
        } else if(i != 3) {
            ErrorReporter2.noWhenBranchMatched();
            return;
        }
        int orientation = 3;
        GradientDirection direction = (GradientDirection)gradientSpec.direction;
        switch(GradientDirectionWhenMappings.$EnumSwitchMapping$0[direction.ordinal()]) {
            case 1:
                orientation = 7;
                break;
            case 2:
                orientation = 1;
                break;
            case 3:
                break;
            case 4:
                orientation = 5;
                break;
            default:
                ErrorReporter2.noWhenBranchMatched();
                return;
        }

        int[] colors = ListUtils.toIntArray((List)gradientSpec.colors);
        GradientState gradientState = new GradientState(orientation, colors);
        GradientShapeDrawable drawable = new GradientShapeDrawable(gradientState);
        drawable.state.gradientType = gradientType;
        drawable.gradientDirty = true;
        drawable.invalidateSelf();

        if(type == GradientType.Radial) {
            // Like the state change above, editing the radius is followed by setting gradientDirty
            // and calling invalidateSelf.
            GradientState radialState = drawable.state;
            radialState.gradientRadius = 0.5f;
            radialState.gradientRadiusType = 2;
            drawable.gradientDirty = true;
            drawable.invalidateSelf();
        }

        if(num != null) {
            int intValue = num.intValue();
            drawable.setCornerRadius(intValue);
        }

        if(borderSpec != null) {
            int width = borderSpec.width;
            GradientShapeDrawable.setStroke(drawable, width, borderSpec.color);
            // Padding insets the content by the border width, shifted up by dpToPx(context, 2f).
            // For example, if that returns 4 and the width is 6, the padding is left 6, top 2,
            // right 6, bottom 10.
            view.setPadding(width, width - AndroidCompat.dpToPx(context, 2.0f), width, AndroidCompat.dpToPx(context, 2.0f) + width);
        }

        backgroundStyler.setBackgroundAnimated(view, true, drawable, transitionSpec);
    }

    /**
     * Dispatches on the delegate's content type, always as the base layer (false). Any other
     * content type leaves the view unchanged.
     */
    public static void applyStyleByType(BackgroundStyler backgroundStyler, Object obj, View view, NotificationDelegate notificationDelegate, Integer num, BorderSpec borderSpec) {
        backgroundStyler.getClass();
        obj.getClass();
        view.getClass();
        notificationDelegate.getClass();
        BackgroundSource source = (BackgroundSource) notificationDelegate.content;
        if (source instanceof NamedIconSource) {
            int translucentWhite = IconBitmaps.translucentWhite;
            String name = ((NamedIconSource) source).name;
            // The encodedIcons lookup runs only for a non-empty name. Scale mode 0 selects the
            // default scale type, and applyBitmap returns early if decoding yields null.
            backgroundStyler.applyBitmap(view, false, IconBitmaps.decodeBitmap(name.length() > 0 ? (String) IconBitmaps.encodedIcons.get(name) : null), 0, num, borderSpec);
            return;
        }
        if (source instanceof ColorSource) {
            backgroundStyler.applyShapeOrColor(view, false, ((ColorSource) source).fill, num, borderSpec, null);
            return;
        }
        if (source instanceof ImageSource) {
            backgroundStyler.applyResourceOrFetch(obj, view, false, ((ImageSource) source).image, num, borderSpec);
        }
    }

    /**
     * Mask bits pick the defaults: 4 clears num, 8 clears borderSpec and 32 clears transitionSpec,
     * while bit 16 alone sets z. For example, i2 = 20 gives num null and z true.
     */
    public static void applyIfNotShown$default(BackgroundStyler backgroundStyler, Object obj, View view, Integer num, BorderSpec borderSpec, TransitionSpec transitionSpec, int i2) {
        if ((i2 & 4) != 0) num = null;
        if ((i2 & 8) != 0) borderSpec = null;
        boolean z = (i2 & 16) != 0;
        if ((i2 & 32) != 0) transitionSpec = null;
        BackgroundConfig config = (BackgroundConfig)backgroundStyler.config;
        obj.getClass();
        view.getClass();
        // The base background runs at most once per instance. Its errors are swallowed, so the
        // overlay step still runs.
        if(((AtomicBoolean)backgroundStyler.applied).compareAndSet(false, true)) {
            NotificationDelegate styleNotificationDelegate = config.background;
            if (styleNotificationDelegate != null) {
                try {
                    applyStyleByType(backgroundStyler, obj, view, styleNotificationDelegate, num, borderSpec);
                } catch (Throwable unused) {}
            }
        }
        boolean z2 = config.invertOverlay;
        // The overlay is applied when exactly one of z and invertOverlay is true.
        if(z && !z2 || !z && z2) {
            Overlay overlay = config.overlay;
            if(overlay != null) {
                try {
                    if(overlay instanceof ColorOverlay) {
                        backgroundStyler.applyShapeOrColor(view, true, ((ColorOverlay) overlay).fill, num, borderSpec, transitionSpec);
                    } else if(overlay instanceof ImageOverlay) {
                        backgroundStyler.applyResourceOrFetch(obj, view, true, ((ImageOverlay) overlay).image, num, borderSpec);
                    }
                } catch(Throwable unused) {}
            }
        }
    }

    /**
     * Follows the same steps as applyGradient with one color. The ColorStateList goes into the
     * state and the paint color is set directly, and z is passed through unchanged.
     */
    public static final void applySolidColor(View view, BackgroundStyler backgroundStyler, Integer num, BorderSpec borderSpec, TransitionSpec transitionSpec, boolean z, int i) {
        Context context = (Context)backgroundStyler.context;
        view.getClass();

        GradientShapeDrawable drawable = new GradientShapeDrawable();

        GradientState listState = drawable.state;
        ColorStateList valueOf = ColorStateList.valueOf(i);
        listState.gradientColors = null;
        listState.solidColors = valueOf;
        listState.refreshOpacity();

        drawable.fillPaint.setColor(i);
        drawable.invalidateSelf();

        if (num != null) {
            int intValue = num.intValue();
            drawable.setCornerRadius(intValue);
        }

        if (borderSpec != null) {
            int width = borderSpec.width;
            GradientShapeDrawable.setStroke(drawable, width, borderSpec.color);
            view.setPadding(width, width - AndroidCompat.dpToPx(context, 2.0f), width, AndroidCompat.dpToPx(context, 2.0f) + width);
        }

        backgroundStyler.setBackgroundAnimated(view, z, drawable, transitionSpec);
    }

    /**
     * Applies a solid or gradient fill either at once or through an effect; other fill types do
     * nothing. When animated, an EffectRequest takes the apply action plus a fallback action to
     * the lazily resolved runner, renderer, shader and timing. Only the fallback action is given
     * z.
     */
    public void applyShapeOrColor(View view, boolean z, FillSpec fillSpec, Integer num, BorderSpec borderSpec, TransitionSpec transitionSpec) {
        EffectFactory effects = (EffectFactory)this.stateHolder;
        view.getClass();
        boolean animated = fillSpec.animated;
        Fill fill = (Fill)fillSpec.fill;
        if(fill instanceof SolidFill) {
            int color = ((SolidFill)fill).color;
            ApplySolidFillAction applyAction = new ApplySolidFillAction(view, color, this, num, borderSpec, transitionSpec);
            if(!animated) {
                applyAction.invoke();
                return;
            }
            // The solid path passes the fill color to startParam and endParam, while the gradient
            // path below passes opaque black instead.
            Integer boxedColor = color;
            SolidFillFallbackAction fallbackAction = new SolidFillFallbackAction(view, z, this, num, borderSpec, transitionSpec);
            effects.getClass();
            LazyValue timing = (LazyValue)effects.timing;
            ((EffectRunner)((LazyValue)effects.runner).getValue())
                    .submit(new EffectRequest(view,
                    new SolidColorEffect((EffectRenderer)((LazyValue)effects.renderer).getValue(), (EffectShader)((LazyValue)effects.shader).getValue(), effects.startParam(boxedColor), effects.endParam(boxedColor),
                    (EffectTiming)timing.getValue()), (EffectTiming)timing.getValue(), applyAction, fallbackAction));
            return;
        }
        if(fill instanceof GradientFill) {
            GradientSpec gradient = ((GradientFill)fill).gradient;
            ApplyGradientFillAction applyAction = new ApplyGradientFillAction(borderSpec, gradient, this, view, num, transitionSpec);
            if(!animated) {
                applyAction.invoke();
                return;
            }
            Integer black = -16777216;
            GradientFillFallbackAction fallbackAction = new GradientFillFallbackAction(borderSpec, gradient, this, view, num, transitionSpec);
            effects.getClass();
            LazyValue timing = (LazyValue)effects.timing;
            ((EffectRunner)((LazyValue)effects.runner).getValue())
                    .submit(new EffectRequest(view,
                    new GradientEffect((EffectRenderer)((LazyValue)effects.renderer).getValue(), (EffectShader)((LazyValue)effects.shader).getValue(), effects.startParam(black), (EffectPath)effects.path,
                    effects.endParam(black), (EffectTiming)timing.getValue()), (EffectTiming)timing.getValue(), applyAction, fallbackAction));
        }
    }

    /**
     * Wraps the bitmap in a RoundedImageDrawable with a scale type, corner radius and border, then
     * installs it with no transition. A null bitmap returns without change.
     */
    public void applyBitmap(View view, boolean z, Bitmap bitmap, int i, Integer num, BorderSpec borderSpec) {
        Context context = (Context)this.context;
        view.getClass();

        if(bitmap == null) {
            return;
        }

        int scaleMode;
        // Mode 0 counts as unset and, like mapping result 1, falls back to defaultScaleType.
        // Results 2 to 4 pick FIT_XY, CENTER_CROP or CENTER_INSIDE, and any other result returns.
        if(i == 0) {
            scaleMode = -1;
        } else {
            scaleMode = ScaleModeWhenMappings.$EnumSwitchMapping$0[ExceptionUtil.ordinal(i)];
        }

        boolean enabled = true;
        ImageView.ScaleType scaleType;
        if(scaleMode != -1 && scaleMode != 1) {
            switch(scaleMode) {
                case 2:
                    scaleType = ImageView.ScaleType.FIT_XY;
                    break;
                case 3:
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                    break;
                case 4:
                    scaleType = ImageView.ScaleType.CENTER_INSIDE;
                    break;
                default:
                    ErrorReporter2.noWhenBranchMatched();
                    return;
            }
        } else {
            scaleType = null;
        }
        RoundedImageDrawable image = new RoundedImageDrawable(bitmap);
        if(scaleType == null) {
            scaleType = RoundedImageDrawable.defaultScaleType;
        }
        // refreshBounds runs only when the scale type actually changes.
        if(image.scaleType != scaleType) {
            image.scaleType = scaleType;
            image.refreshBounds();
        }

        radius: {
            // Only a positive radius is applied. The four equal values collapse to one set entry,
            // so the size stays 1, and an infinite, NaN or negative value leaves the radius unset.
            // For example, num = 12 gives cornerRadius 12 with all four corners rounded.
            if(num != null && num.intValue() > 0) {
                float cornerRadius = num.intValue();
                HashSet set = new HashSet<>(4);
                set.add(cornerRadius);
                set.add(cornerRadius);
                set.add(cornerRadius);
                set.add(cornerRadius);
                set.remove(0.0F);
                if(set.size() <= 1) {
                    if(!set.isEmpty()) {
                        float floatValue = ((Number)set.iterator().next()).floatValue();
                        if(Float.isInfinite(floatValue) || Float.isNaN(floatValue) || floatValue < 0.0F) {
                            break radius;
                        }
                        image.cornerRadius = floatValue;
                    } else {
                        image.cornerRadius = 0.0F;
                    }
                    boolean rounded = cornerRadius > 0.0F;
                    boolean[] corners = image.cornersRounded;
                    corners[0] = rounded;
                    corners[1] = cornerRadius > 0.0F;
                    corners[2] = cornerRadius > 0.0F;
                    corners[3] = !(cornerRadius > 0.0F) ? false : enabled;
                }
            }
        }

        if(borderSpec != null) {
            int width = borderSpec.width;
            float strokeWidth = image.borderWidth = width;
            Paint borderPaint = image.borderPaint;
            borderPaint.setStrokeWidth(strokeWidth);
            ColorStateList borderColors = ColorStateList.valueOf(borderSpec.color);
            if(borderColors == null) {
                borderColors = ColorStateList.valueOf(0);
                borderColors.getClass();
            }
            image.borderColor = borderColors;
            // The paint takes the border color that matches the drawable's current state.
            borderPaint.setColor(borderColors.getColorForState(image.getState(), 0));
            view.setPadding(width, width - AndroidCompat.dpToPx(context, 2.0f), width, AndroidCompat.dpToPx(context, 2.0f) + width);
        }

        setBackgroundAnimated(view, z, image, null);
    }

    public void setBackgroundAnimated(View view, boolean z, Drawable drawable, TransitionSpec transitionSpec) {
        view.getClass();
        // compareAndSet(false, z) succeeds only while drawing is false. With z true it also sets
        // drawing, so after an overlay every later call returns here; with z false, base layers
        // keep passing.
        if(!((AtomicBoolean)this.drawing).compareAndSet(false, z)) {
            return;
        }
        // alpha is a 0 to 1 fraction scaled to 0 to 255 and clamped: 0.5 becomes 127.5 and is cast
        // to 127, and 1.2 clamps to 255.
        drawable.setAlpha((int)MathHelpers.coerceIn(((BackgroundConfig)this.config).alpha * 255.0f / 1.0f, 0.0f, 255.0f));
        drawable.setBounds(0, 0, view.getWidth(), view.getHeight());

        if(transitionSpec != null) {
            long longValue = transitionSpec.durationMs;
            // A fade needs a positive duration and a laid-out view. Otherwise, or with no spec,
            // the drawable is set directly at the end.
            if(longValue > 0 && view.isLaidOut()) {
                cancelAnimation();
                // Only the first transition on this instance animates; later ones set the
                // background at once.
                if(!((AtomicBoolean)this.animationStarted).compareAndSet(false, true)) {
                    view.setBackground(drawable);
                    return;
                }
                // The listener gets the view only through a WeakReference. On this path the method
                // itself never calls setBackground; that is left to the two listener objects.
                WeakReference weakRef = new WeakReference<>(view);
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(longValue);
                animator.setInterpolator(transitionSpec.interpolator);
                animator.addUpdateListener(new AnimatorUpdateLambda(drawable, 7));
                animator.addListener(new AnimatorListenerLambda(weakRef, drawable, false, 6));
                this.animator = animator;
                animator.start();
                return;
            }
        }
        view.setBackground(drawable);
    }

    /**
     * Inline data is decoded and applied synchronously. A remote URL becomes an ImageRequest that
     * is launched on the repository's scope, with the callback holding the view, layer flag, scale
     * mode, radius and border. A null request or any other image type does nothing.
     */
    public void applyResourceOrFetch(Object obj, View view, boolean z, ImageSpec imageSpec, Integer num, BorderSpec borderSpec) {
        obj.getClass();
        view.getClass();
        NotificationDelegate delegate = (NotificationDelegate)imageSpec.source;
        ImageData imageData = (ImageData)delegate.content;
        if (imageData instanceof InlineImage) {
            Bitmap decodeBitmap = IconBitmaps.decodeBitmap(((InlineImage) imageData).data);
            applyBitmap(view, z, decodeBitmap, imageSpec.scaleMode, num, borderSpec);
        } else if (imageData instanceof RemoteImage) {
            ImageRequest request = Icons.toRequest(((RemoteImage) imageData).url);
            if (request != null) {
                StreamRepository repository2 = (StreamRepository) this.scopeHolder;
                BitmapLoadedCallback callback = new BitmapLoadedCallback(this, view, z, imageSpec.scaleMode, num, borderSpec);
                repository2.getClass();
                CoroutineDelays.launch(repository2.scope, null, null, new MultiStateSuspendLambda(repository2, request, obj, callback, null, 27), 3);
            }
        }
    }

    /**
     * With no animator this only clears the field. Listeners are removed after cancel, so they
     * still get the callbacks that cancel sends.
     */
    public void cancelAnimation() {
        Animator animator = (ValueAnimator)this.animator;
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
        }
        this.animator = null;
    }

    /**
     * The three AtomicBoolean flags start false, and stateHolder becomes the EffectFactory that
     * applyShapeOrColor uses.
     */
    public BackgroundStyler(Context context, StreamRepository repository, BackgroundConfig config) {
        repository.getClass();
        config.getClass();
        this.context = context;
        this.scopeHolder = repository;
        this.config = config;
        this.drawing = new AtomicBoolean(false);
        this.applied = new AtomicBoolean(false);
        this.stateHolder = new EffectFactory(1);
        this.animationStarted = new AtomicBoolean(false);
    }

    /**
     * Stores work-scheduling objects in the styling fields and keeps the application context in
     * animationStarted. Instances built this way lack the types that the styling methods cast to.
     */
    public BackgroundStyler(Context context, WorkSettings workSettings, TaskRunner taskRunner, ForegroundHandler foregroundHandler, WorkDatabase workDatabase, WorkItem workItem, ArrayList arrayList) {
        context.getClass();
        foregroundHandler.getClass();
        this.context = workSettings;
        this.scopeHolder = taskRunner;
        this.config = foregroundHandler;
        this.drawing = workDatabase;
        this.applied = workItem;
        this.stateHolder = arrayList;
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.animationStarted = applicationContext;
        this.animator = new WorkDefaults(22);
    }
}
