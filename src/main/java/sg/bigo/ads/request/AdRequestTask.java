/*
 * Base for ad request tasks. Each task holds the ad context, which is stored as the request
 * sender, and a request config; subclasses implement execute to start a request for a parameter
 * map and callback.
 */
package sg.bigo.ads.request;

import java.util.Map;

import sg.bigo.ads.adcontext.AdContext;
import sg.bigo.ads.config.RequestConfig;
import sg.bigo.ads.transport.AdRequestSender;
import sg.bigo.ads.transport.ResponseCallback;

public abstract class AdRequestTask {
    public final AdRequestSender requestHandler;
    public final RequestConfig config;

    public abstract void execute(Map map, ResponseCallback responseCallback);

    public AdRequestTask(AdContext adContext, RequestConfig requestConfig) {
        this.requestHandler = adContext;
        this.config = requestConfig;
    }
}
