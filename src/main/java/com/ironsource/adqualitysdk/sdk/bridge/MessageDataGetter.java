package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.communicator.AppLovinCommunicatorMessage;

import java.util.ArrayList;

public final class MessageDataGetter implements PlacementProvider {

    public final BroadcastOwner owner;

    public MessageDataGetter(BroadcastOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, CommandCallback callback) {
        BroadcastOwner owner = this.owner;
        final AppLovinCommunicatorMessage appLovinCommunicatorMessage = (AppLovinCommunicatorMessage) args.get(0);
        owner.getClass();
        return appLovinCommunicatorMessage.getMessageData();
    }
}
