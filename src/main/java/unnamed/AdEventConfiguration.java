/*
 * Wraps an AdExtension.EventConfiguration through TypeSwitchWrapper and exposes it as an
 * EventConfigurationHolder, adding no behaviour of its own.
 */
package unnamed;

import io.bidmachine.protobuf.AdExtension;

public final class AdEventConfiguration extends TypeSwitchWrapper implements EventConfigurationHolder {
   public AdEventConfiguration(AdExtension.EventConfiguration configuration) {
      super(configuration);
   }
}
