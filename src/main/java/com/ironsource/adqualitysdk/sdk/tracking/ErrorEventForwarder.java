/*
 * Wraps a MediaPlayer info callback so each event is handed to DecodeState.TaskExecutor instead of
 * running where it was delivered. It returns false at once, so the wrapped callback's own result
 * is never used.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.MediaPlayer;

final class ErrorEventForwarder implements MediaInfoListener.InfoCallback {
   final MediaInfoListener.InfoCallback callback;

   ErrorEventForwarder(MediaInfoListener.InfoCallback callback) {
      this.callback = callback;
   }

   @Override
   public final boolean handle(MediaInfoListener source, MediaPlayer player, int what, int detail) {
      DecodeState.TaskExecutor.submit(new BaseTask() {
         @Override
         public final void run() {
            callback.handle(source, player, what, detail);
         }
      });
      return false;
   }
}
