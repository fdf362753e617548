/*
 * Orders FunctionExecutors by ascending getOrder(), negative when the first has the lower order;
 * CampaignConfig.toString sorts its sections with it.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.Comparator;

final class SectionOrderComparator implements Comparator {

    SectionOrderComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        FunctionExecutor fVar = (FunctionExecutor) obj;
        FunctionExecutor fVar2 = (FunctionExecutor) obj2;
        return fVar.getOrder() - fVar2.getOrder();
    }
}
