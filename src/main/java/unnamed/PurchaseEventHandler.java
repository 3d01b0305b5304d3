/*
 * Turns a UI callback value into a CoinsViewModel event, with kind choosing the path. Kind 0 takes
 * an Integer product id, reports coins_buy_click to AppMetrica and then sends PageSelectedEvent.
 * Any other kind takes a Boolean and sends ToggleEvent. Both paths return Unit.INSTANCE.
 */
package unnamed;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.Map;

public final class PurchaseEventHandler implements UnaryCallback {
    public final int kind;
    public final CoinsViewModel viewModel;

    public PurchaseEventHandler(CoinsViewModel coinsViewModel, int i) {
        this.kind = i;
        this.viewModel = coinsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoinsViewModel coinsViewModel = this.viewModel;
        switch (i) {
            case 0: {
                KeyValuePair[] pairs = new KeyValuePair[1];
                Integer productId = (Integer) obj;
                // Unboxing throws a NullPointerException if obj is null, so a null id never
                // reaches the report.
                int iIntValue = productId;
                pairs[0] = new KeyValuePair("product_id", productId);
                ArrayList list = new ArrayList<>();
                KeyValuePair pair = pairs[0];
                String key = (String) pair.key;
                Object value = pair.value;
                KeyValuePair presentPair;
                // Only parameters with a value are reported
                if (value != null) {
                    presentPair = new KeyValuePair(key, value);
                } else {
                    presentPair = null;
                }
                if (presentPair != null) {
                    list.add(presentPair);
                }
                // An empty parameter map is reported as the bare event name. Otherwise the map is
                // attached to the event.
                Map map = MapUtils.toMap(list);
                if (map.isEmpty()) {
                    AppMetrica.reportEvent("coins_buy_click");
                } else {
                    AppMetrica.reportEvent("coins_buy_click", map);
                }
                // The page event is sent only after the AppMetrica call returns.
                coinsViewModel.handleEvent(new PageSelectedEvent(iIntValue));
                return unit;
            }
            default:
                // A null obj or one that is not a Boolean fails here with a cast or unboxing
                // exception.
                coinsViewModel.handleEvent(new ToggleEvent(((Boolean) obj).booleanValue()));
                return unit;
        }
    }
}
