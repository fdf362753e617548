/*
 * A frame task that, when executed, calls the stored executor with itself put at the front of
 * values, then removes it again. The same list is changed on every run, so it must be mutable. If
 * invoke throws, the removal is skipped and the task stays at index 0.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

final class DeferredCallback implements DecodeState.Task2 {
   private List values;
   private FunctionExecutor callbackFunction;
   private DecodeState.Callback2 callbackResult;
   private BridgeHost host;

   DeferredCallback(List values, FunctionExecutor callbackFunction, DecodeState.Callback2 callbackResult, BridgeHost host) {
      this.values = values;
      this.callbackFunction = callbackFunction;
      this.callbackResult = callbackResult;
      this.host = host;
   }

   @Override
   public final void execute() {
      this.values.add(0, this);
      this.callbackFunction.invoke(this.callbackResult, this.host, this.values);
      this.values.remove(0);
   }
}
