/*
 * Runs SQL strings through a DispatchSource with CollectorUtils.performBlocking. Each method
 * checks its string for null and wraps it, with any argument, in a task object whose integer
 * selects the operation. Queries pass the flags true, false and cast the returned object.
 * Statements pass false, true.
 */
package unnamed;

import java.util.List;

public final class DatabaseWrapper {

    public final DispatchSource dataSource;
    public final WorkQueue queue;

    public final void execute(String sql) {

        // getClass throws NullPointerException on a null sql before any task is built; every
        // method here starts with the same check.
        sql.getClass();

        SqlTask executor = new SqlTask(sql, 26);

        CollectorUtils.performBlocking(dataSource, false, true, executor);
    }

    public final PlaybackEvent queryFirst(String sql) {

        sql.getClass();

        SqlTask executor = new SqlTask(sql, 19);

        // The cast throws ClassCastException if the task yields another type; queryRow and
        // queryList work the same way.
        return (PlaybackEvent) CollectorUtils.performBlocking(dataSource, true, false, executor);
    }

    public final RowResult queryRow(String sql) {

        sql.getClass();

        SqlTask executor = new SqlTask(sql, 18);

        return (RowResult) CollectorUtils.performBlocking(dataSource, true, false, executor);
    }

    public final List queryList(String sql) {

        sql.getClass();

        SqlTask executor = new SqlTask(sql, 27);

        return (List) CollectorUtils.performBlocking(dataSource, true, false, executor);
    }

    public final void setLongValue(long value, String sql) {

        sql.getClass();

        // LongArgTask takes selector 0 here and 1 in putLong; its result must be a Number because
        // it is unboxed afterwards.
        LongArgTask executor = new LongArgTask(0, value, sql);

        ((Number) CollectorUtils.performBlocking(dataSource, false, true, executor)).intValue();
    }

    public final void putInt(int value, String sql) {

        sql.getClass();

        // IntArgTask gets selector 2 here, while putIntSimple uses its two-argument constructor.
        IntArgTask executor = new IntArgTask(sql, value, 2);

        CollectorUtils.performBlocking(dataSource, false, true, executor);
    }

    public final void putLong(long value, String sql) {

        sql.getClass();

        LongArgTask executor = new LongArgTask(1, value, sql);

        CollectorUtils.performBlocking(dataSource, false, true, executor);
    }

    public final void update(PlaybackEvent item, String whereClause) {

        whereClause.getClass();

        SwitchLambda executor = new SwitchLambda(25, item, whereClause);

        ((Number) CollectorUtils.performBlocking(dataSource, false, true, executor)).intValue();
    }

    public final void putIntSimple(int value, String sql) {

        sql.getClass();

        IntArgTask executor = new IntArgTask(value, sql);

        CollectorUtils.performBlocking(dataSource, false, true, executor);
    }

    public DatabaseWrapper(DispatchSource db) {

        this.dataSource = db;
        this.queue = new WorkQueue(5);
    }
}
