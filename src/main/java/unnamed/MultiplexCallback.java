/*
 * One class implements many callback interfaces. Each instance carries a kind code and two
 * captured objects, and each interface method casts primary and secondary to the types it needs.
 * It then forwards them, with the call's own arguments, to another method. Methods shared by
 * several uses switch on kind to pick the target, while the others ignore kind. apply (kind 0) and
 * execute hold their own database logic: loading events with metadata, deleting events, and
 * recording dropped ones.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.maticoo.sdk.video.exo.C0;
import com.maticoo.sdk.video.exo.W0;
import com.quarilin.ads.mediation.banner.MediatedBannerSize;
import com.quarilin.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.bigoads.bal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiplexCallback implements Dispatchable, GuardedSection, ValueSupplier, FutureResolver, TransactionFunction, com.yandex.mobile.ads.mediation.bigoads.o, yads.ee4, com.my.target.y1.a, yads.al0, com.maticoo.sdk.video.exo.util.q, com.maticoo.sdk.video.exo.util.r, com.my.target.g.a, com.applovin.impl.w2.a, com.my.target.oi.c, yads.dh2 {
    /**
     * Picks which forwarding a multi-use method performs; a value only matters to the methods that
     * switch on it.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public MultiplexCallback(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public void d(String str) {
        bal.a((MediatedBidderTokenLoadListener) this.primary, (MediatedBannerSize) this.secondary, str);
    }

    @Override
    public void a(com.applovin.impl.n2 n2Var, com.applovin.impl.v2 v2Var) {
        com.applovin.impl.g0.a((com.applovin.impl.g0) this.primary, (List) this.secondary, n2Var, v2Var);
    }

    public void b(Bitmap bitmap) {
        yads.ih2.a((yads.eh2) this.primary, (yads.ih2) this.secondary, bitmap);
    }

    @Override
    public void a(Object obj, com.maticoo.sdk.video.exo.util.n nVar) {
        ((com.maticoo.sdk.video.exo.analytics.e) this.primary).a((C0) this.secondary, (com.maticoo.sdk.video.exo.analytics.c) obj, nVar);
    }

    @Override
    public void a(com.my.target.b9 b9Var, int i, com.my.target.w2 w2Var, View view) {
        com.my.target.d2.a((com.my.target.d2) this.primary, (com.my.target.d2.b) this.secondary, b9Var, i, w2Var, view);
    }

    @Override
    public List a(int i, yads.a45 a45Var, int[] iArr) {
        // Kind 11 means secondary is an int array; any other kind casts it to String, so a
        // mismatched kind fails with a ClassCastException.
        int i2 = this.kind;
        return i2 != 11 ? yads.dl0.a((yads.vk0) this.primary, (String) this.secondary, i, a45Var, iArr) : yads.dl0.a((yads.vk0) this.primary, (int[]) this.secondary, i, a45Var, iArr);
    }

    @Override
    public void a(yads.bm5 bm5Var) {
        yads.cz2.a((String) this.primary, (UnaryCallback) this.secondary, bm5Var);
    }

    @Override
    public void a_9(Object obj) {
        // Kinds 13–17 and 19–21 each cast secondary to their own event type. Kind 18 and every
        // other value fall to the default cast.
        switch (this.kind) {
            case 13:
                com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.a) this.primary, (com.maticoo.sdk.video.exo.w0) this.secondary, (com.maticoo.sdk.video.exo.analytics.c) obj);
                return;
            case 14:
                com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.a) this.primary, (List) this.secondary, (com.maticoo.sdk.video.exo.analytics.c) obj);
                return;
            case 15:
                com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.a) this.primary, (com.maticoo.sdk.video.exo.y0) this.secondary, (com.maticoo.sdk.video.exo.analytics.c) obj);
                return;
            case 16:
                com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.a) this.primary, (com.maticoo.sdk.video.exo.video.y) this.secondary, (com.maticoo.sdk.video.exo.analytics.c) obj);
                return;
            case 17:
                com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.a) this.primary, (W0) this.secondary, (com.maticoo.sdk.video.exo.analytics.c) obj);
                return;
            case 19:
                com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.a) this.primary, (com.maticoo.sdk.video.exo.text.d) this.secondary, (com.maticoo.sdk.video.exo.analytics.c) obj);
                return;
            case 20:
                com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.a) this.primary, (com.maticoo.sdk.video.exo.j0) this.secondary, (com.maticoo.sdk.video.exo.analytics.c) obj);
                return;
            case 21:
                com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.a) this.primary, (com.maticoo.sdk.video.exo.metadata.c) this.secondary, (com.maticoo.sdk.video.exo.analytics.c) obj);
                return;
            default:
                com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.a) this.primary, (com.maticoo.sdk.video.exo.source.p) this.secondary, (com.maticoo.sdk.video.exo.analytics.c) obj);
                return;
        }
    }

    @Override
    public Object resolve(FutureCompleter completer) {
        Executor executor = (Executor) this.primary;
        BrushSpec brushSpec = (BrushSpec) this.secondary;
        // The same AtomicBoolean is passed both to the listener on the completer's future and to
        // the task run on the executor, so the two share that flag. The listener runs through the
        // same-thread executor and is attached only when the future is non-null.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        FlagRunnable flagRunnable = new FlagRunnable(atomicBoolean, 1);
        ObservableFuture future = completer.future;
        if (future != null) {
            future.addListener(flagRunnable, SameThreadExecutor.INSTANCE);
        }
        // The work is handed to the executor, so resolve returns Unit immediately rather than a
        // computed result.
        executor.execute(new ExecutorTask(atomicBoolean, completer, brushSpec, 1));
        return UnitValue.INSTANCE;
    }

    @Override
    public void a_4() {
        int i = this.kind;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        // Kind 26 forwards to one handler; any other kind casts primary and secondary differently
        // and calls another handler.
        switch (i) {
            case 26:
                com.my.target.h9.l((com.my.target.h9) obj2, (com.my.target.b) obj);
                return;
            default:
                com.my.target.h9.f((com.my.target.y5.a) obj2, (com.my.target.g9) obj);
                return;
        }
    }

    @Override
    public Object get() {
        int i = this.kind;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        // Kind 4 builds "(tag) onWaterfallRequestFail - reason" from the controller tag and the
        // string. Any other kind builds "<adsType> (<adContentType>) - Header bidding collect fail
        // - <error>".
        switch (i) {
            case 4:
                WaterfallController waterfallController = (WaterfallController) obj2;
                String str = (String) obj;
                return "(" + waterfallController.tag + ") onWaterfallRequestFail - " + str;
            default:
                BidRequestContext requestContext = (BidRequestContext) obj2;
                CollectError collectError = (CollectError) obj;
                return requestContext.adsType + " (" + requestContext.adContentType + ") - Header bidding collect fail - " + collectError;
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.secondary;
        Object obj3 = this.primary;
        switch (i) {
            // Kind 0 receives the open database and first loads events of the request's own
            // priority, up to the configured batch size.
            case 0:
                EventDatabase eventDatabase = (EventDatabase) obj3;
                EventRequest eventRequest = (EventRequest) obj2;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                EventQuery eventQuery = eventDatabase.config;
                ArrayList events = eventDatabase.loadEvents(sQLiteDatabase, eventRequest, eventQuery.loadBatchSize);
                // Remaining capacity is filled from the other priorities in enum order. For
                // example, with a batch size of 100 and 60 loaded, the next priority may add up to
                // 40; the loop stops once no room is left.
                for (EventPriority priority : EventPriority.values()) {
                    if (priority != eventRequest.priority) {
                        int size = eventQuery.loadBatchSize - events.size();
                        if (size <= 0) {
                            break;
                        }
                        EventRequestBuilder builder = EventRequest.builder();
                        builder.setBackendName(eventRequest.backendName);
                        if (priority == null) {
                            NullFailures.raise("Null priority");
                            return null;
                        }
                        builder.priority = priority;
                        builder.extras = eventRequest.extras;
                        events.addAll(eventDatabase.loadEvents(sQLiteDatabase, builder.build(), size));
                    }
                }
                HashMap hashMap = new HashMap();
                // The event ids are joined into one IN clause, so ids 3, 7 and 9 give "event_id IN
                // (3,7,9)" and all metadata comes back in a single query.
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i2 = 0; i2 < events.size(); i2++) {
                    sb.append(((StoredEvent) events.get(i2)).id);
                    if (i2 < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                // Rows are grouped into sets keyed by event id. The cursor is closed in finally
                // even when reading fails.
                try {
                    while (true) {
                        Cursor cursor = (Cursor) query;
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        long j = cursor.getLong(0);
                        Set set = (Set) hashMap.get(j);
                        if (set == null) {
                            set = new HashSet();
                            hashMap.put(j, set);
                        }
                        set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    query.close();
                }
                // Each event with metadata is rebuilt with its pairs added and replaced in place
                // through the list iterator, keeping list order. Events without metadata stay as
                // loaded.
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    StoredEvent storedEvent = (StoredEvent) listIterator.next();
                    long j2 = storedEvent.id;
                    if (!hashMap.containsKey(j2)) {
                        continue;
                    }
                    EventRecordBuilder recordBuilder = storedEvent.record.toBuilder();
                    for (EventMetadata eventMetadata : (Set<EventMetadata>) hashMap.get(j2)) {
                        recordBuilder.addMetadata(eventMetadata.name, eventMetadata.value);
                    }
                    listIterator.set(new StoredEvent(j2, storedEvent.request, recordBuilder.build()));
                }
                return events;
            default:
                // Any other kind forwards to an external handler with secondary as a MotionEvent
                // and the argument.
                return com.applovin.impl.sdk.ad.b.z((com.applovin.impl.sdk.ad.b) obj3, (MotionEvent) obj2, (com.applovin.impl.m5) obj);
        }
    }

    @Override
    public void b() {
        int i = this.kind;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        // Kinds 23 and 24 each call their own handler; any other kind calls a third one, and all
        // pass secondary as the same type.
        switch (i) {
            case 23:
                com.my.target.eb.a((com.my.target.eb) obj2, (com.my.target.b) obj);
                return;
            case 24:
                com.my.target.fa.b((com.my.target.fa) obj2, (com.my.target.b) obj);
                return;
            default:
                com.my.target.hb.b((com.my.target.hb) obj2, (com.my.target.b) obj);
                return;
        }
    }

    @Override
    public Object execute() {
        int i = this.kind;
        Object obj = this.secondary;
        EventUploader uploader = (EventUploader) this.primary;
        switch (i) {
            case 2:
                Iterable iterable = (Iterable) obj;
                EventDatabase eventDatabase = (EventDatabase) uploader.eventStore;
                eventDatabase.getClass();
                // The delete runs only when at least one id exists, so no statement is compiled
                // for an empty list. The ids are turned into the IN clause by
                // EventDatabase.toIdList.
                if (iterable.iterator().hasNext()) {
                    eventDatabase.getDatabase().compileStatement("DELETE FROM events WHERE _id in ".concat(EventDatabase.toIdList(iterable))).execute();
                }
                return null;
            default:
                // Other kinds take a map from names to counts and record each count as dropped
                // with the invalid-payload reason, widening the Integer to long.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj).entrySet()) {
                    EventDatabase eventDatabase2 = (EventDatabase) uploader.metricsStore;
                    long intValue = ((Integer) entry.getValue()).intValue();
                    String str = (String) entry.getKey();
                    eventDatabase2.recordDropped(intValue, DropReason.INVALID_PAYLOD, str);
                }
                return null;
        }
    }
}
