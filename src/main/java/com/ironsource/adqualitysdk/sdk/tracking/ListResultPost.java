/*
 * A task that answers a ListResultTask's callback with a new empty list instead of stored events.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.ArrayList;

final class ListResultPost extends BaseTask {

  private ListResultTask owner;

  ListResultPost(ListResultTask owner) {

    this.owner = owner;
  }

  @Override
  public final void runTask() {


    owner.callback.onResult(new ArrayList());
  }
}
