/*
 * A stateless singleton lambda that passes the string for StringIds.save_sync_summary to TextKt.b,
 * or calls only composer.I() when its skip check holds.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings.savesync;

import R5.p;

import U.f_2;

import app.ui.res.StringIds;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.j;
import androidx.compose.runtime.l_2;

final class SaveSyncText3 implements p {
   public static final SaveSyncText3 INSTANCE = new SaveSyncText3();

   SaveSyncText3() {
   }

   public final void invoke(j composer, int changed) {
      if ((changed & 3) != 2 || !composer.i()) {
         if (l_2.H()) {
            l_2.P(1879044916, changed, -1, "com.pelreno.lemuroid.app.mobile.feature.settings.savesync.ComposableSingletons$SaveSyncSettingsScreenKt.lambda-3.<anonymous> (SaveSyncSettingsScreen.kt:74)");
         }

         // The lookup gets the same composer and runs before TextKt.b, which receives its result
         // as the first argument. All other arguments are fixed null, zero, false or 131070.
         String save_sync_summary = f_2.a(StringIds.save_sync_summary, composer, 0);
         TextKt.b(save_sync_summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
