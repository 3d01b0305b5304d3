/*
 * Carries the data for one show event: a required auction id and impression id list, plus optional
 * error details, mediation and log context. Besides value equality and a readable string, it
 * flattens itself into a map through toMap. That map combines its own three error entries with the
 * attributes that EventAttributes.fromSource and LogContextAttributes.of derive from it through
 * the interfaces it implements. All fields are final, but the list is stored as passed without
 * copying, so later changes the caller makes to it show through here.
 */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.Mediation;

import java.util.List;
import java.util.Map;

import unnamed.DefaultConstructorMarker;
import unnamed.HashCombiner;
import unnamed.MapBuilder;
import unnamed.NamedIcon;
import unnamed.Objects2;
import unnamed.StringUtils;

public final class ShowEventPayload extends BasePayload implements EventAttributesSource, SkipCountdownTimer {
    /**
     * Must be non-null. The main constructor checks it, and hashCode calls its hashCode without a
     * null test.
     */
    public final String auctionId;
    public final String errorCauseDescription;
    public final String errorCode;
    public final String errorConstant;
    public final String errorString;
    /**
     * Raw List with no element type; must be non-null.
     */
    public final List impressionIds;
    public final String logContext;
    public final Mediation mediation;

    // bits of mask select which optional arguments fall back to null
    public ShowEventPayload(String auctionId, List impressionIds, String errorString, String errorCode, String errorCauseDescription, String errorConstant, Mediation mediation, String logContext, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 4, 8, 16, 32 and 128 null out errorString, errorCode, errorCauseDescription,
        // errorConstant and logContext respectively. auctionId, impressionIds and mediation always
        // pass through, so bits 1, 2 and 64 have no effect. For example, mask 12 nulls errorString
        // and errorCode but keeps errorCauseDescription and errorConstant.
        this(auctionId, impressionIds, (mask & 4) != 0 ? null : errorString, (mask & 8) != 0 ? null : errorCode, (mask & 16) != 0 ? null : errorCauseDescription, (mask & 32) != 0 ? null : errorConstant, mediation, (mask & 128) != 0 ? null : logContext);
    }

    @Override
    public String getAuctionId() {
        return this.auctionId;
    }

    @Override
    public String getLogContext() {
        return this.logContext;
    }

    @Override
    public List getImpressionIds() {
        return this.impressionIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowEventPayload)) {
            return false;
        }
        ShowEventPayload showEventPayload = (ShowEventPayload) obj;
        // Each of the eight fields is compared through Objects2.areEqual, in declaration order,
        // stopping at the first mismatch.
        if (!Objects2.areEqual(this.auctionId, showEventPayload.auctionId)) {
            return false;
        }
        if (!Objects2.areEqual(this.impressionIds, showEventPayload.impressionIds)) {
            return false;
        }
        if (!Objects2.areEqual(this.errorString, showEventPayload.errorString)) {
            return false;
        }
        if (!Objects2.areEqual(this.errorCode, showEventPayload.errorCode)) {
            return false;
        }
        if (!Objects2.areEqual(this.errorCauseDescription, showEventPayload.errorCauseDescription)) {
            return false;
        }
        if (!Objects2.areEqual(this.errorConstant, showEventPayload.errorConstant)) {
            return false;
        }
        if (!Objects2.areEqual(this.mediation, showEventPayload.mediation)) {
            return false;
        }
        return Objects2.areEqual(this.logContext, showEventPayload.logContext);
    }

    @Override
    public Map toMap() {
        // The three error entries are built first. CB_ERROR comes from EventAttributes.errorString
        // using the error string and cause description. A null code or constant becomes the empty
        // string, so those two keys never carry null. That map is merged with the attributes read
        // from this payload as an EventAttributesSource, and the result is then merged with the
        // log context attributes.
        return MapBuilder.merge(MapBuilder.merge(MapBuilder.mapOf(new NamedIcon("CB_ERROR", EventAttributes.errorString(this.errorString, this.errorCauseDescription)), new NamedIcon("CB_ERROR_CODE", this.errorCode != null ? this.errorCode : ""), new NamedIcon("CB_ERROR_CONSTANT", this.errorConstant != null ? this.errorConstant : "")), EventAttributes.fromSource(this)), LogContextAttributes.of(this));
    }

    @Override
    public Mediation getMediation() {
        return this.mediation;
    }

    @Override
    public int hashCode() {
        // auctionId is dereferenced directly, relying on the constructor's null check. Each
        // nullable field adds 0 when null before the running value is multiplied by 31.
        int hash = HashCombiner.combineObject(this.auctionId.hashCode() * 31, 31, this.impressionIds);
        hash = (hash + (this.errorString == null ? 0 : this.errorString.hashCode())) * 31;
        hash = (hash + (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 31;
        String causeDescription = this.errorCauseDescription;
        hash = (hash + (causeDescription == null ? 0 : causeDescription.hashCode())) * 31;
        String constant = this.errorConstant;
        hash = (hash + (constant == null ? 0 : constant.hashCode())) * 31;
        hash = (hash + (this.mediation == null ? 0 : this.mediation.hashCode())) * 31;
        return hash + (this.logContext != null ? this.logContext.hashCode() : 0);
    }

    @Override
    public String toString() {
        String auction = this.auctionId;
        List impressions = this.impressionIds;
        String error = this.errorString;
        String code = this.errorCode;
        String causeDescription = this.errorCauseDescription;
        String constant = this.errorConstant;
        Mediation mediation = this.mediation;
        String context = this.logContext;
        // builderWithList starts the text with the auction id, the impression list and the label
        // for errorString. The two appendStrings calls then add the error fields in pairs, each
        // followed by the next label.
        StringBuilder builder = HashCombiner.builderWithList("ShowEventPayload(auctionId=", auction, ", impressionIds=", ", errorString=", impressions);
        StringUtils.appendStrings(builder, error, ", errorCode=", code, ", errorCauseDescription=");
        StringUtils.appendStrings(builder, causeDescription, ", errorConstant=", constant, ", mediation=");
        builder.append(mediation);
        builder.append(", logContext=");
        builder.append(context);
        builder.append(")");
        return builder.toString();
    }

    public ShowEventPayload(String auctionId, List impressionIds, String errorString, String errorCode, String errorCauseDescription, String errorConstant, Mediation mediation, String logContext) {
        // getClass() throws NullPointerException for a null auction id or impression list; the
        // other six arguments may be null.
        auctionId.getClass();
        impressionIds.getClass();
        this.auctionId = auctionId;
        this.impressionIds = impressionIds;
        this.errorString = errorString;
        this.errorCode = errorCode;
        this.errorCauseDescription = errorCauseDescription;
        this.errorConstant = errorConstant;
        this.mediation = mediation;
        this.logContext = logContext;
    }
}
