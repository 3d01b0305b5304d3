/*
 * Runs an action over a list in batches inside one SQLite transaction, and builds the two halves
 * of a parameterised SQL fragment from one list: a column text followed by a parenthesised,
 * comma-separated run of '?' placeholders, and a String array of the bound values. When
 * buildPlaceholders and toStringArray get the same list, the placeholder count matches the
 * argument count. Both helpers return null for a null list.
 */
package io.bidmachine.analytics.internal.support;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionsKt;
import unnamed.CoroutineScopeMarker;
import unnamed.HashUtil;
import unnamed.ListUtils;
import unnamed.StringConcat;

public abstract class DatabaseBatches {

    /**
     * Fills in an omitted batch size: bit 2 of mask means batchSize was not supplied, so 100 is
     * used; e.g. mask 2 with batchSize 0 runs batches of 100, and mask 0 keeps the given size.
     */
    public static void forEachBatch$default(List list, SQLiteDatabase database, int batchSize, CoroutineScopeMarker action, int mask, Object marker) {
        forEachBatch(list, database, (mask & 2) != 0 ? 100 : batchSize, action);
    }

    /**
     * Passes the list to the action in chunks inside one transaction; a null list is passed on as null.
     */
    public static final void forEachBatch(List list, SQLiteDatabase database, int batchSize, CoroutineScopeMarker action) {
        // A null list runs the action exactly once with null and opens no transaction.
        if (list == null) {
            action.invoke((Object) null);
            return;
        }
        // Every batch shares this one transaction; if the action throws on any batch,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back
        // the work of the earlier batches too.
        database.beginTransaction();
        try {
            ArrayList batches = ListUtils.chunked(batchSize, list);
            int size = batches.size();
            for (int index = 0; index < size; index++) {
                action.invoke((List) batches.get(index));
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The element values are ignored, because PlaceholderFormatter turns each one into '?'; e.g. a
     * three-element list with column text "id IN" gives "id IN (?,?,?)".
     */
    public static final String buildPlaceholders(List list, String columnName) {
        if (list != null) {
            return HashUtil.concat(StringConcat.concat(columnName, " ("), ListUtils.joinToString(list, ",", null, null, 0, PlaceholderFormatter.INSTANCE, 30), ')');
        }
        return null;
    }

    /**
     * Each element is cast to String, so a non-String element throws ClassCastException; null
     * elements stay as null entries in the array.
     */
    public static final String[] toStringArray(final List list) {
        if (list != null) {
            ArrayList strings = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                strings.add((String) iterator.next());
            }
            return (String[]) strings.toArray(new String[0]);
        }
        return null;
    }
}
