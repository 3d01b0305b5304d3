/*
 * Decides whether an input event source counts as coming only from a pointer, judging by its item
 * types and its event's source flags.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputSourceUtils {

    public static final InputSourceFilter defaultFilter = Sources.POINTER;

    public static final boolean isPointerSourceOnly(InputEventSource inputEventSource) {
        List list = inputEventSource.items;
        int size = list.size();
        int index = 0;
        // Items of type 2 are skipped. The first item of any other type decides the result from
        // the event's source flags. An empty list, or one holding only type-2 items, yields true.
        while (index < size) {
            if (((InputItem) list.get(index)).type == 2) {
                index++;
            } else {
                InputEvent event = inputEventSource.getEvent();
                // A null event fails both source checks, so an item that is not type 2 combined
                // with no event gives false.
                if (event == null || !event.isFromSource(8194)) {
                    InputEvent event2 = inputEventSource.getEvent();
                    if (event2 == null || !event2.isFromSource(1048584)) {
                        return false;
                    }
                }
                break;
            }
        }
        return true;
    }
}
