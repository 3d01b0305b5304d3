/*
 * Stateless singleton collector that pushes each emitted Boolean into the shared
 * SharedFlags.enabledFlow cell.
 */
package unnamed;

public final class BooleanCollector extends Object implements pu2 {
    public static final BooleanCollector instance;

    static {
        BooleanCollector booleanCollector = new BooleanCollector();
        instance = booleanCollector;
    }

    @Override
    public final Object emit(Object object, ig1 completion) {
        Boolean bool = (Boolean) object;
        // A null value throws NullPointerException here, before the cell is touched.
        bool.getClass();
        StateCell enabledFlow = SharedFlags.enabledFlow;
        enabledFlow.getClass();
        enabledFlow.update(null, bool);
        return q49.a;
    }
}
