/*
 * Logical negation node of an expression tree: evaluate resolves the single inner expression and
 * wraps the inverse of its boolean reading in a new TypedValue. toString puts an interned string
 * from decodeText in front of the inner expression's text. decodeText copies a slice of charTable
 * and can then apply a bit-driven difference step, a rotation, a reversal and a subtraction.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class NotExpression extends Expression
{
  // Counters stepped on every call; they steer opaque branches.
  private static int guardIndex;
  private static int guardSeed = 1;
  private static char[] charTable = {'Y'};
  private final Expression inner;

  public NotExpression(Expression inner)
  {
    this.inner = inner;
  }

  // Decodes an obfuscated string constant from a slice of the character table.
  private static String decodeText(String bits, int[] params, boolean reverse)
  {
    try
    {
      byte[] bitSource = bits != null ? bits.getBytes("ISO-8859-1") : null;
      String result;
      synchronized (Codec.LockedCounter.lock)
      {
        // params holds, in order, the start offset into charTable, the output length, the amount
        // subtracted at the end and the rotation count.
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = charTable;
        char[] chars = new char[length];
        System.arraycopy(table, start, chars, 0, length);
        if (bitSource != null)
        {
          char[] decoded = new char[length];
          Codec.LockedCounter.index = 0;
          char previous = '\0';
          while (true)
          {
            int index = Codec.LockedCounter.index;
            if (index >= length)
            {
              break;
            }
            // Each decoded char is twice the table char, plus one when the matching byte is 1,
            // minus the previous decoded char. For example, 'A' (65) then 'B' (66) with bytes 0
            // and 1 give 130, then 133 - 130 = 3.
            if (bitSource[index] == 1)
            {
              decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
            }
            else
            {
              decoded[index] = (char) ((chars[index] << 1) - previous);
            }
            previous = decoded[index];
            index++;
            Codec.LockedCounter.index = index;
          }
          chars = decoded;
        }
        // The steps run in a fixed order (rotate, reverse, subtract), and changing that order
        // changes the output.
        if (rotation > 0)
        {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int tail = length - rotation;
          System.arraycopy(copy, 0, chars, tail, rotation);
          System.arraycopy(copy, rotation, chars, 0, tail);
        }
        if (reverse)
        {
          char[] reversed = new char[length];
          Codec.LockedCounter.index = 0;
          while (true)
          {
            int index = Codec.LockedCounter.index;
            if (index >= length)
            {
              break;
            }
            reversed[index] = chars[length - index - 1];
            index++;
            Codec.LockedCounter.index = index;
          }
          chars = reversed;
        }
        if (shift > 0)
        {
          Codec.LockedCounter.index = 0;
          while (true)
          {
            int index = Codec.LockedCounter.index;
            if (index >= length)
            {
              break;
            }
            // params[2] holds the same value as shift, and this step is skipped when shift is zero
            // or negative.
            chars[index] -= params[2];
            index++;
            Codec.LockedCounter.index = index;
          }
        }
        result = new String(chars);
      }
      return result;
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  @Override
  public final Codec.TypedValue evaluate(Codec.SharedState state, BridgeHost host)
  {
    // The inner value is read as a boolean, so the result is a boolean TypedValue whatever type
    // the operand held.
    return new Codec.TypedValue(!this.inner.resolve(state, host).asBoolean());
  }

  @Override
  public final String toString()
  {
    String str = new StringBuilder().append(decodeText(null, new int[]{}, true).intern()).append(this.inner).toString();
    int check = guardIndex + 49;
    guardSeed = check % 128;
    if (check % 2 == 0)
    {
      int unused = 21 / 0;
    }
    return str;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
