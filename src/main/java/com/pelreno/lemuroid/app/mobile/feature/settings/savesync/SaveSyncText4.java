/*
 * A stateless singleton lambda that passes the string for StringIds.save_sync_empty to TextKt.b,
 * or calls only composer.I() when the skip check holds.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings.savesync;

import R5.p;

import U.f_2;

import app.ui.res.StringIds;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.j;
import androidx.compose.runtime.l_2;

final class SaveSyncText4 implements p {
   public static final SaveSyncText4 INSTANCE = new SaveSyncText4();

   SaveSyncText4() {
   }

   public final void invoke(j composer, int changed) {
      // With changed=1, 1 & 3 is 1, which is not 2, so the body runs and composer.i() is
      // short-circuited away. The skip needs low bits of 2 and i() returning true.
      if ((changed & 3) != 2 || !composer.i()) {
         if (l_2.H()) {
            l_2.P(-1012684603, changed, -1, "com.pelreno.lemuroid.app.mobile.feature.settings.savesync.ComposableSingletons$SaveSyncSettingsScreenKt.lambda-4.<anonymous> (SaveSyncSettingsScreen.kt:82)");
         }

         String save_sync_empty = f_2.a(StringIds.save_sync_empty, composer, 0);
         TextKt.b(save_sync_empty, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
