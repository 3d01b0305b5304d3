package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TrackerBase implements ActivityListener {

    public static final String TAG = StringFog.decrypt("", "");
    public final NoOpTrackingListener noOpListener;
    public ActivityListener next;

    public TrackerBase() {
        super();

        noOpListener = new NoOpTrackingListener();
    }

    public abstract String encodeId(Object instance);

    @Override
    public final void onFocus(final JSONObject context, final View parent, final Object instance) {
        final JSONObject params = addCommonFields(context, instance);
        logEvent(StringFog.decrypt("", ""), params);

        final ActivityListener delegate = (null != next) ? next : noOpListener;
        delegate.onFocus(params, parent, instance);
    }

    @Override
    public final void onStart(final JSONObject context, final View view, final Object instance) {
        final JSONObject params = addCommonFields(context, instance);
        logEvent(StringFog.decrypt("", ""), params);

        final ActivityListener delegate = (null != next) ? next : noOpListener;
        delegate.onStart(params, view, instance);
    }

    @Override
    public final void onLoad(final JSONObject context,
                       final View parent,
                       final CommandHandler destinationHandler,
                       final Object instance) {
        final JSONObject params = addCommonFields(context, instance);
        logEvent(StringFog.decrypt("", ""), params);

        final ActivityListener delegate = (null != next) ? next : noOpListener;
        delegate.onLoad(params, parent, destinationHandler, instance);
    }

    @Override
    public final void onCustom(final JSONObject params,
                         final View view,
                         final CommandHandler originHandler,
                         final Object instance) {
        final JSONObject context = addCommonFields(params, instance);
        logEvent(StringFog.decrypt("", ""), context);

        final ActivityListener delegate = (null != next) ? next : noOpListener;
        delegate.onCustom(context, view, originHandler, instance);
    }

    @Override
    public final void onRender(final JSONObject params,
                         final View view,
                         final LayoutListener listener,
                         final Object instance) {
        final JSONObject context = addCommonFields(params, instance);
        logEvent(StringFog.decrypt("", ""), context);

        final ActivityListener delegate = (null != next) ? next : noOpListener;
        delegate.onRender(context, view, listener, instance);
    }

    @Override
    public final void onImpression(final JSONObject context, final View parent, final Object instance) {
        final JSONObject params = addCommonFields(context, instance);
        logEvent(StringFog.decrypt("", ""), params);

        final ActivityListener delegate = (null != next) ? next : noOpListener;
        delegate.onImpression(params, parent, instance);
    }

    @Override
    public void onClick(final JSONObject params, final View view, final Object instance) {
        final JSONObject context = addCommonFields(params, instance);
        logEvent(StringFog.decrypt("", ""), context);

        final ActivityListener delegate = (null != next) ? next : noOpListener;
        delegate.onClick(context, view, instance);
    }

    @Override
    public void onPress(final JSONObject context, final View parent, final Object instance) {
        final JSONObject params = addCommonFields(context, instance);
        logEvent(StringFog.decrypt("", ""), params);

        final ActivityListener delegate = (null != next) ? next : noOpListener;
        delegate.onPress(params, parent, instance);
    }

    public final void logEvent(String subject, JSONObject data) {
        Logger3.i(
                TAG,
                TAG,
                MessageJoiner.join("", "", new StringBuilder().append(getClass().getName()), subject),
                data,
                false
        );
    }

    public final JSONObject addCommonFields(final JSONObject instance, final Object reference) {
        try {
            if (!instance.has(JsonKeys.ID)) {
                instance.put(JsonKeys.ID, encodeId(reference));
            }
            if (!instance.has(JsonKeys.TIMESTAMP)) {
                String timeTag = TimeSource.TAG;
                instance.put(JsonKeys.TIMESTAMP, Calendar.getInstance().getTimeInMillis());
            }
        } catch (final JSONException e) {
            Logger3.e(
                    TAG,
                    TAG,
                    StringFog.decrypt("", ""),
                    e,
                    null,
                    false
            );
        }
        return instance;
    }
}
