/*
 * Marker annotation with no members, kept at run time so reflection can find it on annotated
 * elements.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModMarker {
}
