/*
 * Extends the BidMachine unified request params so callers get the stored request parameters as
 * RequestParameters.
 */
package unnamed;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.UnifiedAdRequestParamsImpl;

public final class BidMachineRequestParams extends UnifiedAdRequestParamsImpl {
    public final RequestParameters getRequestParams() {
        AdRequestParameters params = super.getAdRequestParameters();
        // Throws ClassCastException if the constructor was given parameters that are not
        // RequestParameters.
        return (RequestParameters) params;
    }

    public BidMachineRequestParams(AdRequestParameters adRequestParameters, TargetingParamsHolder targeting, DataRestrictionsHolder restrictions) {
        super(adRequestParameters, targeting, restrictions);
    }
}
