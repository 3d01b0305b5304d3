/*
 * Holds four mutable int counts that callers read and overwrite through plain getters and setters,
 * with no checks on range or sign. Instances are built either from four explicit values or through
 * the masked constructor, where each set bit replaces one argument with 1. equals, hashCode and
 * toString all cover the same four fields, so two counters compare equal exactly when every count
 * matches. Because the fields are mutable, changing a count after an instance is placed in a
 * hash-based collection can change its hash.
 */
package com.chartboost.sdk.impl;

import unnamed.DefaultConstructorMarker;
import unnamed.HashCombiner;
import unnamed.StringUtils;

public final class ImpressionCounter {
    public int impressionNotifyDidCompleteAdPlayCount;
    public int impressionSendVideoCompleteRequestPlayCount;
    public int onRewardedVideoCompletedPlayCount;
    public int onVideoCompletedPlayCount;

    /**
     * Stores the four values as given; zero and negative numbers are accepted unchanged.
     */
    public ImpressionCounter(int onVideoCompletedPlayCount, int onRewardedVideoCompletedPlayCount, int impressionNotifyDidCompleteAdPlayCount, int impressionSendVideoCompleteRequestPlayCount) {
        this.onVideoCompletedPlayCount = onVideoCompletedPlayCount;
        this.onRewardedVideoCompletedPlayCount = onRewardedVideoCompletedPlayCount;
        this.impressionNotifyDidCompleteAdPlayCount = impressionNotifyDidCompleteAdPlayCount;
        this.impressionSendVideoCompleteRequestPlayCount = impressionSendVideoCompleteRequestPlayCount;
    }

    // bits of mask select which arguments fall back to 1
    public ImpressionCounter(int onVideoCompleted, int onRewardedVideoCompleted, int notifyDidComplete, int sendVideoComplete, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 maps to the first argument, 2 to the second, 4 to the third and 8 to the fourth.
        // For example, mask 5 with arguments 7, 8, 9, 10 yields counts 1, 8, 1, 10. Bits above 8
        // are never read.
        this((mask & 1) != 0 ? 1 : onVideoCompleted, (mask & 2) != 0 ? 1 : onRewardedVideoCompleted, (mask & 4) != 0 ? 1 : notifyDidComplete,
                (mask & 8) != 0 ? 1 : sendVideoComplete);
    }

    public final int getImpressionNotifyDidCompleteAdPlayCount() {
        return this.impressionNotifyDidCompleteAdPlayCount;
    }

    public final int getImpressionSendVideoCompleteRequestPlayCount() {
        return this.impressionSendVideoCompleteRequestPlayCount;
    }

    public final int getOnRewardedVideoCompletedPlayCount() {
        return this.onRewardedVideoCompletedPlayCount;
    }

    public final int getOnVideoCompletedPlayCount() {
        return this.onVideoCompletedPlayCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImpressionCounter)) {
            return false;
        }
        ImpressionCounter impressionCounter = (ImpressionCounter) obj;
        // Compares all four counts with == and nothing else. The class is final, so the instanceof
        // check cannot admit a subclass with extra state.
        return this.onVideoCompletedPlayCount == impressionCounter.onVideoCompletedPlayCount
                && this.onRewardedVideoCompletedPlayCount
                        == impressionCounter.onRewardedVideoCompletedPlayCount
                && this.impressionNotifyDidCompleteAdPlayCount
                        == impressionCounter.impressionNotifyDidCompleteAdPlayCount
                && this.impressionSendVideoCompleteRequestPlayCount
                        == impressionCounter.impressionSendVideoCompleteRequestPlayCount;
    }

    @Override
    public int hashCode() {
        // The hash nests the counts through HashCombiner.combineInt with factor 31, starting from
        // onVideoCompletedPlayCount, and then adds the plain hash of
        // impressionSendVideoCompleteRequestPlayCount. Every field compared in equals feeds into
        // it.
        return Integer.hashCode(this.impressionSendVideoCompleteRequestPlayCount)
                + HashCombiner.combineInt(
                        this.impressionNotifyDidCompleteAdPlayCount,
                        HashCombiner.combineInt(
                                this.onRewardedVideoCompletedPlayCount,
                                Integer.hashCode(this.onVideoCompletedPlayCount) * 31,
                                31),
                        31);
    }

    @Override
    public String toString() {
        // builderWithInts supplies the first two counts and the label for the third. The remaining
        // value, the last label and value, and the closing parenthesis are appended below.
        StringBuilder builder =
                StringUtils.builderWithInts(
                        "ImpressionCounter(onVideoCompletedPlayCount=",
                        this.onVideoCompletedPlayCount,
                        ", onRewardedVideoCompletedPlayCount=",
                        this.onRewardedVideoCompletedPlayCount,
                        ", impressionNotifyDidCompleteAdPlayCount=");
        builder.append(this.impressionNotifyDidCompleteAdPlayCount);
        builder.append(", impressionSendVideoCompleteRequestPlayCount=");
        builder.append(this.impressionSendVideoCompleteRequestPlayCount);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Setters overwrite a count directly with no increment or bound, so a caller that counts must
     * read, add and write back itself.
     */
    public final void setImpressionNotifyDidCompleteAdPlayCount(
            int impressionNotifyDidCompleteAdPlayCount) {
        this.impressionNotifyDidCompleteAdPlayCount = impressionNotifyDidCompleteAdPlayCount;
    }

    public final void setImpressionSendVideoCompleteRequestPlayCount(
            int impressionSendVideoCompleteRequestPlayCount) {
        this.impressionSendVideoCompleteRequestPlayCount = impressionSendVideoCompleteRequestPlayCount;
    }

    public final void setOnRewardedVideoCompletedPlayCount(
            int onRewardedVideoCompletedPlayCount) {
        this.onRewardedVideoCompletedPlayCount = onRewardedVideoCompletedPlayCount;
    }

    public final void setOnVideoCompletedPlayCount(int onVideoCompletedPlayCount) {
        this.onVideoCompletedPlayCount = onVideoCompletedPlayCount;
    }
}
