/*
 * Turns View attach and detach events into FunctionExecutor calls. Each event puts this listener
 * and the view in front of the stored values, then invokes executorAttach or executorDetach with
 * the shared callback and host. When useMainThread is true the executor runs inside the View
 * callback itself. Otherwise the built argument list goes into an AttachStateRunnable submitted to
 * DecodeState.TaskExecutor. An exception while building the arguments, invoking inline or
 * submitting is reported through DecodeState.ErrorReporter and goes no further.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

final class AttachStateListener implements View.OnAttachStateChangeListener {
   private static long key = 4614578234725826372L;
   private static int phase;
   private static int turn = 1;
   private WebViewBridge bridge;
   private FunctionExecutor executorAttach;
   private FunctionExecutor executorDetach;
   /**
    * Extra arguments placed after the listener and view on every event. A null list is accepted
    * because mergeArgs skips it.
    */
   private List values;
   /**
    * True runs the executor synchronously in the thread that delivered the View event. False
    * defers the call to the task executor.
    */
   private boolean useMainThread;
   /**
    * Package-visible so AttachStateRunnable can read the callback and host when it runs later.
    */
   final DecodeState.Callback2 callback;
   final BridgeHost host;

   AttachStateListener(WebViewBridge bridge, FunctionExecutor executorAttach, FunctionExecutor executorDetach, List values,
         boolean useMainThread, DecodeState.Callback2 callback, BridgeHost host) {
      this.bridge = bridge;
      this.executorAttach = executorAttach;
      this.executorDetach = executorDetach;
      this.values = values;
      this.useMainThread = useMainThread;
      this.callback = callback;
      this.host = host;
   }

   /**
    * Shared by both View callbacks; the caller chooses which executor runs. The argument list is a
    * fresh copy built by argsWith, so later changes to values do not reach an already submitted
    * call.
    */
   private void dispatch(FunctionExecutor executor, View view) {
      int next = turn + 49;
      phase = next % 128;
      int parity = next % 2;
      try {
         List args;
         if (parity != 0) {
            List current = values;
            Object[] leading = new Object[3];
            leading[1] = this;
            leading[1] = view;
            args = WebViewBridge.argsWith(current, leading);
            if (useMainThread) {
               executor.invoke(callback, host, args);
               return;
            }
         } else {
            // Example: values [a, b] gives [this, view, a, b]. The executor sees the listener at
            // index 0 and the view at index 1.
            args = WebViewBridge.argsWith(values, new Object[]{this, view});
            if (useMainThread) {
               executor.invoke(callback, host, args);
               return;
            }
         }
         // Reached only when useMainThread is false. Exceptions thrown later inside the runnable
         // are not caught by this method.
         DecodeState.TaskExecutor.submit(new AttachStateRunnable(this, executor, args));
      } catch (Throwable error) {
         // The message is a decoded prefix followed by the executor's name, which shows whether
         // the attach or the detach call failed.
         DecodeState.ErrorReporter.report(host.getTag(),
               new StringBuilder()
               .append(decodePadded("", TextUtils.indexOf("", "", 0, 0)).intern()).append(executor.getName()).toString(), error);
         return;
      }
      phase = (turn + 85) % 128;
   }

   // Decodes a string whose first four chars serve as the key prefix.
   private static String decodePadded(String s, int length) {
      char[] input = s != null ? s.toCharArray() : null;
      // The cursors are static fields of PaddedDecodeState that WebViewBridge.decodePadded also
      // uses, so the whole loop has to run under this lock.
      synchronized (DecodeState.PaddedDecodeState.lock) {
         char[] out = DecodeState.PaddedDecodeState.permuteChars(key, input, length);
         DecodeState.PaddedDecodeState.cursorA = 4;
         while (true) {
            int cursor = DecodeState.PaddedDecodeState.cursorA;
            if (cursor >= out.length) {
               return new String(out, 4, out.length - 4);
            }
            cursor -= 4;
            DecodeState.PaddedDecodeState.cursorB = cursor;
            int pos = DecodeState.PaddedDecodeState.cursorA;
            out[pos] = (char) (int) (out[pos] ^ out[pos % 4] ^ DecodeState.PaddedDecodeState.cursorB * key);
            DecodeState.PaddedDecodeState.cursorA++;
         }
      }
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
      phase = (turn + 21) % 128;
      // Attach events always go through executorAttach.
      dispatch(executorAttach, view);
      phase = (turn + 79) % 128;
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
      int next = phase + 31;
      turn = next % 128;
      if (next % 2 == 0) {
         dispatch(executorDetach, view);
         throw null;
      }
      // Detach events go through executorDetach, the second executor passed to the constructor.
      dispatch(executorDetach, view);
   }
}
