/*
 * Holds a single static dn1 constant built once from cs3.STRING, cs3.MESSAGE and ds0.p().
 */
package unnamed;

public abstract class MapFieldDefaults {
    public static final ads_mobile_sdk.dn1 STRING_MESSAGE_ENTRY = new ads_mobile_sdk.dn1(ads_mobile_sdk.cs3.STRING, ads_mobile_sdk.cs3.MESSAGE, ads_mobile_sdk.ds0.p());
}
