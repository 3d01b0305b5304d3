/*
 * Flow collector that updates a PaymentWaysView in one of two ways chosen by type. Type 0 receives
 * a new item list for the adapter; any other value receives a position to bring into view.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaysView;

import java.util.List;

public final class PaymentWaysCollector implements FlowCollector {
    public final int type;
    public final PaymentWaysView view;

    public PaymentWaysCollector(PaymentWaysView paymentWaysView, int type) {
        this.type = type;
        this.view = paymentWaysView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        PaymentWaysView paymentWaysView = this.view;
        switch (type) {
            case 0:
                List list = (List) obj;
                PaymentWaysAdapter adapter = paymentWaysView.m;
                adapter.getClass();
                list.getClass();
                // The diff is computed against the adapter's old items before they are replaced,
                // so the dispatched updates describe the change from old to new. Replacing the
                // items first would diff the new list against itself.
                DiffCalculator.calculateDiff(new PaymentWaysDiffCallback(adapter.items, list)).dispatchUpdatesTo(new ViewConfigHolder(adapter));
                adapter.items = list;
                return unit;
            default:
                int intValue = ((Number) obj).intValue();
                int unusedConstant = PaymentWaysView.n;
                RecyclerView.LayoutManager layoutManager = paymentWaysView.getLayoutManager();
                layoutManager.getClass();
                // The cast requires the view to use a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // The scroll task is posted only when the target lies outside the fully visible
                // range. For example, with visible items 2 to 5, target 7 posts a task and target
                // 4 does nothing.
                if (findLastCompletelyVisibleItemPosition < intValue || findFirstCompletelyVisibleItemPosition > intValue) {
                    new Handler(Looper.getMainLooper()).post(new IndexedViewTask(paymentWaysView, intValue, 11));
                }
                return unit;
        }
    }
}
