/*
 * Computes the remainder of two numbers for a node that combines two sub-expressions. The result
 * is a Double if either operand is a Double, otherwise a Long if either is a Long, otherwise an
 * Integer. Its sign follows the dividend, as with Java %. The static state and seed counters
 * change on each call without a lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.ViewConfiguration;

public final class ModuloOperator extends Codec.CombiningAdapter {
   private static int state = 0;
   private static int seed = 1;
   private static long xorKey = -1491163008681807620L;

   public ModuloOperator(Expression left, Expression right) {
      super(left, right);
   }

   private static String decodeString(String encoded, int key) {
      char[] input;
      if(encoded != null) {
         input = encoded.toCharArray();
      } else {
         input = null;
      }

      // The index and key live in shared static fields of Codec.LoopCounters, so the loop must
      // hold its lock while it runs.
      synchronized(Codec.LoopCounters.lock) {
         Codec.LoopCounters.key = key;
         char[] output = new char[input.length];
         Codec.LoopCounters.index = 0;

         while(true) {
            if(Codec.LoopCounters.index >= input.length) {
               encoded = new String(output);
               break;
            }

            output[Codec.LoopCounters.index] = (char)((int)(input[Codec.LoopCounters.index] ^ Codec.LoopCounters.key * Codec.LoopCounters.index ^ xorKey));
            ++Codec.LoopCounters.index;
         }
      }

      return encoded;
   }

   @Override
   public final Number combine(Number first, Number second) {
      if(!(first instanceof Double)) {
         int step = seed + 71;
         state = step % 128;
         if(step % 2 != 0) {
            // deliberate NullPointerException
            throw null;
         }

         if(!(second instanceof Double)) {
            if(!(first instanceof Long)) {
               int next = state + 75;
               seed = next % 128;
               if(!(second instanceof Long)) {
                  // With seed 1, step is 72 (even), state becomes 72 and seed becomes 19, so
                  // combine(7, 3) returns Integer 1. An int or long divisor of 0 throws
                  // ArithmeticException.
                  Integer result = Integer.valueOf(first.intValue() % second.intValue());
                  state = (95 + seed) % 128;
                  return result;
               }
            }

            return Long.valueOf(first.longValue() % second.longValue());
         }
      }

      // Here a zero divisor gives NaN instead of throwing.
      return Double.valueOf(first.doubleValue() % second.doubleValue());
   }

   @Override
   public final String label() {
      int step = seed + '_';
      state = step % 128;
      int key;
      if(step % 2 != 0) {
         key = 42209 / (ViewConfiguration.getKeyRepeatDelay() - 123);
      } else {
         key = 42209 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      }

      return decodeString("", key).intern();
   }
}
