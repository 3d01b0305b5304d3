/*
 * Holds the parts of one HTTP request as final fields. The short constructor picks the body and
 * connection from a bit mask, fills the remaining fields with defaults, and delegates to the full
 * constructor. The full constructor also derives the normalized method and the label.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HttpRequest2 {
    public final Url url;
    public final NotificationDelegate body;
    public final String method;
    public final String connection;
    public final RequestHandler handler;
    public final Headers headers;
    public final List listeners;
    public final List interceptors;
    public final CallOptions callOptions;
    public final Map attributes;
    public final java.util.AbstractMap extras;
    public final RequestLogger logger;
    public final String normalizedMethod;
    public final String label;

    public HttpRequest2(Url url, String method, NotificationDelegate body, Headers headers, CallOptions callOptions, int mask) {
        // Bit 4 drops the body, and bit 16 leaves connection null instead of "close": mask 0 keeps
        // the body with "close", and mask 20 gives neither. The method argument only feeds
        // normalizedMethod, so the method field and label stay null. Attributes and extras start
        // empty, and logger, interceptors, handler and listeners stay null.
        this(url, method, (mask & 4) != 0 ? (NotificationDelegate) null : body, (String) null, (mask & 16) == 0 ? "close" : null, (String) null, headers, callOptions, new HashMap(), new EnumMap(ExtraKey.class), (RequestLogger) null, (ArrayList) null, (RequestHandler) null, (ArrayList) null);
    }

    public HttpRequest2(Url url, String rawMethod, NotificationDelegate body, String method, String connection, String label, Headers headers, CallOptions callOptions, Map attributes, AbstractMap extras, RequestLogger logger, ArrayList interceptors, RequestHandler handler, ArrayList listeners) {
        this.url = url;
        this.body = body;
        this.method = method;
        this.connection = connection;
        this.headers = headers;
        this.callOptions = callOptions;
        this.attributes = attributes;
        this.extras = extras;
        this.logger = logger;
        this.interceptors = interceptors;
        this.handler = handler;
        this.listeners = listeners;
        Locale locale = Locale.ENGLISH;
        // Normalized from rawMethod with ENGLISH passed for both locale arguments instead of the
        // device default; the separate method parameter is stored as given.
        this.normalizedMethod = LocaleText.normalize(locale, rawMethod, locale);
        // Falls back to method when no label is given, so both may be null.
        this.label = label != null ? label : this.method;
    }
}
