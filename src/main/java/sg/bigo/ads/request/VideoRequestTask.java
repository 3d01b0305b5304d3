/*
 * Video variant of the request task: on every call, execute hands the map, sender and config to a
 * new MapCacheTask and calls b() on it.
 */
package sg.bigo.ads.request;

import java.util.Map;

import sg.bigo.ads.adcontext.AdContext;
import sg.bigo.ads.config.RequestConfig;
import sg.bigo.ads.tasks.MapCacheTask;
import sg.bigo.ads.transport.ResponseCallback;

public final class VideoRequestTask extends AdRequestTask {
    public VideoRequestTask(AdContext adContext, RequestConfig requestConfig) {
        super(adContext, requestConfig);
    }

    @Override // sg.bigo.ads.request.AdRequestTask
    public final void execute(Map map, ResponseCallback responseCallback) {
        // The caller's callback is not passed directly; it is wrapped in a VideoResponseCallback.
        new MapCacheTask(map, this.requestHandler, this.config, new VideoResponseCallback(responseCallback)).b();
    }
}
