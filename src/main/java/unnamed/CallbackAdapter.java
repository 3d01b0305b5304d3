/*
 * Adapts one target object and one int value to several callback interfaces, so a single instance
 * can act as listener event, value supplier, view command and result callback. Both fields are
 * fixed at construction. invoke branches on kind, while get, onComplete and onLongClick ignore
 * kind and always use target and value.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;

public final class CallbackAdapter implements com.maticoo.sdk.video.exo.util.q, ValueSupplier, ViewCommand, ListenerEvent, ResultCallback, yads.d03 {
    public final int value;
    public final int kind;
    public final Object target;

    /**
     * The argument order is (target, value, kind). The second constructor below fixes kind at 1
     * and takes the value first.
     */
    public CallbackAdapter(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 2 and 4 call PlayerListener and kinds 3 and 5 call PlayerEventListener. Every
        // other kind, including 0 and 1, goes to yads.rw1.a with target cast to yads.e73.
        switch (this.kind) {
            case 2:
                ((PlayerListener) obj).onTimelineChanged((Timeline) ((PlaybackInfo) this.target).timeline, this.value);
                break;
            case 3: {
                PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
                PlayerEventListener listener = (PlayerEventListener) obj;
                Object timeline = playbackInfo.timeline;
                // Unlike kind 2, this listener receives only the int value.
                listener.onTimelineChanged(this.value);
                break;
            }
            case 4:
                ((PlayerListener) obj).onMediaItemTransition((MediaItem) this.target, this.value);
                break;
            case 5:
                ((PlayerEventListener) obj).onMediaItemTransition((MediaEntry) this.target, this.value);
                break;
            default:
                yads.rw1.a((yads.e73) this.target, this.value, (yads.d24) obj);
                break;
        }
    }

    @Override
    public Object get() {
        return AdResponseAdProcessCallback.f(value, (AdResponse) target);
    }

    @Override
    public void onComplete(Object obj) {
        A.a((com.maticoo.sdk.video.exo.h0) target, value, (A0) obj);
    }

    @Override
    public boolean onLongClick(View view) {
        SideSheetBehavior sideSheetBehaviorW = (SideSheetBehavior) target;
        int i = SideSheetBehavior.x;
        // Returning true tells Android the long click was consumed.
        sideSheetBehaviorW.v(value);
        return true;
    }

    public CallbackAdapter(int i, AdResponse adResponse) {
        this.kind = 1;
        this.value = i;
        this.target = adResponse;
    }
}
