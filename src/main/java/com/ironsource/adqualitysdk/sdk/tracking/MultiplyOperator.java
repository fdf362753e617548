package com.ironsource.adqualitysdk.sdk.tracking;

import android.os.SystemClock;
import android.view.ViewConfiguration;

public final class MultiplyOperator extends Codec.CombiningAdapter {
   private static int state = 0;
   private static int seed = 1;
   private static char gridSize = '\u0001';
   private static char[] alphabet = new char[]{'*'};

   public MultiplyOperator(Expression left, Expression right) {
      super(left, right);
   }

   private static String decodeString(int length, String encoded, byte shift) {
      char[] input;
      if(encoded != null) {
         input = encoded.toCharArray();
      } else {
         input = null;
      }

      String result;
      synchronized(Codec.SharedState.LOCK) {
         char[] table = alphabet;
         char size = gridSize;
         char[] output = new char[length];
         if(length % 2 != 0) {
            --length;
            output[length] = (char)(input[length] - shift);
         }

         if(length > 1) {
            Codec.SharedState.index = 0;

            while(true) {
               if(Codec.SharedState.index >= length) {
                  break;
               }

               Codec.SharedState.first = input[Codec.SharedState.index];
               Codec.SharedState.second = input[Codec.SharedState.index + 1];
               if(Codec.SharedState.first == Codec.SharedState.second) {
                  output[Codec.SharedState.index] = (char)(Codec.SharedState.first - shift);
                  output[Codec.SharedState.index + 1] = (char)(Codec.SharedState.second - shift);
               } else {
                  Codec.SharedState.firstRow = Codec.SharedState.first / size;
                  Codec.SharedState.firstColumn = Codec.SharedState.first % size;
                  Codec.SharedState.secondRow = Codec.SharedState.second / size;
                  Codec.SharedState.secondColumn = Codec.SharedState.second % size;
                  if(Codec.SharedState.firstColumn == Codec.SharedState.secondColumn) {
                     Codec.SharedState.firstRow = (Codec.SharedState.firstRow + size - 1) % size;
                     Codec.SharedState.secondRow = (Codec.SharedState.secondRow + size - 1) % size;
                     int firstPosition = Codec.SharedState.firstRow * size + Codec.SharedState.firstColumn;
                     int secondPosition = Codec.SharedState.secondRow * size + Codec.SharedState.secondColumn;
                     int position = Codec.SharedState.index;
                     output[position] = table[firstPosition];
                     output[position + 1] = table[secondPosition];
                  } else if(Codec.SharedState.firstRow == Codec.SharedState.secondRow) {
                     Codec.SharedState.firstColumn = (Codec.SharedState.firstColumn + size - 1) % size;
                     Codec.SharedState.secondColumn = (Codec.SharedState.secondColumn + size - 1) % size;
                     int firstPosition = Codec.SharedState.firstRow * size + Codec.SharedState.firstColumn;
                     int secondPosition = Codec.SharedState.secondRow * size + Codec.SharedState.secondColumn;
                     int position = Codec.SharedState.index;
                     output[position] = table[firstPosition];
                     output[position + 1] = table[secondPosition];
                  } else {
                     int firstPosition = Codec.SharedState.firstRow * size + Codec.SharedState.secondColumn;
                     int secondPosition = Codec.SharedState.secondRow * size + Codec.SharedState.firstColumn;
                     int position = Codec.SharedState.index;
                     output[position] = table[firstPosition];
                     output[position + 1] = table[secondPosition];
                  }
               }

               Codec.SharedState.index += 2;
            }
         }

         result = new String(output);
      }

      return result;
   }

   @Override
   public final Number combine(Number first, Number second) {
      int step = seed + 85;
      state = step % 128;
      if(step % 2 != 0) {
         boolean firstIsDouble = first instanceof Double;
         // deliberate ArithmeticException
         int trap = 42 / 0;
         if(firstIsDouble) {
            return Double.valueOf(first.doubleValue() * second.doubleValue());
         }
      } else if(first instanceof Double) {
         return Double.valueOf(first.doubleValue() * second.doubleValue());
      }

      if(!(second instanceof Double)) {
         if(!(first instanceof Long)) {
            step = state + 109;
            seed = step % 128;
            if(step % 2 == 0) {
               boolean secondIsLong = second instanceof Long;
               // deliberate ArithmeticException
               int trap = 78 / 0;
               if(!secondIsLong) {
                  return Integer.valueOf(first.intValue() * second.intValue());
               }
            } else if(!(second instanceof Long)) {
               return Integer.valueOf(first.intValue() * second.intValue());
            }
         }

         Long product = Long.valueOf(first.longValue() * second.longValue());
         state = (61 + seed) % 128;
         return product;
      } else {
         return Double.valueOf(first.doubleValue() * second.doubleValue());
      }
   }

   @Override
   public final String label() {
      state = (7 + seed) % 128;
      int tapTimeout = ViewConfiguration.getTapTimeout();
      long uptime = SystemClock.elapsedRealtime();
      int shift = 80 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1));
      String text = decodeString(1 - (tapTimeout >> 16), "", (byte)shift).intern();
      seed = (123 + state) % 128;
      return text;
   }
}
