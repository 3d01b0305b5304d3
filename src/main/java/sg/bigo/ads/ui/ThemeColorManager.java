/*
 * Spreads a brightness from a level to weakly held text views and callbacks. applyLevel turns each
 * registered view dark or white and passes the brightness to each callback. Views or callbacks
 * added later get the current brightness at once. The WeakHashMaps act as sets whose entries
 * vanish once their keys are collected.
 */
package sg.bigo.ads.ui;

import android.webkit.ValueCallback;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import sg.bigo.ads.theme.TextColorListener;
import sg.bigo.ads.theme.TextColors;

public final class ThemeColorManager {
    public final WeakHashMap<TextView, ThemeColorManager> textViews = new WeakHashMap<TextView, ThemeColorManager>();
    public final WeakHashMap<ValueCallback<Double>, ThemeColorManager> callbacks = new WeakHashMap<ValueCallback<Double>, ThemeColorManager>();
    public double brightness = Double.NaN;
    /**
     * The last colour chosen. applyLevel updates it only when at least one text view is
     * registered.
     */
    public int textColor = 0xff202124;

    public final int applyLevel(int level) {
        int brightnessLevel = TextColors.toLevel(level);
        this.brightness = TextColors.toBrightness(brightnessLevel);
        for (Map.Entry<TextView, ThemeColorManager> entry : this.textViews.entrySet()) {
            TextView textView = entry.getKey();
            if (textView == null) continue;
            ThemeColorManager.applyTextColor(textView, this.brightness);
            this.textColor = this.brightness <= 3.0 ? 0xff202124 : -1;
        }
        for (Map.Entry<ValueCallback<Double>, ThemeColorManager> entry : this.callbacks.entrySet()) {
            ValueCallback<Double> valueCallback = entry.getKey();
            if (valueCallback == null) continue;
            valueCallback.onReceiveValue(this.brightness);
        }
        // Returns the level from TextColors.toLevel, not the brightness.
        return brightnessLevel;
    }

    public final void addTextView(TextView textView) {
        if (textView == null) {
            return;
        }
        this.textViews.put(textView, this);
        if (!Double.isNaN(this.brightness)) {
            ThemeColorManager.applyTextColor(textView, this.brightness);
        }
    }

    /**
     * Unlike addTextView, this does not register the view here, so TextColors.apply and
     * TextColorUpdater handle its colour.
     */
    public static void bindTextView(TextView textView, int level, TextColorListener listener) {
        if (textView == null) {
            return;
        }
        TextColors.apply(textView, level, new TextColorUpdater(textView, listener));
    }

    public static void applyTextColor(TextView textView, double brightness) {
        if (textView == null) {
            return;
        }
        // -1 is opaque white. Brightness 3.0 gives dark text and 3.5 gives white.
        textView.setTextColor(brightness <= 3.0 ? 0xff202124 : -1);
    }

    public final void addCallback(final ValueCallback<Double> callback) {
        if (callback == null) {
            return;
        }
        this.callbacks.put(callback, this);
        // NaN means no level has been applied yet, so a new callback waits until applyLevel runs.
        if (!Double.isNaN(this.brightness)) {
            callback.onReceiveValue(brightness);
        }
    }

}
