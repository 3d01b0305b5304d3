/*
 * Bridges the platform's floating action mode callbacks to an ActionModeHandler. Creating and
 * preparing the menu both go through the handler's prepareMenu, destroying the mode closes the
 * handler's session, and the content rect comes from the handler's bounds provider.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionModeCallbackAdapter extends ActionMode.Callback2 implements ActionMode.Callback {

    public final ActionModeHandler handler;

    public ActionModeCallbackAdapter(ActionModeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Calling getClass on the handler throws if it is null; the click is then reported as not
        // consumed.
        this.handler.getClass();
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.handler.prepareMenu(menu);
        // An empty menu returns false, and false from onCreateActionMode stops the mode from
        // starting.
        return menu.size() > 0;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        this.handler.session.close();
    }

    @Override
    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        BoundsRect bounds = (BoundsRect) this.handler.boundsProvider.invoke();
        // The float bounds are rounded to the nearest int, e.g. 10.5 becomes 11.
        rect.set(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.handler.prepareMenu(menu);
    }
}
