/*
 * Pairs an optional impression with an optional impression error and gives value equality, hashing
 * and a readable string over both.
 */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.internal.Model.CBError;

import unnamed.Objects2;

public final class ImpressionHolder {
    public final ImpressionData impression;
    public final CBError.Impression error;

    /**
     * Both arguments may be null; neither is checked.
     */
    public ImpressionHolder(ImpressionData impression, CBError.Impression error) {
        this.impression = impression;
        this.error = error;
    }

    public final ImpressionData getImpression() {
        return this.impression;
    }

    public final CBError.Impression getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImpressionHolder)) {
            return false;
        } else if (!Objects2.equal(this.impression, ((ImpressionHolder) other).impression)) {
            return false;
        } else {
            // The error is compared by reference, unlike the impression. Two holders are therefore
            // equal only if they point to the same error object or both have none.
            return this.error == ((ImpressionHolder) other).error;
        }
    }

    @Override
    public int hashCode() {
        ImpressionData impressionValue = this.impression;
        int errorHash = 0;
        int impressionHash;
        if (impressionValue == null) {
            impressionHash = 0;
        } else {
            impressionHash = impressionValue.hashCode();
        }

        CBError.Impression errorValue = this.error;
        if (errorValue != null) {
            errorHash = errorValue.hashCode();
        }

        // A null field contributes 0, so with both fields null the hash is 0 * 31 + 0 = 0.
        return impressionHash * 31 + errorHash;
    }

    @Override
    public String toString() {
        return "ImpressionHolder(impression=" + this.impression + ", error=" + this.error + ')';
    }
}
