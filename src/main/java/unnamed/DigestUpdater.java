/*
 * Declares one method that takes key bytes, a value and a MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
   void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
