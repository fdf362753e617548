/*
 * Defers one dispatchViewResumed call. It stores a listener, a JSON params object and two
 * arguments, and forwards them unchanged when run executes.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

final class SimpleReportTask extends BaseTask {
   private Codec.ViewEventListener target;
   private JSONObject params;
   private Object firstArg;
   private Object secondArg;

   SimpleReportTask(Codec.ViewEventListener target, JSONObject params, Object firstArg, Object secondArg) {
      this.target = target;
      this.params = params;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   @Override
   public final void run() {
      this.target.dispatchViewResumed(this.params, this.firstArg, this.secondArg);
   }
}
