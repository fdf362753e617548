/*
 * Subtracts the right operand from the left, using the widest type of the two: double if either is
 * a Double, otherwise long if either is a Long, otherwise int. It builds on
 * Codec.CombiningAdapter, which receives the two sub-expressions through the constructor, and
 * supplies a label that a table-based decoder over the static alphabet produces at runtime.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.view.View;

public final class NumberMath extends Codec.CombiningAdapter {
  private static int counter = 0;
  private static int index = 1;
  private static char modulus = 1;
  private static char[] alphabet = new char[]{'-'};

  public NumberMath(Expression left, Expression right) {
    super(left, right);
  }

  // Pair-wise table decoding over a square alphabet grid
  private static String decodeChars(int length, String encoded, byte shift) {
    // Works on pairs of chars under SharedState.LOCK because its row, column and position scratch
    // values are shared static fields. A pair of equal chars is only shifted down; otherwise each
    // char is split into a row and a column of a grid modulus wide, and the pair is replaced from
    // the alphabet. The replacement moves up one row when the two chars share a column, left one
    // column when they share a row, and swaps their columns otherwise.
    String result;
    char[] source;
    if (encoded != null) {
      source = encoded.toCharArray();
    } else {
      source = null;
    }

    synchronized(Codec.SharedState.LOCK) {
      char[] table = alphabet;
      char size = modulus;
      char[] output = new char[length];
      // With an odd length, the last char has no partner, so it is only shifted, and the pair loop
      // then covers the even-length prefix.
      if (length % 2 != 0) {
        --length;
        output[length] = (char)(source[length] - shift);
      }

      if (length > 1) {
        for(Codec.SharedState.position = 0; Codec.SharedState.position < length; Codec.SharedState.position += 2) {
          Codec.SharedState.first = source[Codec.SharedState.position];
          Codec.SharedState.second = source[Codec.SharedState.position + 1];
          if (Codec.SharedState.first == Codec.SharedState.second) {
            output[Codec.SharedState.position] = (char)(Codec.SharedState.first - shift);
            output[Codec.SharedState.position + 1] = (char)(Codec.SharedState.second - shift);
          } else {
            Codec.SharedState.firstRow = Codec.SharedState.first / size;
            Codec.SharedState.firstColumn = Codec.SharedState.first % size;
            Codec.SharedState.secondRow = Codec.SharedState.second / size;
            Codec.SharedState.secondColumn = Codec.SharedState.second % size;
            if (Codec.SharedState.firstColumn == Codec.SharedState.secondColumn) {
              // Adding size - 1 before taking the modulo steps back one row with wraparound; in a
              // grid 5 wide, row 0 becomes row 4.
              Codec.SharedState.firstRow = (Codec.SharedState.firstRow + size - 1) % size;
              Codec.SharedState.secondRow = (Codec.SharedState.secondRow + size - 1) % size;
              int firstIndex = Codec.SharedState.firstRow * size + Codec.SharedState.firstColumn;
              int secondIndex = Codec.SharedState.secondRow * size + Codec.SharedState.secondColumn;
              output[Codec.SharedState.position] = table[firstIndex];
              output[Codec.SharedState.position + 1] = table[secondIndex];
            } else if (Codec.SharedState.firstRow == Codec.SharedState.secondRow) {
              Codec.SharedState.firstColumn = (Codec.SharedState.firstColumn + size - 1) % size;
              Codec.SharedState.secondColumn = (Codec.SharedState.secondColumn + size - 1) % size;
              int firstIndex = Codec.SharedState.firstRow * size + Codec.SharedState.firstColumn;
              int secondIndex = Codec.SharedState.secondRow * size + Codec.SharedState.secondColumn;
              output[Codec.SharedState.position] = table[firstIndex];
              output[Codec.SharedState.position + 1] = table[secondIndex];
            } else {
              // In this case each char keeps its own row and takes the other char's column.
              int firstIndex = Codec.SharedState.firstRow * size + Codec.SharedState.secondColumn;
              int secondIndex = Codec.SharedState.secondRow * size + Codec.SharedState.firstColumn;
              output[Codec.SharedState.position] = table[firstIndex];
              output[Codec.SharedState.position + 1] = table[secondIndex];
            }
          }
        }
      }

      result = new String(output);
    }

    return result;
  }

  @Override
  public final String label() {
    // The decode length and shift come from one of two sets of Android helper calls, chosen by the
    // parity of counter + 37; interning the result means equal labels share a single String
    // instance.
    int step = counter + 37;
    index = step % 128;
    int length;
    int shift;
    if (step % 2 == 0) {
      length = 1 - Color.red(1);
      shift = 25 >>> View.resolveSizeAndState(0, 0, 1);
    } else {
      length = 1 - Color.red(0);
      shift = 101 - View.resolveSizeAndState(0, 0, 0);
    }

    String text = decodeChars(length, "", (byte)shift).intern();
    int next = counter + 105;
    index = next % 128;
    if (next % 2 == 0) {
      int failure = 1 / 0;
    }

    return text;
  }

  @Override
  public final Number combine(Number left, Number right) {
    int step = counter + 57;
    index = step % 128;
    if (step % 2 == 0) {
      throw null;
    }

    // Any Number that is neither a Double nor a Long, a Float for example, takes the int path, so
    // 2.5f minus 1 gives 1.
    if (!(left instanceof Double) && !(right instanceof Double)) {
      if (!(left instanceof Long) && !(right instanceof Long)) {
        // int subtraction wraps on overflow: Integer.MIN_VALUE - 1 gives Integer.MAX_VALUE, and
        // the result is boxed as an Integer.
        return left.intValue() - right.intValue();
      }

      // long subtraction also wraps: Long.MAX_VALUE - (-1) gives Long.MIN_VALUE.
      Long difference = left.longValue() - right.longValue();
      int next = counter + 53;
      index = next % 128;
      if (next % 2 == 0) {
        throw null;
      }

      return difference;
    }

    // Any Double operand makes the result a Double; an Integer 5 minus 0.5 gives 4.5.
    return left.doubleValue() - right.doubleValue();
  }
}
