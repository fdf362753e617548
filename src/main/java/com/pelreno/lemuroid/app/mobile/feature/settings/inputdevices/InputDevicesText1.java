/*
 * A stateless singleton lambda that either passes the string found for
 * StringIds.disconnected_controllers to TextKt.b or, when nothing changed, only calls
 * composer.I().
 */
package com.pelreno.lemuroid.app.mobile.feature.settings.inputdevices;

import R5.p;

import U.f_2;

import app.ui.res.StringIds;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.j;
import androidx.compose.runtime.l_2;

final class InputDevicesText1 implements p {
   public static final InputDevicesText1 INSTANCE = new InputDevicesText1();

   InputDevicesText1() {
   }

   /**
    * The body is skipped only when the low two bits of changed equal 2 and composer.i() returns
    * true. For example, changed=0 gives 0, which is not 2, so the body runs and i() is never
    * called.
    */
   public final void invoke(j composer, int changed) {
      if ((changed & 3) != 2 || !composer.i()) {
         if (l_2.H()) {
            l_2.P(-414194409, changed, -1, "com.pelreno.lemuroid.app.mobile.feature.settings.inputdevices.ComposableSingletons$InputDevicesSettingsScreenKt.lambda-1.<anonymous> (InputDevicesSettingsScreen.kt:100)");
         }

         String disconnected_controllers = f_2.a(StringIds.disconnected_controllers, composer, 0);
         TextKt.b(disconnected_controllers, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
