/*
 * Evaluates a '+' node of an expression tree. Both operands are resolved against the shared state
 * and host. If either value is a String the result is concatenation; otherwise it is numeric
 * addition in the widest operand type. label returns an interned string from decodeString, which
 * shifts each char, rotates the array and can reverse it.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.PointF;
import android.text.TextUtils;

public final class AdditionExpression extends ActionPair
{
  private static int charOffset = 23;
  // Counters stepped on every call; they steer opaque branches.
  private static int guardIndex;
  private static int guardSeed = 1;

  public AdditionExpression(Expression left, Expression right)
  {
    super(left, right);
  }

  // Decodes an obfuscated string constant: shift, rotate, then optionally reverse.
  private static String decodeString(int length, boolean reverse, int delta, String encoded, int rotation)
  {
    char[] source = encoded != null ? encoded.toCharArray() : null;
    // The loop index and work fields sit in shared Codec.ParseCounters, so the decode holds its
    // lock throughout.
    synchronized (Codec.ParseCounters.lock)
    {
      char[] result = new char[length];
      Codec.ParseCounters.index = 0;
      while (true)
      {
        int index = Codec.ParseCounters.index;
        if (index >= length)
        {
          break;
        }
        Codec.ParseCounters.current = source[index];
        // Each output char is the source char plus delta minus charOffset (23), so with delta 66 a
        // source code of 100 becomes 143.
        result[Codec.ParseCounters.index] = (char) (Codec.ParseCounters.current + delta);
        int at = Codec.ParseCounters.index;
        result[at] -= charOffset;
        Codec.ParseCounters.index = at + 1;
      }
      // Rotation moves the first rotation chars to the end: with length 5 and rotation 2, abcde
      // becomes cdeab.
      if (rotation > 0)
      {
        Codec.ParseCounters.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(result, 0, copy, 0, length);
        int shift = Codec.ParseCounters.rotation;
        System.arraycopy(copy, 0, result, length - shift, shift);
        int shiftAgain = Codec.ParseCounters.rotation;
        System.arraycopy(copy, shiftAgain, result, 0, length - shiftAgain);
      }
      if (reverse)
      {
        char[] reversed = new char[length];
        Codec.ParseCounters.index = 0;
        while (true)
        {
          int index = Codec.ParseCounters.index;
          if (index >= length)
          {
            break;
          }
          reversed[index] = result[length - index - 1];
          index++;
          Codec.ParseCounters.index = index;
        }
        result = reversed;
      }
      return new String(result);
    }
  }

  @Override
  public final Codec.TypedValue evaluate(Codec.SharedState state, BridgeHost host)
  {
    guardIndex = (guardSeed + 97) % 128;
    // Both sides are resolved before any type check, left first, so each operand is evaluated
    // once.
    Codec.TypedValue left = getFirst().resolve(state, host);
    Codec.TypedValue right = getSecond().resolve(state, host);
    concat:
    {
      // A String on either side sends control past this labelled block to the concatenation, and
      // only two non-String values reach the numeric path.
      if (!(left.getValue() instanceof String))
      {
        int check = guardSeed + 89;
        guardIndex = check % 128;
        if (check % 2 != 0)
        {
          boolean rightIsString = right.getValue() instanceof String;
          int unused = 57 / 0;
          if (rightIsString)
          {
            break concat;
          }
        }
        else if (right.getValue() instanceof String)
        {
          break concat;
        }
        Number leftNumber = left.asNumber();
        Number rightNumber = right.asNumber();
        // Any Double gives a double sum, else any Long gives a long sum, else both values are
        // added as ints; for example 2 + 3L gives 5L, and 2 + 1.5 gives 3.5.
        if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double))
        {
          if (!(leftNumber instanceof Long))
          {
            int check2 = guardSeed + 103;
            guardIndex = check2 % 128;
            if (check2 % 2 != 0)
            {
              boolean rightIsLong = rightNumber instanceof Long;
              throw null;
            }
            if (!(rightNumber instanceof Long))
            {
              // Int addition wraps on overflow, so Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
              return new Codec.TypedValue(leftNumber.intValue() + rightNumber.intValue());
            }
          }
          return new Codec.TypedValue(leftNumber.longValue() + rightNumber.longValue());
        }
        Codec.TypedValue sum = new Codec.TypedValue(leftNumber.doubleValue() + rightNumber.doubleValue());
        guardIndex = (guardSeed + 97) % 128;
        return sum;
      }
    }
    // StringBuilder writes a null value as the text null, so a null left value plus "a" gives
    // nulla.
    return new Codec.TypedValue(new StringBuilder().append(left.getValue()).append(right.getValue()).toString());
  }

  @Override
  public final String label()
  {
    guardIndex = (guardSeed + 23) % 128;
    int length = (android.os.Process.myPid() >> 22) + 1;
    float zero = PointF.length(0.0F, 0.0F);
    String str = decodeString(length, true, (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 66, "",
        TextUtils.indexOf("", "", 0) + 1).intern();
    guardIndex = (guardSeed + 51) % 128;
    return str;
  }
}
