/*
 * An AppLovin communicator subscriber that returns the id it was built with and does nothing with
 * incoming messages.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

/**
 * The id is stored once at construction and returned unchanged.
 */
final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber {
    private String communicatorId;

    CommunicatorSubscriber(String str) {
        communicatorId = str;
    }

    @Override
    public final String getCommunicatorId() {
        return communicatorId;
    }

    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage appLovinCommunicatorMessage) {
    }
}
