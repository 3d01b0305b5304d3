/*
 * Native variant of the request task: on every call, execute hands the map, sender and config to a
 * new MapSendTask and calls b() on it.
 */
package sg.bigo.ads.request;

import java.util.Map;

import sg.bigo.ads.adcontext.AdContext;
import sg.bigo.ads.config.RequestConfig;
import sg.bigo.ads.tasks.MapSendTask;
import sg.bigo.ads.transport.ResponseCallback;

public final class NativeRequestTask extends AdRequestTask {
    public NativeRequestTask(AdContext adContext, RequestConfig requestConfig) {
        super(adContext, requestConfig);
    }

    @Override // sg.bigo.ads.request.AdRequestTask
    public final void execute(Map map, ResponseCallback responseCallback) {
        // The caller's callback is not passed directly; it is wrapped in a NativeResponseCallback.
        new MapSendTask(map, this.requestHandler, this.config, new NativeResponseCallback(responseCallback)).b();
    }
}
