/*
 * Banner variant of the request task: on every call, execute hands the map, sender and config to a
 * new MapLoadTask and calls b() on it.
 */
package sg.bigo.ads.request;

import java.util.Map;

import sg.bigo.ads.adcontext.AdContext;
import sg.bigo.ads.config.RequestConfig;
import sg.bigo.ads.tasks.MapLoadTask;
import sg.bigo.ads.transport.ResponseCallback;

public final class BannerRequestTask extends AdRequestTask {
    public BannerRequestTask(AdContext adContext, RequestConfig requestConfig) {
        super(adContext, requestConfig);
    }

    @Override // sg.bigo.ads.request.AdRequestTask
    public final void execute(Map map, ResponseCallback responseCallback) {
        // The caller's callback is not passed directly; it is wrapped in a BannerResponseCallback.
        new MapLoadTask(map, this.requestHandler, this.config, new BannerResponseCallback(responseCallback)).b();
    }
}
