/*
 * Wraps a MediaPlayer seek-complete callback so each event is delivered to it from
 * DecodeState.TaskExecutor instead of synchronously. The source and player are forwarded
 * unchanged.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.MediaPlayer;

final class RendererEventForwarder implements MediaSeekListener.SeekCallback {
   final MediaSeekListener.SeekCallback callback;

   RendererEventForwarder(MediaSeekListener.SeekCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void handle(MediaSeekListener source, MediaPlayer player) {
      DecodeState.TaskExecutor.submit(new BaseTask() {
         @Override
         public final void run() {
            callback.handle(source, player);
         }
      });
   }
}
