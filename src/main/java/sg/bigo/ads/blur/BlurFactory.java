/*
 * Always returns a new RenderScript-backed blur engine for the given context.
 */
package sg.bigo.ads.blur;

import android.content.Context;

public abstract class BlurFactory {
    public static BlurEngine create(Context context) {
        return new RenderScriptBlur(context);
    }
}
