/*
 * Signals a failed ad request and wraps three strings and an int in Codec.ErrorDetails, with the
 * message and an optional cause. getTag returns an interned string from decryptString, which XORs
 * each char with the multiplier times its position and with the fixed key.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.ViewConfiguration;

public final class AdRequestException extends BaseException
{
  private static long key = 7938959468981786035L;
  // Counters stepped on every call; they steer opaque branches.
  private static int guardIndex;
  private static int guardSeed = 1;

  public AdRequestException(String first, String second, String third, int number, String message)
  {
    this(first, second, third, number, message, null);
  }

  // Decodes an obfuscated string constant with a position-dependent XOR.
  private static String decryptString(String encoded, int multiplier)
  {
    char[] source = encoded != null ? encoded.toCharArray() : null;
    synchronized (Codec.LoopCounters.lock)
    {
      Codec.LoopCounters.multiplier = multiplier;
      char[] result = new char[source.length];
      Codec.LoopCounters.index = 0;
      while (true)
      {
        int index = Codec.LoopCounters.index;
        if (index >= source.length)
        {
          return new String(result);
        }
        // Each char is (source[i] ^ multiplier*i) ^ key, narrowed to 16 bits, so only the low 16
        // bits of key matter; with multiplier 3, position 2 is XORed with 6 before the key.
        result[index] = (char) (int) (source[index] ^ Codec.LoopCounters.multiplier * index ^ key);
        Codec.LoopCounters.index++;
      }
    }
  }

  public AdRequestException(String first, String second, String third, int number, String message, Throwable cause)
  {
    super(message, new Codec.ErrorDetails(first, second, third, number), cause);
  }

  @Override
  public final String getTag()
  {
    guardIndex = (guardSeed + 87) % 128;
    String str = decryptString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14431).intern();
    guardSeed = (guardIndex + 101) % 128;
    return str;
  }
}
