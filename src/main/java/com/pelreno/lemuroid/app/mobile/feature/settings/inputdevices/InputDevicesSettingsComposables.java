/*
 * Holds three shared lambdas, each built once at class load by b_2.c from an int key, false and
 * one InputDevicesText singleton, and returned unchanged by the getters.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings.inputdevices;

import R5.p;

import androidx.compose.runtime.internal.b_2;

public final class InputDevicesSettingsComposables {
   public static final InputDevicesSettingsComposables INSTANCE = new InputDevicesSettingsComposables();
   /**
    * Each key matches the one the paired lambda gives l_2.P, e.g. -414194409 here and in
    * InputDevicesText1.
    */
   public static p lambda1$delegate = b_2.c(-414194409, false, InputDevicesText1.INSTANCE);
   public static p lambda2$delegate = b_2.c(-1713381695, false, InputDevicesText2.INSTANCE);
   public static p lambda3$delegate = b_2.c(1482743222, false, InputDevicesText3.INSTANCE);

   public final p getLambda1() {
      return lambda1$delegate;
   }

   public final p getLambda2() {
      return lambda2$delegate;
   }

   public final p getLambda3() {
      return lambda3$delegate;
   }
}
