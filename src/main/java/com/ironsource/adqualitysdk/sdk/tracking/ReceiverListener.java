/*
 * A BroadcastReceiver that turns each broadcast into a FunctionExecutor call with arguments
 * [receiver, context, intent, ...values]. When inline is true the executor runs inside onReceive.
 * Otherwise a ReceiverRunnable is submitted to DecodeState.TaskExecutor, and it later calls the
 * static dispatch with this receiver's fields. No exceptions are caught here.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverListener extends BroadcastReceiver {
   private WebViewBridge bridge;
   private boolean inline;
   final FunctionExecutor function;
   final DecodeState.Callback2 callback;
   final BridgeHost host;
   final List values;

   ReceiverListener(WebViewBridge bridge, boolean inline, FunctionExecutor function, DecodeState.Callback2 callback,
         BridgeHost host, List values) {
      this.bridge = bridge;
      this.inline = inline;
      this.function = function;
      this.callback = callback;
      this.host = host;
      this.values = values;
   }

   /**
    * Static so ReceiverRunnable can build the same argument order as the inline path. The receiver
    * is passed in explicitly because no instance is bound here.
    */
   static void dispatch(ReceiverListener listener, FunctionExecutor function, DecodeState.Callback2 callback, BridgeHost host,
         List values, Context context, Intent intent) {
      function.invoke(callback, host, WebViewBridge.argsWith(values, new Object[]{listener, context, intent}));
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if (inline) {
         function.invoke(callback, host, WebViewBridge.argsWith(values, new Object[]{this, context, intent}));
         return;
      }
      // onReceive returns before the executor runs, so the context and intent are used later on
      // the task executor's thread.
      DecodeState.TaskExecutor.submit(new ReceiverRunnable(this, context, intent));
   }
}
