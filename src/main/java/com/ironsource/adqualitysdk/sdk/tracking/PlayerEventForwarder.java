/*
 * Wraps a MediaPlayer prepare callback so each prepared event reaches it from
 * DecodeState.TaskExecutor instead of synchronously. The source and player objects are forwarded
 * as they were received.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.MediaPlayer;

final class PlayerEventForwarder implements MediaPrepareListener.PrepareCallback {
   final MediaPrepareListener.PrepareCallback callback;

   PlayerEventForwarder(MediaPrepareListener.PrepareCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void handle(MediaPrepareListener source, MediaPlayer player) {
      DecodeState.TaskExecutor.submit(new BaseTask() {
         @Override
         public final void run() {
            callback.handle(source, player);
         }
      });
   }
}
