/*
 * Combines three listener interfaces into one type, so a single object can receive all of their
 * callbacks.
 */
package unnamed;

import io.bidmachine.AdFullScreenListener;
import io.bidmachine.AdListener;
import io.bidmachine.AdRewardedListener;

public interface UnifiedAdListener extends AdListener, AdFullScreenListener, AdRewardedListener {
}
