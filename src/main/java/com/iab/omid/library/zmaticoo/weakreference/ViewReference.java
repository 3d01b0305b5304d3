/*
 * Holds a View weakly, so it does not keep the view from being garbage collected.
 */
package com.iab.omid.library.zmaticoo.weakreference;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
