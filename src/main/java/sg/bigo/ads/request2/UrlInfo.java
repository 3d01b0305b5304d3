package sg.bigo.ads.request2;

import java.net.URL;

/**
 * Immutable value holder; all fields are set once in the constructor.
 */
public class UrlInfo {
    public final int count;
    public final int level;
    public final String tag;
    public final String title;
    public final URL url;

    public UrlInfo(URL url, String title, int level, String tag, int count) {
        this.url = url;
        this.title = title;
        this.level = level;
        this.tag = tag;
        this.count = count;
    }
}
