/*
 * Factory that hides the concrete j behind the i type, wiring in the context and listener.
 */
package com.my.target;

import android.content.Context;

public abstract class da
{
    public static i a(Context context, i.a listener)
    {
        return new j(context, listener);
    }
}
