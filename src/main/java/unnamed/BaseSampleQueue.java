/*
 * Holds one untyped object field whose meaning depends on the constructor and the subclass, and
 * each concrete method casts it to the one type that method needs. As a list, it gathers path
 * entries from a recursive search over SourceGroup children. As an ArrayDeque, it is a pool of up
 * to 20 recycled items. As an ads host, it logs ad form events and drops loaded or failed forms
 * from pendingForms. Other methods forward to a callback or wrap the field in a session. A method
 * whose cast does not match what object holds throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import io.bidmachine.AdProcessCallback;

import java.util.ArrayDeque;
import java.util.ArrayList;

public abstract class BaseSampleQueue implements SessionProvider, AdFormListener, PresentationCallback {
    public Object object;

    /**
     * The int picks the initial object: 1 gives an ArrayList for collectPath, 5 a bare Object, and
     * 8 the result of d.j(Boolean.FALSE). Every other value gives an ArrayDeque with initial
     * capacity 20 for recycle.
     */
    public BaseSampleQueue(int i) {
        switch (i) {
            case 1:
                this.object = new ArrayList();
                return;
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            default:
                char[] table = CharTable.chars;
                this.object = new ArrayDeque(20);
                return;
            case 5:
                this.object = new Object();
                return;
            case 8:
                this.object = androidx.compose.runtime.d.j(Boolean.FALSE);
                return;
        }
    }

    /**
     * Shown, expired and fail-to-show events only log, while loaded and fail-to-load events also
     * remove the form from pendingForms. The boolean passed to the logger is true for the failure
     * and expiry events.
     */
    public void onAdFormShown(AdForm form) {
        AdLogger.log(((AdsElementHost) this.object).tag, false, "AdsElement (" + form + ") - onAdFormShown");
    }

    public void onAdFormFailToShow(AdForm form, AdError error) {
        AdLogger.log(((AdsElementHost) this.object).tag, true, "AdsElement (" + form + ") - onAdFormFailToShow - " + error);
    }

    // Searches the group tree for the target and records the path to it, innermost first.
    public boolean collectPath(int i, SourceGroup group, Object target) {
        ArrayList children = group.children;
        // A group with no children list counts as a hit at once and records i, so the search stops
        // at the first such group even when target lies elsewhere.
        if (children == null) {
            addRecord(i, group, null);
            return true;
        }
        int size = children.size();
        for (int index = 0; index < size; index++) {
            Object child = children.get(index);
            if (child instanceof SourceNode) {
                if (child == target) {
                    addRecord(0, group, child);
                    return true;
                }
            } else {
                if (!(child instanceof SourceGroup)) {
                    ErrorReporter.fail(child, "Unexpected child source info ");
                    return false;
                }
                // After a hit below, this group's entry is added after the deeper ones. For a
                // target two groups down, the list gains two entries with index 0, inner group
                // first, then outer.
                if (collectPath(i, (SourceGroup) child, target)) {
                    addRecord(0, group, child);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only i reaches the new SourcePathEntry; group and obj are not stored.
     */
    public void addRecord(int i, SourceGroup group, Object obj) {
        ((ArrayList) this.object).add(new SourcePathEntry(i, null, null));
    }

    public void onAdFormLoaded(AdForm form) {
        AdsElementHost host = (AdsElementHost) this.object;
        AdLogger.log(host.tag, false, "AdsElement (" + form + ") - onAdFormLoaded");
        host.pendingForms.remove(form);
    }

    public void onAdFormExpired(AdForm form, AdError error) {
        AdLogger.log(((AdsElementHost) this.object).tag, true, "AdsElement (" + form + ") - onAdFormExpired - " + error);
    }

    public void onAdFormFailToLoad(AdForm form, AdError error) {
        AdsElementHost host = (AdsElementHost) this.object;
        AdLogger.log(host.tag, true, "AdsElement (" + form + ") - onAdFormFailToLoad - " + error);
        host.pendingForms.remove(form);
    }

    @Override
    public void onDismissed(Bundle bundle) {
        ((ads_mobile_sdk.o01) this.object).onDismissed(bundle);
    }

    @Override
    public void onError(Bundle bundle) {
        ((ads_mobile_sdk.o01) this.object).onError(bundle);
    }

    @Override
    public void onShown(Bundle bundle) {
        ((ads_mobile_sdk.o01) this.object).onShown(bundle);
    }

    // Keeps at most 20 pooled items.
    public void recycle(PooledItem item) {
        // When the pool already holds 20 items, the offered item is not kept anywhere.
        ArrayDeque pool = (ArrayDeque) this.object;
        if (pool.size() < 20) {
            pool.offer(item);
        }
    }

    public void destroy() {
        ((AdProcessCallback) this.object).processExpired();
    }

    /**
     * Records an entry, with obj ignored, only when key equals EmptyMarker.INSTANCE; any other key
     * adds nothing.
     */
    public void recordIfMatches(int i, Object key, SourceGroup group, Object obj) {
        if (!Objects2.areEqual(key, EmptyMarker.INSTANCE)) {
            return;
        }
        addRecord(i, group, null);
    }

    public abstract void load(SessionRequest request);

    public abstract void attach(EventSink sink);

    public abstract void begin();

    public abstract void end();

    public abstract String getPlacement();

    public abstract Object getAdContent();

    public abstract Object getAdView();

    public abstract void handleMessage(String message);

    public abstract void stop();

    public abstract CoroutineScopeMarker createChild(EventSink sink);

    public abstract void apply(Options options);

    public abstract void accept(Object value);

    public abstract void register(Observer observer);

    public abstract void reset();

    public BaseSampleQueue(Object obj) {
        this.object = obj;
    }

    @Override
    public Session createSession(SessionRequest request) {
        // The session is built from object cast to SessionScope plus the constant 2, and request
        // is not read.
        return new ScopedSession((SessionScope) this.object, 2);
    }

    public BaseSampleQueue(AdProcessCallback adProcessCallback) {
        this.object = adProcessCallback;
    }

    /**
     * Here object stays null, so any method that goes on to dereference it throws
     * NullPointerException.
     */
    public BaseSampleQueue() {
    }
}
