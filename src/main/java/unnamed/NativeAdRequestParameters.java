/*
 * Request parameters for native ads that carry the list of media asset types the request accepts.
 * The constructor takes the types from a native ad format or falls back to MediaAssetType.DEFAULT.
 * The other methods check placements, other parameters and single asset types against that list.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.AdFormat;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.MediaAssetType;

import java.util.List;

public final class NativeAdRequestParameters extends AdRequestParameters {
    public final List assetTypes;

    @Override
    public final RequestError checkPlacement(Placement placement) {
        placement.getClass();
        // A placement whose native format declares no assets is rejected with an error; a null
        // result means the placement is accepted.
        if (placement.getDisplay().getNativefmt().getAssetCount() <= 0) {
            return RequestError.of(
                    "Native assets not found"
            );
        }
        return null;
    }

    @Override
    public final boolean isParametersMatched(AdRequestParameters other) {
        other.getClass();
        // Matches only another native request whose types cover all of this one's, or whose list
        // isAll accepts. For example, [A, B] covers [A], but [A] does not cover [A, B].
        return super.isParametersMatched(other)
                && other instanceof NativeAdRequestParameters
                && (MediaAssetType.isAll(((NativeAdRequestParameters) other).assetTypes) || ((NativeAdRequestParameters) other).assetTypes.containsAll(assetTypes));
    }

    public final boolean supportsAssetType(MediaAssetType assetType) {

        assetType.getClass();

        List types = assetTypes;

        // An empty list accepts every type, as does a list that contains All.
        return types.isEmpty() || types.contains(assetType) || types.contains(MediaAssetType.All);
    }

    public NativeAdRequestParameters(AdPlacementConfig placement) {
        super(placement);
        List types;

        placement.getClass();

        AdFormat adFormat = placement.getAdFormat();
        if (adFormat instanceof AdFormat.Native) {

            types = ((AdFormat.Native) adFormat).getMediaAssetTypes();

        } else {

            types = MediaAssetType.DEFAULT;
            types.getClass();
        }
        // For a non-native format the DEFAULT list is used.
        this.assetTypes = types;
    }
}
