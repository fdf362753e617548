/*
 * Turns View layout changes into FunctionExecutor calls. The arguments are ordered [listener,
 * view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom, ...values]. With
 * useMainThread false the call is submitted as a LayoutChangeRunnable; otherwise it runs inside
 * onLayoutChange. An exception while building the arguments or invoking inline is reported with
 * the executor's name.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.View;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
   private static long key = -6191082541804156940L;
   private static int phase;
   private static int turn = 1;
   private WebViewBridge bridge;
   private List values;
   private boolean useMainThread;
   /**
    * The executor, callback and host are package-visible so LayoutChangeRunnable can read them
    * when it runs.
    */
   final FunctionExecutor executor;
   final DecodeState.Callback2 callback;
   final BridgeHost host;

   LayoutChangeListener(WebViewBridge bridge, List values, boolean useMainThread, FunctionExecutor executor,
         DecodeState.Callback2 callback, BridgeHost host) {
      this.bridge = bridge;
      this.values = values;
      this.useMainThread = useMainThread;
      this.executor = executor;
      this.callback = callback;
      this.host = host;
   }

   // Decodes the string by xoring each char with its index-scaled seed and the key.
   private static String decodeXor(String s, int seed) {
      char[] input = s != null ? s.toCharArray() : null;
      // The counters are static fields of LoopCounters shared by all callers, so the whole loop
      // has to run under this lock.
      synchronized (DecodeState.LoopCounters.lock) {
         DecodeState.LoopCounters.totalCount = seed;
         char[] out = new char[input.length];
         DecodeState.LoopCounters.pendingCount = 0;
         while (true) {
            int index = DecodeState.LoopCounters.pendingCount;
            if (index >= input.length) {
               return new String(out);
            }
            out[index] = (char) (int) (input[index] ^ DecodeState.LoopCounters.totalCount * index ^ key);
            DecodeState.LoopCounters.pendingCount++;
         }
      }
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      Throwable failure;
      // Both try blocks break out to the single report call after this block, so a failure from
      // either stage is handled the same way.
      handled:
      {
         List args;
         try {
            // The ten event values are boxed into the leading array, in the same order as the
            // method's parameters.
            args = WebViewBridge.argsWith(values, new Object[]{this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
            if (!useMainThread) {
               // The deferred path returns right after submitting. Exceptions raised later inside
               // the runnable are not reported here.
               DecodeState.TaskExecutor.submit(new LayoutChangeRunnable(this, args));
               return;
            }
         } catch (Throwable error) {
            failure = error;
            break handled;
         }
         int next = turn + 79;
         phase = next % 128;
         int parity = next % 2;
         try {
            if (parity != 0) {
               executor.invoke(callback, host, args);
               throw null;
            }
            executor.invoke(callback, host, args);
         } catch (Throwable error) {
            failure = error;
            break handled;
         }
         int after = turn + 77;
         phase = after % 128;
         if (after % 2 != 0) {
            throw null;
         }
         return;
      }
      // The message is a decoded prefix followed by the executor's name.
      DecodeState.ErrorReporter.report(host.getTag(),
            new StringBuilder()
            .append(decodeXor("", android.os.Process.getGidForName("") + 19422).intern()).append(executor.getName()).toString(), failure);
   }
}
