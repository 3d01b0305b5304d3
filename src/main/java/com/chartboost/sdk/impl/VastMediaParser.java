/*
 * Builds a VastMedia from a single DOM element, using null for each absent value; a null element
 * throws NullPointerException at requireNonNull.
 */
package com.chartboost.sdk.impl;

import java.util.Objects;
import java.util.Optional;

import org.w3c.dom.Element;

import unnamed.StringsUtils;

/**
 * Parses an element with the apiFramework and browserOptional attributes and its trimmed text content.
 */
public final class VastMediaParser {

    public static final VastMediaParser instance = new VastMediaParser();

    public final VastMedia parse(Element element) {
        Objects.requireNonNull(element);
        XmlAttributeReader reader = XmlAttributeReader.instance;
        String apiFramework = reader.getAttribute(element, "apiFramework");
        // When present, the attribute goes through Boolean.parseBoolean, so only "true" in any
        // letter case gives true.
        Boolean browserOptional = Optional.ofNullable(reader.getAttribute(element, "browserOptional"))
                .map(Boolean::parseBoolean).orElse(null);
        // Text that is empty after trimming, such as only spaces, gives a null url.
        String url = Optional.ofNullable(element.getTextContent())
                .map(tc -> StringsUtils.trim(tc).toString())
                .filter(s -> s.length() > 0)
                .orElse(null);

        return new VastMedia(apiFramework, browserOptional, url);
    }
}
