/*
 * Runs a deferred layout-change call on the task executor. It reads the executor, callback and
 * host from the listener at run time and passes the argument list captured when the event fired.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

final class LayoutChangeRunnable extends BaseTask {
   private LayoutChangeListener listener;
   private List values;

   LayoutChangeRunnable(LayoutChangeListener listener, List values) {
      this.listener = listener;
      this.values = values;
   }

   @Override
   public final void run() {
      LayoutChangeListener current = this.listener;
      current.executor.invoke(current.callback, current.host, values);
   }
}
