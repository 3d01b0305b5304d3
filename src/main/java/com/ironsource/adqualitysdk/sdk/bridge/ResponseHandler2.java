package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Iterator;

public final class ResponseHandler2 implements ResponseCallback {
    public final FlushCallback owner;

    public ResponseHandler2(FlushCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(HttpResponse httpResponse) {
        StatusLine statusLine = httpResponse.status;
        int statusCode = statusLine.code;
        String statusMessage = statusLine.message;
        if (statusCode >= 200 && statusCode <= 299) {
            String tag = StringFog.decrypt("", "");
            Logger3.reportEvent(tag, tag, StringFog.decrypt("", ""), this.owner.details, true);
            Iterator it = this.owner.events.iterator();
            while (it.hasNext()) {
                EventItem item = (EventItem) it.next();
                RequestQueue queue = this.owner.sessionManager.requestQueue;
                CacheEntry entry = item.entry;
                Storage.getHandler().post(new CacheWriteTask(queue, entry));
            }
            ThreadRunner.execute(new ResponseSuccessTask(this, httpResponse));
            return;
        }
        if (statusCode == 403) {
            synchronized (this.owner.sessionManager) {
                Iterator it2 = this.owner.sessionManager.statusListeners.iterator();
                while (it2.hasNext()) {
                    ThreadRunner.execute(new LifecycleNotifyTask((LifecycleListener) it2.next()));
                }
            }
        } else {
            Logger3.error(StringFog.decrypt("", ""), StringFog.decrypt("", "") + statusCode + " " + statusMessage);
        }
        ThreadRunner.execute(new ResponseErrorTask(this, httpResponse, statusCode, statusMessage));
    }

    @Override
    public final void onFailure(HttpResponse httpResponse, String error) {
        ThreadRunner.execute(new FailureTask(this, httpResponse, error));
    }
}
