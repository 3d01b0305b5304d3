/*
 * One item-click listener shared by three kinds of owner, chosen by type: a popup menu window (0),
 * an autocomplete field (1) and, for any other type, a SearchView. The target is cast to the
 * owner's class on each click, so the type and the target must match.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    public final int type;

    public final Object target;

    public ItemClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                PopupMenuWindow popupMenuWindow = (PopupMenuWindow) obj;
                AdapterView listView = popupMenuWindow.listView;
                // The list selection moves to the clicked row. When the list has a listener, the
                // click is replayed through performItemClick with the adapter's id, and the popup
                // closes either way.
                listView.setSelection(position);
                if (listView.getOnItemClickListener() != null) {
                    listView.performItemClick(view, position, popupMenuWindow.adapter.getItemId(position));
                }
                popupMenuWindow.dismiss();
                return;
            case 1:
                AutoCompleteField autoCompleteField = (AutoCompleteField) obj;
                DropdownPopup dropdownPopup = autoCompleteField.popup;
                // A negative position means the click did not come from a list row, so the popup's
                // current selection is used as the item.
                Object item = position < 0 ? dropdownPopup.getSelectedItem() : autoCompleteField.getAdapter().getItem(position);
                boolean validSelection = false;
                autoCompleteField.setText(AutoCompleteField.convertSelectionToString(autoCompleteField, item), false);
                AdapterView.OnItemClickListener onItemClickListener = autoCompleteField.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // The caller's view, position and id are forwarded only when the view is
                    // non-null and the position is not negative. For example, position -1 makes
                    // the popup's selected view, position and id replace them.
                    if (view != null && position >= 0) {
                        validSelection = true;
                    }
                    // fall back to the popup's current selection
                    if (!validSelection) {
                        view = dropdownPopup.getSelectedView();
                        position = dropdownPopup.getSelectedItemPosition();
                        id = dropdownPopup.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(dropdownPopup.getListView(), view, position, id);
                }
                // The dropdown is dismissed whether or not a listener is set.
                dropdownPopup.dismiss();
                return;
            default:
                ((SearchView) obj).n(position);
                return;
        }
    }
}
