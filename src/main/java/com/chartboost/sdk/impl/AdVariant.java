/*
 * Models an ad in two variants, each pairing a possibly null ad id with a non-null payload:
 * InLineAd holds InLine data and WrapperAd holds Wrapper data. Both variants reject a null payload
 * when built, base equality and hashing on the id and payload together, and show both in toString.
 * Only InLineAd offers copying.
 */
package com.chartboost.sdk.impl;

import unnamed.Objects2;
import unnamed.DefaultConstructorMarker;

public abstract class AdVariant {
    public AdVariant() {
    }

    /**
     * Ignores the marker and forwards to the no-argument constructor; both nested variants call
     * this form with a null marker.
     */
    public AdVariant(DefaultConstructorMarker marker) {
        this();
    }

    public static final class InLineAd extends AdVariant {

        public final String adId;

        public final InLine inLine;

        public InLineAd(String adId, InLine inLine) {
            super((DefaultConstructorMarker) null);
            // Calling getClass() on a null inLine throws NullPointerException, so no InLineAd
            // exists without inline data; a null adId is accepted.
            inLine.getClass();

            this.adId = adId;
            this.inLine = inLine;
        }

        public final InLine getInLine() {
            return this.inLine;
        }

        // Bit 1 of the mask keeps the current id, bit 2 keeps the current inline data.
        public static InLineAd copy$default(InLineAd source, String adId, InLine inLine, int mask, Object unused) {
            if ((mask & 1) != 0) {
                adId = source.adId;
            }

            if ((mask & 2) != 0) {
                inLine = source.inLine;
            }

            // Once the mask has filled in the chosen defaults, the copy goes through copy() and so
            // through the same null check. For example, mask 3 returns an equal but separate
            // instance.
            return source.copy(adId, inLine);
        }

        public final InLineAd copy(String adId, InLine inLine) {
            inLine.getClass();

            return new InLineAd(adId, inLine);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof InLineAd)) {
                return false;
            } else if (!Objects2.equal(this.adId, ((InLineAd) other).adId)) {
                return false;
            } else {
                return Objects2.equal(this.inLine, ((InLineAd) other).inLine);
            }
        }

        @Override
        public int hashCode() {
            String id = this.adId;
            int idHash;
            if (id == null) {
                idHash = 0;
            } else {
                idHash = id.hashCode();
            }

            int inLineHash = this.inLine.hashCode();
            // A null id contributes 0, so the hash reduces to the inline hash. Otherwise, for an
            // id hash of 2 and an inline hash of 5, the result is 2 * 31 + 5 = 67.
            return idHash * 31 + inLineHash;
        }

        @Override
        public String toString() {
            return "InLineAd(id=" + this.adId + ", inLine=" + this.inLine + ')';
        }
    }

    public static final class WrapperAd extends AdVariant {

        public final String adId;

        public final Wrapper wrapper;

        public WrapperAd(String adId, Wrapper wrapper) {
            super((DefaultConstructorMarker) null);
            // As in InLineAd, a null wrapper throws NullPointerException here, while the id may be
            // null.
            wrapper.getClass();

            this.adId = adId;
            this.wrapper = wrapper;
        }

        public final Wrapper getWrapper() {
            return this.wrapper;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof WrapperAd)) {
                return false;
            } else if (!Objects2.equal(this.adId, ((WrapperAd) other).adId)) {
                return false;
            } else {
                return Objects2.equal(this.wrapper, ((WrapperAd) other).wrapper);
            }
        }

        @Override
        public int hashCode() {
            String id = this.adId;
            int idHash;
            if (id == null) {
                idHash = 0;
            } else {
                idHash = id.hashCode();
            }

            int wrapperHash = this.wrapper.hashCode();
            // Combined as in InLineAd, so equal ids and wrappers give equal hashes, as equals()
            // requires.
            return idHash * 31 + wrapperHash;
        }

        @Override
        public String toString() {
            return "WrapperAd(id=" + this.adId + ", wrapper=" + this.wrapper + ')';
        }
    }
}
