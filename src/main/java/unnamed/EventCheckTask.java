/*
 * Runs one of two queries against the event database held in the holder, for a given request. Kind
 * 0 answers whether any event row exists for the request's context. Any other kind returns an
 * iterable produced by running a callback through the database.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventCheckTask implements Executable {
    public final int kind;
    public final Holder holder;
    public final EventRequest context;

    public EventCheckTask(Holder holder, EventRequest context, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        EventRequest eventContext = this.context;
        Holder dbHolder = this.holder;
        switch (kind) {
            case 0:
                EventDatabase eventDatabase = (EventDatabase) dbHolder.value;
                SQLiteDatabase db = eventDatabase.getDatabase();
                // The context lookup and the existence query share one transaction. endTransaction
                // in finally commits only if setTransactionSuccessful was reached, so an exception
                // rolls back and propagates.
                db.beginTransaction();
                Boolean found;
                try {
                    Long contextId = EventDatabase.queryContextId(db, eventContext);
                    // An unknown context returns FALSE without touching the events table.
                    if (contextId == null) {
                        found = Boolean.FALSE;
                    } else {
                        // LIMIT 1 with moveToNext turns the query into a yes/no check; one
                        // matching row gives TRUE.
                        Cursor cursor = eventDatabase.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            found = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return found;
            default:
                EventDatabase eventDatabaseImpl = (EventDatabase) dbHolder.value;
                // getClass() fails with NullPointerException if the holder's value is null, before
                // runWith is reached.
                eventDatabaseImpl.getClass();
                return (Iterable) eventDatabaseImpl.runWith(new MultiplexCallback(0, eventDatabaseImpl, eventContext));

        }
    }
}
