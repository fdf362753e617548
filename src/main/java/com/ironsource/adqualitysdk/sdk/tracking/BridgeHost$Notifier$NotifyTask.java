/*
 * Defers a notification: when run, it passes its stored name and target list to
 * BridgeHost$Notifier.access$17500 on the notifier it was built with.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

final class BridgeHost$Notifier$NotifyTask extends BaseTask
{
    private String name;

    private List targets;

    private BridgeHost$Notifier notifier;

    BridgeHost$Notifier$NotifyTask(BridgeHost$Notifier notifier, String name, List targets)
    {
        this.notifier = notifier;
        this.name = name;
        this.targets = targets;
    }

    @Override
    public final void run()
    {
        BridgeHost$Notifier.access$17500(notifier, name, targets);
    }
}
