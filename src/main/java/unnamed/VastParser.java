/*
 * Parses VAST XML from a pull parser during construction, in one of two modes chosen by kind. Kind
 * 1 reads a TrackingEvents element into an EnumMap from uv8 event type to its tracking URLs; any
 * other kind reads a VAST root into a list of t9 ads, each holding an InLine (ys3) or Wrapper
 * (fu9) body. Both modes call v on the opening tag, walk child start tags until the matching end
 * tag while skipping unknown elements with ab9.k, then require the closing tag. The parser must
 * sit on the opening tag when construction begins and is left on its end tag.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class VastParser extends ab9 {
    /**
     * Attribute list returned by n, used only when kind is 0.
     */
    public static final String[] supportedAttributes;
    public final int kind;
    /**
     * Holds an EnumMap when kind is 1 and an ArrayList of t9 for every other kind, so callers must
     * cast according to kind.
     */
    public final Object parsedData;

    static {
        supportedAttributes = new String[]{"version"};
    }

    public VastParser(final XmlPullParser xmlPullParser, final int kind) throws IOException, XmlPullParserException {
        super();
        // Kind is stored before parsing because it picks which grammar the constructor parses below.
        this.kind = kind;
        switch (kind) {
            case 1: {
                // v runs before require, while the parser still sits on the start tag whose
                // attributes it reads.
                this.v(xmlPullParser);
                this.parsedData = new EnumMap<uv8, ArrayList<String>>(uv8.class);
                // Event type 2 is XmlPullParser.START_TAG and 3 is END_TAG. require throws
                // XmlPullParserException if the parser is not on the named tag.
                xmlPullParser.require(2, null, "TrackingEvents");
                // Relies on each child branch consuming its element through its own end tag, so
                // the first end tag this loop sees belongs to TrackingEvents.
                while (xmlPullParser.next() != 3) {
                    // Text, comments and other non-start events between children are passed over.
                    if (xmlPullParser.getEventType() != 2) {
                        continue;
                    }
                    if (!ab9.e(xmlPullParser.getName(), "Tracking")) {
                        ab9.k(xmlPullParser);
                    } else {
                        // A fresh AttributeNames reads each Tracking element's attributes, and the
                        // event attribute is then looked up from it.
                        final AttributeNames attributeNames = new AttributeNames(2);
                        attributeNames.v(xmlPullParser);
                        final String eventName = attributeNames.b("event");
                        uv8 eventType;
                        try {
                            // valueOf needs the exact constant name, and a missing event makes it
                            // throw too. Either way the problem is logged and the element is
                            // skipped rather than failing the whole parse.
                            eventType = uv8.valueOf(eventName);
                        }
                        catch (Exception ex) {
                            da9.a("VastXmlTag", "Event: %s is not valid. Skipping it.", eventName);
                            eventType = null;
                        }
                        if (eventType != null) {
                            final String url = ab9.j(xmlPullParser);
                            // Repeated event types accumulate. For example, two Tracking elements
                            // for the same event leave a list of two URLs in document order.
                            final List<String> urls = ((EnumMap<uv8, List<String>>)this.parsedData).get(eventType);
                            if (urls != null) {
                                urls.add(url);
                            }
                            else {
                                final ArrayList<String> newUrls = new ArrayList<String>();
                                newUrls.add(url);
                                ((EnumMap<uv8, ArrayList<String>>)this.parsedData).put(eventType, newUrls);
                            }
                        }
                        else {
                            // Skipping consumes the whole element so the loop stays in step with
                            // the tree.
                            ab9.k(xmlPullParser);
                        }
                    }
                }
                xmlPullParser.require(3, null, "TrackingEvents");
                break;
            }
            default: {
                this.v(xmlPullParser);
                this.parsedData = new ArrayList<Object>();
                // This mode parses only a VAST root, and ads are appended in document order.
                xmlPullParser.require(2, null, "VAST");
                while (xmlPullParser.next() != 3) {
                    if (xmlPullParser.getEventType() != 2) {
                        continue;
                    }
                    // Only Ad children of VAST are parsed; every other child is skipped.
                    if (ab9.e(xmlPullParser.getName(), "Ad")) {
                        final ArrayList<t9> ads = (ArrayList<t9>)this.parsedData;
                        final t9 ad = new t9();
                        // Reads the Ad's attributes before descending into its children.
                        ad.v(xmlPullParser);
                        xmlPullParser.require(2, null, "Ad");
                        while (xmlPullParser.next() != 3) {
                            if (xmlPullParser.getEventType() != 2) {
                                continue;
                            }
                            final String name = xmlPullParser.getName();
                            // The body is stored in ad.d, so if an Ad holds both InLine and
                            // Wrapper, the later one replaces the earlier.
                            if (ab9.e(name, "InLine")) {
                                final ys3 inLine = new ys3();
                                inLine.v(xmlPullParser);
                                xmlPullParser.require(2, null, "InLine");
                                while (xmlPullParser.next() != 3) {
                                    if (xmlPullParser.getEventType() != 2) {
                                        continue;
                                    }
                                    final String name2 = xmlPullParser.getName();
                                    if (ab9.e(name2, "Creatives")) {
                                        // Creatives and Extensions subtrees are delegated to r7,
                                        // and a repeated element overwrites the earlier result.
                                        inLine.d = r7.w(xmlPullParser);
                                    }
                                    else if (ab9.e(name2, "Extensions")) {
                                        inLine.e = r7.x(xmlPullParser);
                                    }
                                    else if (ab9.e(name2, "Impression")) {
                                        final String impressionUrl = ab9.j(xmlPullParser);
                                        // Blank impression URLs are dropped and the list is
                                        // created lazily, so f stays null when an InLine has no
                                        // usable Impression. For example, three Impression tags
                                        // with one empty give a two-item list.
                                        if (TextUtils.isEmpty(impressionUrl)) {
                                            continue;
                                        }
                                        if (inLine.f == null) {
                                            inLine.f = new ArrayList<String>();
                                        }
                                        inLine.f.add(impressionUrl);
                                    }
                                    else if (ab9.e(name2, "Error")) {
                                        final String errorUrl = ab9.j(xmlPullParser);
                                        // Error URLs follow the same rule, lazily filling g and
                                        // dropping empty values.
                                        if (TextUtils.isEmpty(errorUrl)) {
                                            continue;
                                        }
                                        if (inLine.g == null) {
                                            inLine.g = new ArrayList<String>();
                                        }
                                        inLine.g.add(errorUrl);
                                    }
                                    else {
                                        if (ab9.e(name2, "AdSystem")) {
                                            // AdSystem is read into a throwaway s9 only to consume
                                            // the element; its content is not kept.
                                            new s9().v(xmlPullParser);
                                            continue;
                                        }
                                        ab9.k(xmlPullParser);
                                    }
                                }
                                xmlPullParser.require(3, null, "InLine");
                                // The body is attached only after the closing tag is confirmed, so
                                // a malformed InLine throws before the ad gets one.
                                ad.d = inLine;
                            }
                            else if (ab9.e(name, "Wrapper")) {
                                // Wrapper parsing mirrors InLine and also stores VASTAdTagURI text
                                // in h, where a later occurrence replaces an earlier one.
                                final fu9 wrapper = new fu9();
                                wrapper.v(xmlPullParser);
                                xmlPullParser.require(2, null, "Wrapper");
                                while (xmlPullParser.next() != 3) {
                                    if (xmlPullParser.getEventType() != 2) {
                                        continue;
                                    }
                                    final String name3 = xmlPullParser.getName();
                                    if (ab9.e(name3, "Creatives")) {
                                        wrapper.d = r7.w(xmlPullParser);
                                    }
                                    else if (ab9.e(name3, "Extensions")) {
                                        wrapper.e = r7.x(xmlPullParser);
                                    }
                                    else if (ab9.e(name3, "Impression")) {
                                        final String impressionUrl = ab9.j(xmlPullParser);
                                        if (TextUtils.isEmpty(impressionUrl)) {
                                            continue;
                                        }
                                        if (wrapper.f == null) {
                                            wrapper.f = new ArrayList<String>();
                                        }
                                        wrapper.f.add(impressionUrl);
                                    }
                                    else if (ab9.e(name3, "Error")) {
                                        final String errorUrl = ab9.j(xmlPullParser);
                                        if (TextUtils.isEmpty(errorUrl)) {
                                            continue;
                                        }
                                        if (wrapper.g == null) {
                                            wrapper.g = new ArrayList<String>();
                                        }
                                        wrapper.g.add(errorUrl);
                                    }
                                    else if (ab9.e(name3, "AdSystem")) {
                                        new s9().v(xmlPullParser);
                                    }
                                    else if (ab9.e(name3, "VASTAdTagURI")) {
                                        wrapper.h = ab9.j(xmlPullParser);
                                    }
                                    else {
                                        ab9.k(xmlPullParser);
                                    }
                                }
                                xmlPullParser.require(3, null, "Wrapper");
                                ad.d = wrapper;
                            }
                            else {
                                ab9.k(xmlPullParser);
                            }
                        }
                        // An ad is added only after its end tag is verified. An Ad with neither
                        // InLine nor Wrapper is still added, with d not set here.
                        xmlPullParser.require(3, null, "Ad");
                        ads.add(ad);
                    }
                    else {
                        ab9.k(xmlPullParser);
                    }
                }
                xmlPullParser.require(3, null, "VAST");
            }
        }
    }

    @Override
    public String[] n() {
        // Only kind 0 narrows the accepted attributes to "version"; every other kind uses the
        // superclass list. Kind 0 still parses through the VAST branch above.
        switch (this.kind) {
            default: {
                return super.n();
            }
            case 0: {
                return VastParser.supportedAttributes;
            }
        }
    }
}
