package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ViewOverlayManager {

    public static final String TAG = StringFog.decrypt("", "");
    public static ViewOverlayManager sInstance = null;

    public final WeakHashMap<OverlayView, Object> overlayViews = new WeakHashMap<OverlayView, Object>();
    public ViewOverlayObserver observer;
    public ConfigData state = new ConfigData(-1, -1, -1L, -1L);

    public static synchronized ViewOverlayManager getInstance() {
        if (sInstance == null) {
            ViewOverlayManager.sInstance = new ViewOverlayManager();
        }
        return sInstance;
    }

    public synchronized void registerObserver() {
        if(observer == null) {
            observer = new ViewOverlayObserver(this);
            CallbackRegistry.getInstance().addListener(observer);
        }
    }

    public synchronized void clearOverlays() {
        if(observer != null) {
            for(OverlayView overlay : overlayViews.keySet()) {
                final ViewParent parent = overlay.getParent();
                if(parent instanceof ViewGroup) { ((ViewGroup)parent).removeView(overlay); }
            }
            overlayViews.clear();
            CallbackRegistry.getInstance().removeListener(observer);
            observer = null;
        }
    }

    public synchronized ConfigData getState() {
        return state;
    }

    public static void tryAddOverlay(final ViewOverlayManager manager, final ViewGroup decorView, final OverlayCallback callback) {
        if(null != decorView) {
            try {
                if(decorView.getChildCount() != 0) {
                    // stop when every child is a TextView
                    for(int i = 0; ; i++) {
                        if(i >= decorView.getChildCount()) { return; }
                        if(!(decorView.getChildAt(i) instanceof TextView)) { break; }
                    }
                }
            } catch (Throwable throwable) {
                Logger3.e(
                        TAG,
                        TAG,
                        StringFog.decrypt("", ""),
                        throwable,
                        null,
                        false
                );
            }

            final JsonConfig config = (SdkConfig) ConfigProvider.getInstance();
            final JSONObject configData;
            synchronized (config) {
                configData = config.json;
            }
            final boolean checkWindowType =
                    configData.optBoolean(StringFog.decrypt("", ""), false);
            if(checkWindowType) {
                final ViewGroup.LayoutParams params = decorView.getLayoutParams();
                if(params instanceof WindowManager.LayoutParams) {
                    final int type = ((WindowManager.LayoutParams)params).type;
                    final int flags = ((WindowManager.LayoutParams)params).flags;
                    if((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0 ||
                            type == WindowManager.LayoutParams.TYPE_TOAST ||
                            type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT ||
                            type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) { return; }
                }
            }

            final Activity parent = ViewTreeUtils.findActivity(decorView);
            if(MainThreadDispatcher.get().isReady(parent)) {
                final View overlay = decorView.findViewById(160766228);
                if(null == overlay) { manager.addOverlay(decorView, callback); }
            } else if(MainThreadDispatcher.get().isAlive(parent)) {
                final OverlayHolder holder = new OverlayHolder(manager);
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new PendingOverlayTask(manager, decorView, holder, callback));
            }
        }
    }

    public static void dispatchTouch(final ViewOverlayManager manager, final MotionEvent motionEvent) {
        try {
            final MotionEvent event = MotionEvent.obtain(motionEvent);
            ThreadRunner.execute(new MotionEventTask(manager, event));
        } catch (Throwable throwable) {
            ErrorLogger3.e(
                    TAG,
                    StringFog.decrypt("", ""),
                    throwable,
                    false
            );
        }
    }

    public void addOverlay(final ViewGroup decorView, final OverlayCallback callback) {
        final Context context = decorView.getContext();

        final OverlayView overlay = new OverlayView(this, context);
        overlay.setAlpha(0.0f);
        synchronized (this) { overlayViews.put(overlay, new Object()); }
        overlay.setId(160766228);

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new AttachRunnable(decorView, overlay, callback));
    }
}
