/*
 * Collects intents for a stack of activities and launches them together. addParentActivities walks
 * a component's chain of parent activities and inserts each ancestor into the shared intents list.
 * startActivities then launches the whole list in one call, so parents must be added before
 * launching.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityStackBuilder implements Iterable {
    public final ArrayList intents = new ArrayList();
    public final Context context;

    public ActivityStackBuilder(final Context mSourceContext) {
        this.context = mSourceContext;
    }

    public final void addParentActivities(final ComponentName componentName) {
        final Context context = this.context;
        final ArrayList<Intent> intents = this.intents;
        final int size = intents.size();
        try {
            // Each parent is inserted at the same index, the list size on entry, so a higher
            // ancestor lands before a lower one. For example, with [X] and the chain C→B→A, adding
            // B gives [X,B] and adding A gives [X,A,B]. The loop stops when no parent intent is
            // returned.
            for (Intent parentIntent = ParentActivities.getParentActivityIntent(context, componentName); parentIntent != null;
                    parentIntent = ParentActivities.getParentActivityIntent(context, parentIntent.getComponent())) {
                intents.add(size, parentIntent);
            }
        } catch (final PackageManager.NameNotFoundException ex) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            ExceptionReporter.report(ex);
            throw new IllegalArgumentException(ex);
        }
    }

    public final void startActivities() {
        final ArrayList<Intent> intents = this.intents;
        if (!intents.isEmpty()) {
            final Intent[] array = intents.toArray(new Intent[0]);
            // Only a copy of the first intent gets the extra flags, so the intent stored in the
            // list stays unchanged.
            array[0] = new Intent(array[0]).addFlags(268484608);
            this.context.startActivities(array, null);
            return;
        }
        StateFailures.raise("No intents added to TaskStackBuilder; cannot startActivities");
    }

    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }
}
