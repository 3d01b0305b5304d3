package com.chartboost.sdk.impl;

import java.util.Objects;
import java.util.Optional;

import org.w3c.dom.Element;

import unnamed.StringsUtils;

/**
 * Parse the text element. It is treated as a leaf node so attributes will be ignored.
 */
public final class TextElementParser {

    public static final TextElementParser instance = new TextElementParser();
    /**
     * Returns null rather than an element when the text is missing or only whitespace, so callers
     * must handle null.
     */
    public final TextElement parse(Element element) {
        Objects.requireNonNull(element);
        // Trimming happens before the empty check, so text of only spaces counts as empty.
        return Optional.ofNullable(element.getTextContent())
                .map(tc -> StringsUtils.trim(tc).toString())
                .filter( tc -> tc.length()>0 )
                .map( tc -> new TextElement(tc) )
                .orElse(null);
    }
}
