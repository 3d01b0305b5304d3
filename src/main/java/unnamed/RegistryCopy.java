/*
 * Copies the four maps of a jx7 into new HashMaps, so later changes to the source maps are not
 * seen, while the entries stay shared.
 */
package unnamed;

import java.util.HashMap;

public final class RegistryCopy {
    public final HashMap firstMap;
    public final HashMap secondMap;
    public final HashMap thirdMap;
    public final HashMap fourthMap;

    public RegistryCopy(jx7 source) {
        this.firstMap = new HashMap<>((HashMap) source.c);
        this.secondMap = new HashMap<>((HashMap) source.d);
        this.thirdMap = new HashMap<>((HashMap) source.e);
        this.fourthMap = new HashMap<>((HashMap) source.f);
    }
}
