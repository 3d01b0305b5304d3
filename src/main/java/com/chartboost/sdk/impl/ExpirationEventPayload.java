/*
 * Carries the data for one tracking event: an auction id, impression ids, optional error details,
 * mediation info and a log context. Its getters satisfy the PayloadFields and MediationFields
 * contracts. getEventData turns the error details into named entries and merges them with the maps
 * that PayloadFieldsMapper and MediationFieldsMapper build from this same object. Equality,
 * hashing and toString cover all eight fields.
 */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.Mediation;

import java.util.List;
import java.util.Map;

import unnamed.Objects2;
import unnamed.NamedIcon;
import unnamed.MapBuilder;
import unnamed.DefaultConstructorMarker;
import unnamed.HashCombiner;

public final class ExpirationEventPayload extends TrackingEventPayload implements PayloadFields,MediationFields {

    public final String auctionId;

    public final List impressionIds;

    public final String errorString;

    public final String errorCode;

    public final String errorConstant;

    public final String errorCauseDescription;

    public final Mediation mediation;

    public final String logContext;

    public ExpirationEventPayload(String auctionId, List impressionIds, String errorString, String errorCode, String errorConstant, String errorCauseDescription, Mediation mediation, String logContext) {
        super();
        // auctionId and impressionIds must be non-null, since getClass() throws
        // NullPointerException otherwise, and hashCode relies on auctionId being set. The other
        // six fields may be null.
        auctionId.getClass();
        impressionIds.getClass();

        this.auctionId = auctionId;
        this.impressionIds = impressionIds;
        this.errorString = errorString;
        this.errorCode = errorCode;
        this.errorConstant = errorConstant;
        this.errorCauseDescription = errorCauseDescription;
        this.mediation = mediation;
        this.logContext = logContext;
    }

    // Bits set in the mask replace the matching optional argument with null.
    public ExpirationEventPayload(String auctionId, List impressionIds, String errorString, String errorCode, String errorConstant, String errorCauseDescription, Mediation mediation, String logContext, int mask, DefaultConstructorMarker marker) {
        // Mask bits map to arguments as follows: 0x4 errorString, 0x8 errorCode, 0x10
        // errorConstant, 0x20 errorCauseDescription, 0x80 logContext. For example, mask 0x0C drops
        // errorString and errorCode and keeps the rest. The two ids and mediation are always
        // passed through.
        this(auctionId, impressionIds,
                (mask & 4) != 0 ? null : errorString,
                (mask & 8) != 0 ? null : errorCode,
                (mask & 0x10) != 0 ? null : errorConstant,
                (mask & 0x20) != 0 ? null : errorCauseDescription,
                mediation,
                (mask & 0x80) != 0 ? null : logContext);
    }

    @Override
    public String getAuctionId() {
        return auctionId;
    }

    @Override
    public Mediation getMediation() {
        return mediation;
    }

    @Override
    public String getLogContext() {
        return logContext;
    }

    @Override
    public List getImpressionIds() {
        return impressionIds;
    }

    @Override
    public Map getEventData() {
        // The CB_ERROR text is built by PayloadFieldsMapper.errorDescription from errorString and
        // errorCauseDescription.
        NamedIcon cbError = new NamedIcon("CB_ERROR", PayloadFieldsMapper.errorDescription(errorString, errorCauseDescription));

        String errorCodeText = errorCode;
        // A missing code is sent as an empty string, so the CB_ERROR_CODE entry is always present.
        if (errorCodeText == null) {
            errorCodeText = "";
        }

        NamedIcon cbErrorCode = new NamedIcon("CB_ERROR_CODE", errorCodeText);

        String errorConstantText = errorConstant;
        // The same applies to the constant: null becomes an empty CB_ERROR_CONSTANT value.
        if (errorConstantText == null) {
            errorConstantText = "";
        }

        NamedIcon cbErrorConstant = new NamedIcon("CB_ERROR_CONSTANT", errorConstantText);

        // The three error entries come first. The general payload fields and then the mediation
        // fields are added to them with MapBuilder.plus.
        return MapBuilder.plus(
                MapBuilder.plus(
                        MapBuilder.of(cbError, cbErrorCode, cbErrorConstant),
                        PayloadFieldsMapper.toMap(this)),
                MediationFieldsMapper.toMap(this));
    }

    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        } else if (!(_that instanceof ExpirationEventPayload)) {
            return false;
        } else {
            ExpirationEventPayload that = (ExpirationEventPayload) _that;
            // Compares every field in declaration order and stops at the first mismatch.
            if (!Objects2.equal(auctionId, that.auctionId)) {
                return false;
            } else if (!Objects2.equal(impressionIds, that.impressionIds)) {
                return false;
            } else if (!Objects2.equal(errorString, that.errorString)) {
                return false;
            } else if (!Objects2.equal(errorCode, that.errorCode)) {
                return false;
            } else if (!Objects2.equal(errorConstant, that.errorConstant)) {
                return false;
            } else if (!Objects2.equal(errorCauseDescription, that.errorCauseDescription)) {
                return false;
            } else if (!Objects2.equal(mediation, that.mediation)) {
                return false;
            } else {
                return Objects2.equal(logContext, that.logContext);
            }
        }
    }

    @Override
    public int hashCode() {
        // auctionId is hashed without a null check because the constructor rejects null. Each
        // later field adds its hash, or 0 when null, before the running value is multiplied by 31.
        // logContext is added last, with no multiply after it.
        int result = HashCombiner.combine(auctionId.hashCode() * 31, 31, impressionIds);
        result = (result + (errorString == null ? 0 : errorString.hashCode())) * 31;
        result = (result + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        result = (result + (errorConstant == null ? 0 : errorConstant.hashCode())) * 31;
        result = (result + (errorCauseDescription == null ? 0 : errorCauseDescription.hashCode())) * 31;
        result = (result + (mediation == null ? 0 : mediation.hashCode())) * 31;
        result = result + (logContext == null ? 0 : logContext.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ExpirationEventPayload(auctionId="
                + auctionId
                + ", impressionIds="
                + impressionIds
                + ", errorString="
                + errorString
                + ", errorCode="
                + errorCode
                + ", errorConstant="
                + errorConstant
                + ", errorCauseDescription="
                + errorCauseDescription
                + ", mediation="
                + mediation
                + ", logContext="
                + logContext
                + ')';
    }
}
