/*
 * Touch listener that forwards touches outside a dialog's content area to the dialog as outside
 * touches. The content rectangle is rebuilt on each touch from the decor offset captured at
 * construction plus the content view's current bounds. A touch inside it is left unhandled.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(final Dialog dialog, final Rect decorRect) {
        super();
        this.dialog = dialog;
        this.left   = decorRect.left;
        this.top    = decorRect.top;
        // The window touch slop scaled for this display, used below to push a synthetic touch
        // clearly past the window edge.
        this.touchSlop = ViewConfiguration.get( dialog.getContext() ).getScaledWindowTouchSlop();
    }

    // View.OnTouchListener
    @Override
    public	boolean	onTouch( final View v, final MotionEvent event )
    {
        final	View	decor =
        v.findViewById( android.R.id.content );
        
        final	float	x = event.getX();
        final	float	y = event.getY();
        
        // Rectangle in the listener view's coordinates. For example, offset left 10, content left
        // 20 and width 100 cover x from 30 to 130.
        final int decorLeft = left + decor.getLeft();
        final RectF rect = new RectF
        (
                decorLeft,
                top + decor.getTop(),
                decorLeft + decor.getWidth(),
                top + decor.getTop() + decor.getHeight()
        );
        final	MotionEvent	decorEvent;
        
        if ( !rect.contains( x, y ) )
        {
            // A copy is changed and sent, so the original event is left untouched for the rest of
            // dispatch.
            decorEvent = MotionEvent.obtain( event );
            
            if ( event.getAction() == MotionEvent.ACTION_UP )
            {
                decorEvent.setAction( MotionEvent.ACTION_OUTSIDE );
            }
            // Below Android P, the copy becomes a DOWN placed one pixel beyond the slop from the
            // origin, so its coordinates fall outside the window by more than the slop. This
            // overrides the OUTSIDE action set just above.
            if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.P )
            {
                decorEvent.setAction( MotionEvent.ACTION_DOWN );
                decorEvent.setLocation( -touchSlop - 1, -touchSlop - 1 );
            }
            v.performClick();
            
            return	dialog.onTouchEvent( decorEvent );
        }
        // Touches inside the content return false, so the view's normal handling proceeds.
        return	false;
    }
}
