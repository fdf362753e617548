/*
 * Delivers a list, fetched earlier, to the callback of the ListResultTask that created it, as a
 * task.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

final class ListResultForward extends BaseTask {

  private ListResultTask owner;
  private List list;


  ListResultForward(ListResultTask owner, List list) {

    this.owner = owner;
    this.list = list;
  }

  @Override
  public final void runTask() {


    // Runs wherever the task is executed, not on the storage handler.
    owner.callback.onResult(list);
  }
}
