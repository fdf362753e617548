/*
 * Holds six lambdas, one for each SaveSyncText class. Each is created once at class load by b_2.c
 * with its own int key and false, then handed out unchanged by getLambda1 through getLambda6.
 * Every getter call returns the same object.
 */
package com.pelreno.lemuroid.app.mobile.feature.settings.savesync;

import R5.p;

import androidx.compose.runtime.internal.b_2;

public final class SaveSyncSettingsComposables {
   public static final SaveSyncSettingsComposables INSTANCE = new SaveSyncSettingsComposables();
   /**
    * Each key given to b_2.c is the same one that field's lambda later passes to l_2.P, e.g.
    * 1879044916 for SaveSyncText3.
    */
   public static p lambda1$delegate = b_2.c(-1883839332, false, SaveSyncText1.INSTANCE);
   public static p lambda2$delegate = b_2.c(-1259608785, false, SaveSyncText2.INSTANCE);
   public static p lambda3$delegate = b_2.c(1879044916, false, SaveSyncText3.INSTANCE);
   public static p lambda4$delegate = b_2.c(-1012684603, false, SaveSyncText4.INSTANCE);
   public static p lambda5$delegate = b_2.c(1949483492, false, SaveSyncText5.INSTANCE);
   public static p lambda6$delegate = b_2.c(942823297, false, SaveSyncText6.INSTANCE);

   public final p getLambda1() {
      return lambda1$delegate;
   }

   public final p getLambda2() {
      return lambda2$delegate;
   }

   public final p getLambda3() {
      return lambda3$delegate;
   }

   public final p getLambda4() {
      return lambda4$delegate;
   }

   public final p getLambda5() {
      return lambda5$delegate;
   }

   public final p getLambda6() {
      return lambda6$delegate;
   }
}
