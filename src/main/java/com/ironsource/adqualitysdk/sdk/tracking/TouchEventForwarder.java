/*
 * Wraps a touch callback so each touch is handled later on DecodeState.TaskExecutor. It returns
 * false at once, before the wrapped callback has run, so that callback's result is never used for
 * the event.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.MotionEvent;
import android.view.View;

final class TouchEventForwarder implements TouchHandler.TouchCallback {
   final TouchHandler.TouchCallback callback;

   TouchEventForwarder(TouchHandler.TouchCallback callback) {
      this.callback = callback;
   }

   @Override
   public final boolean handleTouch(TouchHandler source, View view, MotionEvent event) {
      DecodeState.TaskExecutor.submit(new BaseTask() {
         @Override
         public final void run() {
            callback.handleTouch(source, view, event);
         }
      });
      return false;
   }
}
