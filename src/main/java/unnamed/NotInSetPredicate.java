/*
 * Predicate that returns true when the given string is absent from the holder's items, and both
 * type branches make the same check. The holder's items are read again on every call, so changes
 * to the holder show up in later results.
 */
package unnamed;

public final class NotInSetPredicate implements CoroutineScopeMarker {

    public final int type;

    public final SetHolder holder;

    public NotInSetPredicate(SetHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                return Boolean.valueOf(!this.holder.getItems().contains(str));
            default:
                String value = (String) obj;
                return Boolean.valueOf(!this.holder.getItems().contains(value));
        }
    }
}
