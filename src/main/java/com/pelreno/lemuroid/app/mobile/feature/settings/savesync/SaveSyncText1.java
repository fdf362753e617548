/*
 * A stateless singleton lambda. It passes the string for StringIds.save_sync_category_title to
 * TextKt.b, or only calls composer.I() when nothing changed.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings.savesync;

import R5.p;

import U.f_2;

import app.ui.res.StringIds;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.j;
import androidx.compose.runtime.l_2;

final class SaveSyncText1 implements p {
   public static final SaveSyncText1 INSTANCE = new SaveSyncText1();

   SaveSyncText1() {
   }

   public final void invoke(j composer, int changed) {
      // Example: changed=2 makes (2 & 3) equal 2, so composer.i() decides. If it returns true,
      // only the else branch runs. Any other low-bit value runs the body.
      if ((changed & 3) != 2 || !composer.i()) {
         if (l_2.H()) {
            l_2.P(-1883839332, changed, -1, "com.pelreno.lemuroid.app.mobile.feature.settings.savesync.ComposableSingletons$SaveSyncSettingsScreenKt.lambda-1.<anonymous> (SaveSyncSettingsScreen.kt:55)");
         }

         String save_sync_category_title = f_2.a(StringIds.save_sync_category_title, composer, 0);
         TextKt.b(save_sync_category_title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
