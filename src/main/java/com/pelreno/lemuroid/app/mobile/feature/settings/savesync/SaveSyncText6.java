/*
 * A stateless singleton lambda. It passes the string for StringIds.save_sync_no_file_summary to
 * TextKt.b, or calls only composer.I() when nothing changed.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings.savesync;

import R5.p;

import U.f_2;

import app.ui.res.StringIds;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.j;
import androidx.compose.runtime.l_2;

final class SaveSyncText6 implements p {
   public static final SaveSyncText6 INSTANCE = new SaveSyncText6();

   SaveSyncText6() {
   }

   public final void invoke(j composer, int changed) {
      if ((changed & 3) != 2 || !composer.i()) {
         if (l_2.H()) {
            // Key 942823297 equals the key lambda6$delegate gives b_2.c. This call and the closing
            // l_2.O() each run only when l_2.H() returns true, so they stay paired.
            l_2.P(942823297, changed, -1, "com.pelreno.lemuroid.app.mobile.feature.settings.savesync.ComposableSingletons$SaveSyncSettingsScreenKt.lambda-6.<anonymous> (SaveSyncSettingsScreen.kt:87)");
         }

         String save_sync_no_file_summary = f_2.a(StringIds.save_sync_no_file_summary, composer, 0);
         TextKt.b(save_sync_no_file_summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         if (l_2.H()) {
            l_2.O();
         }
      } else {
         // Nothing changed: skip to the end of the group
         composer.I();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((j) composer, ((Number) changed).intValue());
      return I5.p.a;
   }
}
