/*
 * Carries a broadcast's context and intent to DecodeState.TaskExecutor. When run, it passes them
 * with the receiver's function, callback, host and values to ReceiverListener.dispatch, so the
 * deferred call gets the same argument order as the inline one.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;
import android.content.Intent;

final class ReceiverRunnable extends BaseTask {
   private ReceiverListener listener;
   private Context context;
   private Intent intent;

   ReceiverRunnable(ReceiverListener listener, Context context, Intent intent) {
      this.listener = listener;
      this.context = context;
      this.intent = intent;
   }

   @Override
   public final void run() {
      ReceiverListener current = this.listener;
      ReceiverListener.dispatch(current, current.function, current.callback, current.host, current.values, context, intent);
   }
}
