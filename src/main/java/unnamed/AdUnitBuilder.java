/*
 * Collects ad unit settings on top of the shared request-builder fields and turns them into an
 * AdUnitRequest. The constructor sets the defaults: empty extras and settings, UNKNOWN status and
 * top-right position. The public fields can then be changed, and build() snapshots every field
 * into one request.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Objects;

public final class AdUnitBuilder extends AdRequestBuilderBase {

   public final List keywords;
   public List extraList; // starts as EmptyList
   public boolean muted;
   public boolean verified;
   public UnitStatus status;
   public CornerPosition position;
   public LayoutConfig layout;
   public final EmptyList settings; // starts as EmptyList

   public AdUnitBuilder(String adUnitId, List keywords) {
      // The ID is checked here, and build() still checks the inherited field and returns null if
      // it is null at that point.
      super(Objects.requireNonNull(adUnitId));
      this.keywords = keywords;
      this.extraList = EmptyList.INSTANCE;
      this.status = UnitStatus.UNKNOWN;
      this.position = CornerPosition.TOP_RIGHT;
      this.settings = EmptyList.INSTANCE;
   }

   public final AdUnitRequest build() {
      String adUnitId = this.adUnitId;
      if (adUnitId == null) {
         // On a null ID the error is only reported and no request is built, so callers of build()
         // must handle a null result.
         ErrorReporter2.report("Ad unit ID cannot be null.");
         return null;
      }

      String contentUrl = this.contentUrl;
      Bundle adSize = this.networkExtras;
      String extras = this.extras;
      String publisherProvidedId = this.publisherProvidedId;
      // Only keywords goes through ListUtils.toList; extraList and settings are passed as they
      // are.
      List keywordList = ListUtils.toList(keywords);

      return new AdUnitRequest(adUnitId, requestAgent, contentUrl, contentUrls, adSize, customTargeting, categoryExclusions, placementId, extras, publisherProvidedId,
         keywordList, extraList, muted, status, position, layout,
         null, false, verified, null,
         settings, false, false);
   }

   @Override
   public final AdRequestBuilder2 self() {
      return this;
   }
}
