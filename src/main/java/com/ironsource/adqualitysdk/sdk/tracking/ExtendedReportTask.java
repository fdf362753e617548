/*
 * Defers one dispatchViewExtraUpdated call. The constructor stores a listener, a JSON params
 * object and three arguments, and run forwards them unchanged on whichever thread executes the
 * task.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

final class ExtendedReportTask extends BaseTask {
   private Codec.ViewEventListener target;
   private JSONObject params;
   private Object firstArg;
   private Object secondArg;
   private Object thirdArg;

   ExtendedReportTask(Codec.ViewEventListener target, JSONObject params, Object firstArg, Object secondArg, Object thirdArg) {
      this.target = target;
      this.params = params;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   @Override
   public final void run() {
      // Only references are held, so changes made to params before run are seen by the listener.
      this.target.dispatchViewExtraUpdated(this.params, this.firstArg, this.secondArg, this.thirdArg);
   }
}
