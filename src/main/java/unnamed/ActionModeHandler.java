/*
 * Fills an Android menu for a text toolbar from a menu model that is fetched each time the menu is
 * built. populateMenu pulls the current MenuModel from itemsProvider, clears the menu and walks
 * the entries in order. Text entries become menu items with click listeners, process-text entries
 * become platform process-text items, and separators start a new group. Each click listener is
 * given its entry and this handler, and the anchor view supplies the Context that process-text
 * items need.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.Collection;
import java.util.List;

public final class ActionModeHandler {
    public final ValueProvider itemsProvider;
    public final ValueProvider visibilityProvider;
    public final View anchorView;
    public final TextToolbarOwner owner;

    public ActionModeHandler(TextToolbarOwner owner, ValueProvider itemsProvider, ValueProvider visibilityProvider, View view) {
        this.owner = owner;
        this.itemsProvider = itemsProvider;
        this.visibilityProvider = visibilityProvider;
        this.anchorView = view;
    }

    /**
     * Returns false and leaves the menu untouched when the provider yields no model; otherwise
     * rebuilds it and returns true. order serves as both the fallback id and the sort order, and
     * it advances only when an item is actually added. For example, entries [copy action, custom
     * text, separator, custom text] give (group 1, copy id, order 1), (group 1, id 2, order 2),
     * and then (group 2, id 3, order 3).
     */
    public final boolean populateMenu(Menu menu) {
        MenuModel container = (MenuModel) this.itemsProvider.invoke();
        if (container == null) {
            return false;
        }
        // Clearing first makes repeated calls replace the items instead of appending duplicates.
        menu.clear();
        List entries = container.items;
        int size = ((Collection) entries).size();
        int order = 1;
        int groupId = 1;
        for (int i = 0; i < size; i++) {
            MenuComponent entry = (MenuComponent) entries.get(i);
            if (entry instanceof MenuTextItem) {
                Object platformMenuId = entry.key;
                // Known actions use the platform ids, all others use their position.
                int itemId = order;
                if (Objects2.areEqual(platformMenuId, AtomicUpdaterBase.CUT)) {
                    itemId = android.R.id.cut;
                } else if (Objects2.areEqual(platformMenuId, AtomicUpdaterBase.COPY)) {
                    itemId = android.R.id.copy;
                } else if (Objects2.areEqual(platformMenuId, AtomicUpdaterBase.PASTE)) {
                    itemId = android.R.id.paste;
                } else if (Objects2.areEqual(platformMenuId, AtomicUpdaterBase.SELECT_ALL)) {
                    itemId = android.R.id.selectAll;
                } else if (Objects2.areEqual(platformMenuId, AtomicUpdaterBase.AUTOFILL)) {
                    itemId = android.R.id.autofill;
                }
                MenuTextItem topLevelEntry = (MenuTextItem) entry;
                MenuItem menuItem = menu.add(groupId, itemId, order, topLevelEntry.label);
                menuItem.setShowAsAction(2);
                menuItem.setOnMenuItemClickListener(new MenuActionClickListener(0, topLevelEntry, this));
                order++;
            } else if (entry instanceof ProcessTextMenuItem) {
                // Below API 28 these entries are skipped and use up no order value.
                if (Build.VERSION.SDK_INT >= 28) {
                    Context context = anchorView.getContext();
                    ProcessTextMenuItem processEntry = (ProcessTextMenuItem) entry;
                    ProcessUtils.addProcessTextItem(menu, order, context, processEntry.label, processEntry.activityInfo, processEntry.intent);
                    order++;
                }
            } else if (entry instanceof MenuSeparator) {
                // A separator adds no item; it only moves later items into the next group.
                groupId++;
            }
        }

        return true;
    }
}
