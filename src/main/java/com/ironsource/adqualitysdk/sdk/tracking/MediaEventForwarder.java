/*
 * Wraps a MediaPlayer completion callback so each completion reaches it from
 * DecodeState.TaskExecutor rather than in the thread that reported it. The source and player are
 * passed through unchanged.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.MediaPlayer;

final class MediaEventForwarder implements MediaCompletionListener.CompletionCallback {
   final MediaCompletionListener.CompletionCallback callback;

   MediaEventForwarder(MediaCompletionListener.CompletionCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void handle(MediaCompletionListener source, MediaPlayer player) {
      DecodeState.TaskExecutor.submit(new BaseTask() {
         @Override
         public final void run() {
            callback.handle(source, player);
         }
      });
   }
}
