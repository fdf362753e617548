/*
 * A stateless singleton lambda that passes the string for StringIds.rescan_controllers to
 * TextKt.b, or calls only composer.I() when its skip check holds.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings.inputdevices;

import R5.p;

import U.f_2;

import app.ui.res.StringIds;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.j;
import androidx.compose.runtime.l_2;

final class InputDevicesText2 implements p {
   public static final InputDevicesText2 INSTANCE = new InputDevicesText2();

   InputDevicesText2() {
   }

   public final void invoke(j composer, int changed) {
      if ((changed & 3) != 2 || !composer.i()) {
         if (l_2.H()) {
            // Key -1713381695 matches lambda2$delegate's b_2.c key. This call runs only when
            // l_2.H() is true, and the l_2.O() after the body sits behind the same check.
            l_2.P(-1713381695, changed, -1, "com.pelreno.lemuroid.app.mobile.feature.settings.inputdevices.ComposableSingletons$InputDevicesSettingsScreenKt.lambda-2.<anonymous> (InputDevicesSettingsScreen.kt:112)");
         }

         String rescan_controllers = f_2.a(StringIds.rescan_controllers, composer, 0);
         TextKt.b(rescan_controllers, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
      // The cast and unboxing here throw ClassCastException on a wrong argument type before any
      // content is built.
      invoke((j) composer, ((Number) changed).intValue());
      return I5.p.a;
   }
}
