/*
 * Describes one request as a required url and method plus an optional body template and content
 * type, all fixed at construction. The class only stores and exposes these strings and gives them
 * value equality, a hash and a string form. It sends nothing itself.
 */
package com.chartboost.sdk.impl;

import unnamed.DefaultConstructorMarker;
import unnamed.Objects2;
import unnamed.StringUtils;

public final class TrackingEntry {
    public final String bodyTemplate;
    public final String contentType;
    public final String method;
    public final String url;

    public TrackingEntry(String url, String method, String bodyTemplate, String contentType) {
        // A null url or method fails here with NullPointerException; bodyTemplate and contentType
        // may be null.
        url.getClass();
        method.getClass();
        this.url = url;
        this.method = method;
        this.bodyTemplate = bodyTemplate;
        this.contentType = contentType;
    }

    public final String getBodyTemplate() {
        return this.bodyTemplate;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getMethod() {
        return this.method;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingEntry)) {
            return false;
        }
        TrackingEntry trackingEntry = (TrackingEntry) obj;
        // Entries are equal only when all four strings compare equal through Objects2.areEqual,
        // checked url first.
        if (!Objects2.areEqual(this.url, trackingEntry.url)) {
            return false;
        }
        if (!Objects2.areEqual(this.method, trackingEntry.method)) {
            return false;
        }
        if (!Objects2.areEqual(this.bodyTemplate, trackingEntry.bodyTemplate)) {
            return false;
        }
        return Objects2.areEqual(this.contentType, trackingEntry.contentType);
    }

    @Override
    public int hashCode() {
        // url is hashed directly because the constructor guarantees it is non-null, and method is
        // folded in by combineString. Each optional string adds 0 when null before the final
        // steps.
        int hash = StringUtils.combineString(this.url.hashCode() * 31, 31, this.method);
        String template = this.bodyTemplate;
        int combined = (hash + (template == null ? 0 : template.hashCode())) * 31;
        String type = this.contentType;
        return combined + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        String url = this.url;
        String method = this.method;
        String template = this.bodyTemplate;
        String type = this.contentType;
        // The text begins with the label "TrackerConfig(" rather than the class name, so log
        // searches must use that label. Null optional fields are appended as "null".
        StringBuilder builder = StringUtils.builderWithStrings("TrackerConfig(url=", url, ", method=", method, ", bodyTemplate=");
        builder.append(template);
        builder.append(", contentType=");
        builder.append(type);
        builder.append(")");
        return builder.toString();
    }

    // bits of mask select which optional arguments fall back to null
    public TrackingEntry(String url, String method, String bodyTemplate, String contentType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bits 4 and 8 are read; they null bodyTemplate and contentType. url and method
        // always pass through, so mask 12 yields an entry with just a url and a method.
        this(url, method, (mask & 4) != 0 ? null : bodyTemplate, (mask & 8) != 0 ? null : contentType);
    }
}
