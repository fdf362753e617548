/*
 * Runs a deferred attach or detach call on the task executor. It invokes the chosen executor with
 * the listener's callback and host and the argument list already built by
 * AttachStateListener.dispatch.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

final class AttachStateRunnable extends BaseTask {
   private AttachStateListener listener;
   private FunctionExecutor executor;
   private List values;

   AttachStateRunnable(AttachStateListener listener, FunctionExecutor executor, List values) {
      this.listener = listener;
      this.executor = executor;
      this.values = values;
   }

   @Override
   public final void run() {
      executor.invoke(listener.callback, listener.host, values);
   }
}
