package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class ReportDetailException extends AdLoadException
{
  private static char gridSize = '\u0005';
  // Counters stepped on every call; they steer opaque branches.
  private static int lastSlot2;
  private static int slotSeed2 = 1;
  private static char[] charTable = {};

  public ReportDetailException(BridgeHost host, Codec.SharedState state, String first, String second)
  {
    super(host, state,
        new StringBuilder()
        .append(decodePairs(Color.rgb(0, 0, 0) + 16777232,
        "",
        (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 32)).intern()).append(first)
        .append(decodePairs(View.getDefaultSize(0, 0) + 31,
        "",
        (byte) (android.os.Process.getGidForName("") + 58)).intern()).append(second).toString());
  }

  // Decodes an obfuscated string constant with a pairwise grid substitution.
  private static String decodePairs(int length, String encoded, byte delta)
  {
    char[] source = encoded != null ? encoded.toCharArray() : null;
    String result;
    synchronized (Codec.PairCounters.lock)
    {
      char[] table = charTable;
      char size = gridSize;
      char[] decoded = new char[length];
      if (length % 2 != 0)
      {
        length--;
        decoded[length] = (char) (source[length] - delta);
      }
      if (length > 1)
      {
        Codec.PairCounters.index = 0;
        while (true)
        {
          int index = Codec.PairCounters.index;
          if (index >= length)
          {
            break;
          }
          Codec.PairCounters.first = source[index];
          Codec.PairCounters.second = source[Codec.PairCounters.index + 1];
          if (Codec.PairCounters.first == Codec.PairCounters.second)
          {
            decoded[Codec.PairCounters.index] = (char) (Codec.PairCounters.first - delta);
            decoded[Codec.PairCounters.index + 1] = (char) (Codec.PairCounters.second - delta);
          }
          else
          {
            Codec.PairCounters.firstRow = Codec.PairCounters.first / size;
            Codec.PairCounters.firstColumn = Codec.PairCounters.first % size;
            Codec.PairCounters.secondRow = Codec.PairCounters.second / size;
            Codec.PairCounters.secondColumn = Codec.PairCounters.second % size;
            if (Codec.PairCounters.firstColumn == Codec.PairCounters.secondColumn)
            {
              Codec.PairCounters.firstRow = (Codec.PairCounters.firstRow + size - 1) % size;
              Codec.PairCounters.secondRow = (Codec.PairCounters.secondRow + size - 1) % size;
              int firstAt = Codec.PairCounters.firstRow * size + Codec.PairCounters.firstColumn;
              int secondAt = Codec.PairCounters.secondRow * size + Codec.PairCounters.secondColumn;
              int at = Codec.PairCounters.index;
              decoded[at] = table[firstAt];
              decoded[at + 1] = table[secondAt];
            }
            else if (Codec.PairCounters.firstRow == Codec.PairCounters.secondRow)
            {
              Codec.PairCounters.firstColumn = (Codec.PairCounters.firstColumn + size - 1) % size;
              Codec.PairCounters.secondColumn = (Codec.PairCounters.secondColumn + size - 1) % size;
              int firstAt = Codec.PairCounters.firstRow * size + Codec.PairCounters.firstColumn;
              int secondAt = Codec.PairCounters.secondRow * size + Codec.PairCounters.secondColumn;
              int at = Codec.PairCounters.index;
              decoded[at] = table[firstAt];
              decoded[at + 1] = table[secondAt];
            }
            else
            {
              int firstAt = Codec.PairCounters.firstRow * size + Codec.PairCounters.secondColumn;
              int secondAt = Codec.PairCounters.secondRow * size + Codec.PairCounters.firstColumn;
              int at = Codec.PairCounters.index;
              decoded[at] = table[firstAt];
              decoded[at + 1] = table[secondAt];
            }
          }
          Codec.PairCounters.index += 2;
        }
      }
      result = new String(decoded);
    }
    return result;
  }

  @Override
  public final String getTag()
  {
    lastSlot2 = (slotSeed2 + 65) % 128;
    int length = MotionEvent.axisFromString("") + 42;
    long uptime = SystemClock.uptimeMillis();
    String str = decodePairs(length,
        "",
        (byte) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 103)).intern();
    int check = slotSeed2 + 75;
    lastSlot2 = check % 128;
    if (check % 2 != 0)
    {
      int unused = 44 / 0;
    }
    return str;
  }
}
