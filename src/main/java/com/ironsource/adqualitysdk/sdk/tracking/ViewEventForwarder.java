/*
 * Wraps a click callback so each click on a view is delivered to it from DecodeState.TaskExecutor
 * rather than synchronously inside the click handling.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.View;

final class ViewEventForwarder implements ViewClickListener.ClickCallback {
   final ViewClickListener.ClickCallback callback;

   ViewEventForwarder(ViewClickListener.ClickCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void handle(ViewClickListener source, View view) {
      DecodeState.TaskExecutor.submit(new BaseTask() {
         @Override
         public final void run() {
            callback.handle(source, view);
         }
      });
   }
}
