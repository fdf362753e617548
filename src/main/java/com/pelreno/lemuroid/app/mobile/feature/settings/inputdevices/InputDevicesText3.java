/*
 * A stateless singleton lambda that passes the string for StringIds.scan_for_controllers to
 * TextKt.b, or calls only composer.I() when the skip check holds.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings.inputdevices;

import R5.p;

import U.f_2;

import app.ui.res.StringIds;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.j;
import androidx.compose.runtime.l_2;

final class InputDevicesText3 implements p {
   public static final InputDevicesText3 INSTANCE = new InputDevicesText3();

   InputDevicesText3() {
   }

   public final void invoke(j composer, int changed) {
      // Trace with changed=3: 3 & 3 is 3, not 2, so the body runs without asking composer.i().
      // Only changed values whose low bits are 2 reach that call.
      if ((changed & 3) != 2 || !composer.i()) {
         if (l_2.H()) {
            l_2.P(1482743222, changed, -1, "com.pelreno.lemuroid.app.mobile.feature.settings.inputdevices.ComposableSingletons$InputDevicesSettingsScreenKt.lambda-3.<anonymous> (InputDevicesSettingsScreen.kt:114)");
         }

         String scan_for_controllers = f_2.a(StringIds.scan_for_controllers, composer, 0);
         // Apart from the string and composer, every argument is null, zero or false, except the
         // trailing constant 131070, which is passed unchanged.
         TextKt.b(scan_for_controllers, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
