/*
 * Painter that loads an image for a request and draws the inner painter the load produces, tied to
 * a lifecycle owner. Load state, drawable, alpha, colour filter and the inner painter are held in
 * values that are read and set through StateValue. The constructor launches one LoadTask on the
 * caller's coroutine. onStart launches a second kind on a scope using the main immediate
 * dispatcher, but only while no load job is held. onDispose cancels and clears that job along with
 * the drawable and painter, so a later onStart starts over. Lifecycle calls are forwarded to the
 * inner painter whenever it is a LifecyclePainter.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class ImageLoadPainter extends PaymentInfo implements LifecyclePainter {
    public final ImageLoader parentScope;
    public final ImageRequest request;
    public final LifecycleOwner lifecycleOwner;
    public final LazyValue state;
    public final LazyValue drawable;
    public final LazyValue alpha;
    public final LazyValue colorFilter;
    public final LazyValue painter;
    public final CoroutineScope2 scope;
    /**
     * Null before onStart and again after onDispose. The null check stops repeated onStart calls
     * from launching duplicate loads.
     */
    public Job loadJob;

    public ImageLoadPainter(ImageLoader imageLoader, ImageRequest imageRequest, CoroutineScope coroutine, LifecycleOwner lifecycleOwner) {
        this.parentScope = imageLoader;
        this.request = imageRequest;
        this.lifecycleOwner = lifecycleOwner;

        this.state = androidx.compose.runtime.d.j(LoadState.CLEARED);
        this.drawable = androidx.compose.runtime.d.j(null);
        this.alpha = androidx.compose.runtime.d.j(1.0f);
        this.colorFilter = androidx.compose.runtime.d.j(null);
        this.painter = androidx.compose.runtime.d.j(null);

        SharedFlowSource scopeA = JobFactory.jobOf(coroutine.getCoroutineContext());
        // The derived scope adds a JobCanceller built from the caller's job and then switches to
        // the main immediate dispatcher. LoadTask mode 1 runs in this scope.
        CoroutineScope2 scopeB = Closeables.plus(coroutine, new JobCanceller(scopeA));
        Dispatcher defaultDispatcher = DefaultDispatchers.defaultDispatcher;
        CoroutineScope2 scopeC = Closeables.plus(scopeB, DispatcherSource.main.immediate);
        this.scope = scopeC;
        Launcher.launch(coroutine, null, null, new LoadTask(this, null, 0), 3);
    }

    @Override
    public final void onStart() {
        LifecyclePainter lifecyclePainter;
        PaymentInfo painter = getPainter();
        if (painter instanceof LifecyclePainter) {
            lifecyclePainter = (LifecyclePainter) painter;
        } else {
            lifecyclePainter = null;
        }
        if (lifecyclePainter != null) {
            lifecyclePainter.onStart();
        }
        if (loadJob == null) {
            LoadTask task = new LoadTask(this, null, 1);
            this.loadJob = Launcher.launch(this.scope, null, null, task, 3);
        }
        // Returns once the lifecycle has reached STARTED or a later state. Below that state, an
        // Animatable drawable is stopped.
        if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(LifecycleState.STARTED) >= 0) return;
        Drawable drawable = (Drawable) ((StateValue) this.drawable).getValue();
        if (drawable != null && drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    @Override
    public final void onStop() {
        LifecyclePainter lifecyclePainter;
        PaymentInfo painter = getPainter();
        if (painter instanceof LifecyclePainter) {
            lifecyclePainter = (LifecyclePainter) painter;
        } else {
            lifecyclePainter = null;
        }
        if (lifecyclePainter != null) {
            lifecyclePainter.onStop();
        }
    }

    @Override
    public final void onDispose() {
        LifecyclePainter lifecyclePainter;
        PaymentInfo painter = getPainter();
        if (painter instanceof LifecyclePainter) {
            lifecyclePainter = (LifecyclePainter) painter;
        } else {
            lifecyclePainter = null;
        }
        if (lifecyclePainter != null) {
            lifecyclePainter.onDispose();
        }

        Cancellable jobX = this.loadJob;
        if (jobX != null) {
            jobX.cancel(null);
        }

        // Clearing the reference lets the next onStart launch a new load.
        this.loadJob = null;

        ((StateValue) this.drawable).setValue(null);
        ((StateValue) this.painter).setValue(null);
    }

    @Override
    public final boolean setAlpha(float value) {
        this.alpha.setValue(value);
        return true;
    }

    @Override
    public final boolean setColorFilter(ColorFilterSpec te) {
        ((StateValue) this.colorFilter).setValue(te);
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        PaymentInfo painter = getPainter();
        if (painter != null) {
            return painter.getIntrinsicSize();
        }
        // With no inner painter, this fixed packed constant is returned instead of delegating.
        return 9205357640488583168L;
    }

    @Override
    public final void draw(DrawScope2 drawScope) {
        // Throws NullPointerException for a null drawScope before any painter lookup.
        drawScope.getClass();

        PaymentInfo painter = getPainter();
        if (painter != null) {
            // Nothing is drawn until a load has set a painter. Alpha and colour filter are read at
            // draw time, so setAlpha and setColorFilter take effect on the next draw.
            painter.drawWith(drawScope, drawScope.getSize(), ((Number) ((StateValue) this.alpha).getValue()).floatValue(), (ColorFilterSpec) ((StateValue) this.colorFilter).getValue());
        }
    }

    public final PaymentInfo getPainter() {
        return (PaymentInfo) ((StateValue) this.painter).getValue();
    }
}
