/*
 * Defers one dispatchViewExtraResumed call. The constructor stores a listener, a JSON params
 * object and three arguments, and run forwards them unchanged on whichever thread executes the
 * task.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

final class ReportTask extends BaseTask {
   private Codec.ViewEventListener target;
   private JSONObject params;
   private Object firstArg;
   private Object secondArg;
   private Object thirdArg;

   ReportTask(Codec.ViewEventListener target, JSONObject params, Object firstArg, Object secondArg, Object thirdArg) {
      this.target = target;
      this.params = params;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   @Override
   public final void run() {
      this.target.dispatchViewExtraResumed(this.params, this.firstArg, this.secondArg, this.thirdArg);
   }
}
