/*
 * A stateless singleton lambda that passes the string for StringIds.save_sync_title to TextKt.b,
 * or calls only composer.I() under the skip check.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings.savesync;

import R5.p;

import U.f_2;

import app.ui.res.StringIds;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.j;
import androidx.compose.runtime.l_2;

final class SaveSyncText2 implements p {
   public static final SaveSyncText2 INSTANCE = new SaveSyncText2();

   SaveSyncText2() {
   }

   public final void invoke(j composer, int changed) {
      if ((changed & 3) != 2 || !composer.i()) {
         if (l_2.H()) {
            // Key -1259608785 matches lambda2$delegate in SaveSyncSettingsComposables. The label
            // string is only forwarded here, and l_2.O() below is guarded by the same l_2.H()
            // test.
            l_2.P(-1259608785, changed, -1, "com.pelreno.lemuroid.app.mobile.feature.settings.savesync.ComposableSingletons$SaveSyncSettingsScreenKt.lambda-2.<anonymous> (SaveSyncSettingsScreen.kt:73)");
         }

         String save_sync_title = f_2.a(StringIds.save_sync_title, composer, 0);
         TextKt.b(save_sync_title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
