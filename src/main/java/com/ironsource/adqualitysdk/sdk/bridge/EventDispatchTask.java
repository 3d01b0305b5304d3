package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import unnamed.Strings;

public final class EventDispatchTask extends BaseTask {
    public final List args;
    public final ActivityLifecycleForwarder owner;
    public final String eventName;

    public EventDispatchTask(ActivityLifecycleForwarder listener, String str, List list) {
        this.owner = listener;
        this.eventName = str;
        this.args = list;
    }

    @Override
    public final void execute() {
        String event = Strings.joinDecrypted("", "", this.eventName);
        EventController.tryLoadAd(this.owner.dispatcher, event, false, false, this.args);
    }
}
