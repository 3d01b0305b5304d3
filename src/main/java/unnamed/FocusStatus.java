/*
 * Four focus states, queried through the case numbers that xx2's table assigns to each constant.
 * isAttached is true for cases 1 to 3 and false for case 4. isActiveOrParent is true only for
 * cases 1 and 2. Any other number goes to kw9.c, and the method returns false.
 */
package unnamed;

public enum FocusStatus {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    public final boolean isAttached() {
        switch (xx2.$EnumSwitchMapping$0[ordinal()]) {
            case 1:
            case 2:
            case 3:
                return true;
            case 4:
                return false;
            default:
                kw9.c();
                return false;
        }
    }

    public final boolean isActiveOrParent() {
        switch (xx2.$EnumSwitchMapping$0[ordinal()]) {
            case 1:
            case 2:
                return true;
            case 3:
            case 4:
                return false;
            default:
                kw9.c();
                return false;
        }
    }

    FocusStatus() {}
}
