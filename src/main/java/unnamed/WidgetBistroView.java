/*
 * Constraint-layout widget that inflates its own layout, checks that four child views exist, and
 * wires a click handler. setSelection updates the checkbox and the background, and plays an effect
 * on selection.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvator.paylib.paylibnative.ui.common.view.WidgetCheckBoxView;

import ru.rustore.sdk.billingclient.R$drawable;
import ru.rustore.sdk.billingclient.R$id;
import ru.rustore.sdk.billingclient.R$layout;

public final class WidgetBistroView extends ConstraintLayout implements SelectableWidget
{
    public final CheckboxBinding binding;
    public BistroWidgetModel presenter;

    public WidgetBistroView(final Context context) {
        super(context, null, 0, 0);
        LayoutInflater.from(context).inflate(R$layout.paylib_native_view_widget_bistro, this);
        // id always holds the view currently being checked, so the failure message names the first
        // missing one. If tv_info is absent, the message gives tv_info's resource name.
        int id = R$id.iv_icon;
        if (((ImageView)ViewLookup.findById(id, this)) != null) {
            id = R$id.tv_info;
            if (((TextView)ViewLookup.findById(id, this)) != null) {
                id = R$id.tv_title;
                if (((TextView)ViewLookup.findById(id, this)) != null) {
                    id = R$id.widget_checkbox;
                    final WidgetCheckBoxView widgetCheckBoxView = (WidgetCheckBoxView)ViewLookup.findById(id, this);
                    if (widgetCheckBoxView != null) {
                        // The binding keeps the checkbox as its child, which setSelection later
                        // reads.
                        this.binding = new CheckboxBinding(this, widgetCheckBoxView, 0);
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        this.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                        ViewListeners.setOnClick(this, new WidgetClickHandler(this, 7));
                        return;
                    }
                }
            }
        }
        // Reached only when any required view is missing, so the constructor never completes
        // without a binding.
        Failures.raise("Missing required view with ID: ".concat(this.getResources().getResourceName(id)));
        throw null;
    }

    @Override
    public void setSelection(final boolean selected) {
        final CheckboxBinding binding = this.binding;
        ((WidgetCheckBoxView)binding.child).setSelected(selected);
        int backgroundResource;
        if (selected) {
            backgroundResource = R$drawable.paylib_native_bg_widget_selected;
        }
        else {
            backgroundResource = R$drawable.paylib_native_bg_widget_unselected;
        }
        this.setBackgroundResource(backgroundResource);
        if (selected) {
            ViewEffects.playSelection((WidgetCheckBoxView)binding.child);
        }
    }
}
