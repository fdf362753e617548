/*
 * Signals a failed ad load and carries an event chain built from the host's engine name, the host
 * source's id and the shared state, plus the message and an optional cause. The short constructor
 * passes a null cause to the full one. getTag returns an interned string from decodeText, which
 * maps each input code through charTable and reads the input from its end, so the output comes out
 * reversed.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.View;

public class AdLoadException extends BaseException
{
  private static int charOffset = 264;
  private static boolean useChars = true;
  private static boolean useBytes = true;
  // Counters stepped on every call.
  private static int lastSlot;
  private static int slotSeed = 1;
  private static char[] charTable = {};

  public AdLoadException(BridgeHost host, Codec.SharedState state, String message)
  {
    this(host, state, message, null);
  }

  // Decodes an obfuscated string constant by reversed table lookup.
  private static String decodeText(String chars, int offset, int[] codes, String bytes)
  {
    try
    {
      byte[] byteSource = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
      char[] charSource = chars != null ? chars.toCharArray() : null;
      String result;
      // The loop index and length are shared static fields, so the whole decode holds
      // Codec.TableCounters.lock to keep concurrent calls from overwriting each other's index.
      synchronized (Codec.TableCounters.lock)
      {
        char[] table = charTable;
        int base = charOffset;
        // The byte input is used when useBytes is set, else the char input when useChars is set,
        // else the int codes; with the flags as initialised here, the byte path is chosen.
        if (useBytes)
        {
          char[] decoded = new char[Codec.TableCounters.length = byteSource.length];
          Codec.TableCounters.index = 0;
          while (Codec.TableCounters.index < Codec.TableCounters.length)
          {
            int at = Codec.TableCounters.index;
            int last = Codec.TableCounters.length - 1;
            int current = Codec.TableCounters.index;
            // Output slot i reads input slot length-1-i, so for input of length 3, slot 0 takes
            // the last element and slot 2 takes the first; the table entry minus charOffset
            // becomes the char.
            decoded[at] = (char) (table[byteSource[last - current] + offset] - base);
            Codec.TableCounters.index = current + 1;
          }
          return new String(decoded);
        }
        if (useChars)
        {
          char[] decoded = new char[Codec.TableCounters.length = charSource.length];
          Codec.TableCounters.index = 0;
          while (Codec.TableCounters.index < Codec.TableCounters.length)
          {
            int at = Codec.TableCounters.index;
            int last = Codec.TableCounters.length - 1;
            int current = Codec.TableCounters.index;
            decoded[at] = (char) (table[charSource[last - current] - offset] - base);
            Codec.TableCounters.index = current + 1;
          }
          return new String(decoded);
        }
        char[] decoded = new char[Codec.TableCounters.length = codes.length];
        Codec.TableCounters.index = 0;
        while (Codec.TableCounters.index < Codec.TableCounters.length)
        {
          int at = Codec.TableCounters.index;
          int last = Codec.TableCounters.length - 1;
          int current = Codec.TableCounters.index;
          decoded[at] = (char) (table[codes[last - current] - offset] - base);
          Codec.TableCounters.index = current + 1;
        }
        result = new String(decoded);
      }
      return result;
    }
    catch (Throwable thrown)
    {
      // Checked exceptions, such as UnsupportedEncodingException from getBytes, leave unchanged
      // through rethrow.
      throw rethrow(thrown);
    }
  }

  @Override
  public String getTag()
  {
    lastSlot = (slotSeed + 1) % 128;
    String str = decodeText(null, View.MeasureSpec.getSize(0) + 127, null, "").intern();
    slotSeed = (lastSlot + 81) % 128;
    return str;
  }

  public AdLoadException(BridgeHost host, Codec.SharedState state, String message, Throwable cause)
  {
    // host, its engine and its source must be non-null, because the name and id are read while the
    // super call's arguments are built.
    super(message, new Codec.EventChainBuilder(host.getEngine().getName(), host.getSource().getId(), state), cause);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
