/*
 * Holds a view-scan configuration on top of the state it inherits from ViewState: a target class,
 * a retry count, a list of classes, an optional filter list, an enabled flag and a selected index.
 * The nested Builder fills one instance by command name. execute matches the command against names
 * it decodes at runtime and turns it into an action number. It then reads typed arguments from the
 * list and calls the matching setter, and each setter returns the builder so calls can be chained.
 * The build action returns the same config object the builder has been changing, and a failure is
 * logged under the host's tag and yields null.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ClassScanConfig extends ViewState {
  private Class targetClass;
  private int retryCount;
  /**
   * The list is created once per instance and reset only clears it, so after a reset getClasses
   * still returns the same list object; filters is set back to null instead.
   */
  private List classes = new ArrayList();
  private List filters;
  private boolean enabled2;
  private int selectedIndex;

  /**
   * Running the full reset here means a new config and a reset one start from the same defaults:
   * enabled2 true, retryCount 0, selectedIndex -1, and no target class or filters.
   */
  public ClassScanConfig() {
    reset();
  }

  @Override
  protected final void reset() {
    // The inherited state is restored first; the builder also writes inherited fields that are not
    // declared here (offset, length, enabled, index).
    super.reset();
    targetClass = null;
    retryCount = 0;
    enabled2 = true;
    classes.clear();
    filters = null;
    selectedIndex = -1;
  }

  public final int getSelectedIndex() {
    return selectedIndex;
  }

  public final boolean isEnabled2() {
    return enabled2;
  }

  public final Class getTargetClass() {
    return targetClass;
  }

  public final int getRetryCount() {
    return retryCount;
  }

  /**
   * Returns the live list, so a caller that adds to it changes this config.
   */
  public final List getClasses() {
    return classes;
  }

  /**
   * May be null, because reset sets it to null and only the builder's setFilters assigns it.
   */
  public final List getFilters() {
    return filters;
  }

  /**
   * One Builder owns one ClassScanConfig, created in its constructor, and every operation changes
   * that instance in place; stateA and stateB are static, so every Builder shares them, and they
   * are kept in 0..127 by the modulo.
   */
  public static final class Builder extends ViewState.StateHolder implements Codec.CommandHandler {
    private static int stateB = 1;
    private static long key2 = -5967968094001886661L;
    private static int stateA = 0;
    private static int[] keys = new int[]{};
    private ClassScanConfig config;

    /**
     * ANDs or ORs the bits into the inherited offset field depending on the parity of stateB + 27;
     * for example, stateB 1 gives 28, which is even, so the bits are ORed in.
     */
    private Builder applyFlags(int flags) {
      int start = stateB;
      int counter = start + 27;
      stateA = counter % 128;
      if (counter % 2 != 0) {
        this.config.offset &= flags;
      } else {
        this.config.offset |= flags;
      }

      stateA = (start + 13) % 128;
      return this;
    }

    public Builder() {
      this.config = new ClassScanConfig();
    }

    /**
     * Puts the config back to its defaults through ClassScanConfig.reset, so configuring can start
     * over on the same builder and the same config object.
     */
    private Builder reset() {
      int counter = stateA + 1;
      stateB = counter % 128;
      if (counter % 2 == 0) {
        this.config.reset();
        throw null;
      }

      this.config.reset();
      stateB = (stateA + 61) % 128;
      return this;
    }

    /**
     * Appends the class as given; ArrayList accepts both duplicates and null.
     */
    private Builder addClass(Class type) {
      stateA = (stateB + 59) % 128;
      this.config.classes.add(type);
      stateB = (stateA + 53) % 128;
      return this;
    }

    /**
     * ORs the option bits into the inherited length field, so options build up over several calls:
     * adding 1 and then 4 leaves bits 0b101 set on top of whatever was set before.
     */
    private Builder addOption(int option) {
      int counter = stateA = (stateB + 61) % 128;
      ClassScanConfig state = this.config;
      state.length |= option;
      counter += 59;
      stateB = counter % 128;
      if (counter % 2 == 0) {
        int failure = 23 / 0;
      }
      return this;
    }

    /**
     * Hands out the builder's own config rather than a copy, so later builder calls keep changing
     * the object already returned.
     */
    private ClassScanConfig build() {
      int counter = stateA;
      ClassScanConfig result = this.config;
      stateB = (counter + 3) % 128;
      return result;
    }

    // Block decoding of packed int data, two ints per step
    private static String decodeInts(int[] data, int length) {
      // Holds the CipherState lock for the whole run because position, left and right are shared
      // static fields. Each step reads two ints as one 64-bit block, runs 16 Feistel-style rounds
      // with the cloned round keys, XORs in keys 16 and 17, writes four chars, and moves position
      // forward by 2.
      synchronized (Codec.CipherState.lock) {
        char[] block = new char[4];
        // The buffer holds two chars per int, one for each int's high 16 bits and one for its low
        // 16 bits.
        char[] output = new char[data.length << 1];
        // Cloning means reverseKeys, which is called before and after the rounds, never touches
        // the static keys array.
        int[] roundKeys = (int[]) keys.clone();
        Codec.CipherState.position = 0;
        while (true) {
          int position = Codec.CipherState.position;
          if (position >= data.length) {
            // The buffer is cut down to the requested length rather than its full size.
            return new String(output, 0, length);
          }

          int word = data[position];
          char high = block[0] = (char) (word >> 16);
          char low = block[1] = (char) word;
          char nextHigh = block[2] = (char) (data[position + 1] >> 16);
          char nextLow = block[3] = (char) data[position + 1];
          Codec.CipherState.left = (high << 16) + low;
          Codec.CipherState.right = (nextHigh << 16) + nextLow;
          Codec.CipherState.reverseKeys(roundKeys);
          for (int round = 0; round < 16; round++) {
            Codec.CipherState.right = Codec.CipherState.roundFunction(Codec.CipherState.left ^= roundKeys[round]) ^ Codec.CipherState.right;
            int temp = Codec.CipherState.left;
            Codec.CipherState.left = Codec.CipherState.right;
            Codec.CipherState.right = temp;
          }

          // This swap undoes the swap made at the end of the last round, before the final two keys
          // are XORed in.
          int last = Codec.CipherState.left;
          Codec.CipherState.left = Codec.CipherState.right;
          Codec.CipherState.right = last;
          Codec.CipherState.right = last ^ roundKeys[16];
          Codec.CipherState.left ^= roundKeys[17];
          int left = Codec.CipherState.left;
          block[0] = (char) (left >>> 16);
          block[1] = (char) left;
          int right = Codec.CipherState.right;
          block[2] = (char) (right >>> 16);
          block[3] = (char) right;
          Codec.CipherState.reverseKeys(roundKeys);
          int index = Codec.CipherState.position;
          output[index << 1] = block[0];
          output[(index << 1) + 1] = block[1];
          output[(index << 1) + 2] = block[2];
          output[(index << 1) + 3] = block[3];
          Codec.CipherState.position = index + 2;
        }
      }
    }

    /**
     * Stores the count as given with no range check, so a negative value is kept.
     */
    private Builder setRetryCount(int count) {
      int counter = stateB + 61;
      stateA = counter % 128;
      if (counter % 2 != 0) {
        this.config.retryCount = count;
        int failure = 87 / 0;
      } else {
        this.config.retryCount = count;
      }

      return this;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getFilters;
     * passing null returns the field to its reset state.
     */
    private Builder setFilters(List filters) {
      int counter = stateB + 111;
      stateA = counter % 128;
      if (counter % 2 != 0) {
        this.config.filters = filters;
        throw null;
      }

      this.config.filters = filters;
      stateB = (stateA + 73) % 128;
      return this;
    }

    /**
     * Writes enabled2, which reset sets back to true.
     */
    private Builder setEnabled(boolean enabled) {
      stateB = (stateA + 83) % 128;
      this.config.enabled2 = enabled;
      int counter = stateA + 37;
      stateB = counter % 128;
      if (counter % 2 == 0) {
        throw null;
      }

      return this;
    }

    /**
     * Writes the inherited enabled flag and index together; execute passes -1 as the index when it
     * is given only one argument.
     */
    private Builder setOptions(boolean enabled, int index) {
      int start = stateB;
      int counter = start + 65;
      stateA = counter % 128;
      if (counter % 2 != 0) {
        ClassScanConfig state = this.config;
        state.enabled = enabled;
        state.index = index;
        int failure = 54 / 0;
      } else {
        ClassScanConfig state = this.config;
        state.enabled = enabled;
        state.index = index;
      }

      counter = start + 25;
      stateA = counter % 128;
      if (counter % 2 != 0) {
        throw null;
      }
      return this;
    }

    /**
     * The value is stored as given; -1 is also the value reset puts here.
     */
    private Builder setSelectedIndex(int index) {
      stateB = (stateA + 1) % 128;
      this.config.selectedIndex = index;
      stateA = (stateB + 17) % 128;
      return this;
    }

    /**
     * Replaces any earlier target class; reset sets it back to null.
     */
    private Builder setTargetClass(Class type) {
      stateA = (stateB + 77) % 128;
      this.config.targetClass = type;
      stateB = (stateA + 29) % 128;
      return this;
    }

    // XOR decoding keyed by position and the given multiplier
    private static String decodeString2(String encoded, int multiplier) {
      // Each output char is the input char XORed with multiplier * position and then with key2, so
      // at position 0 only key2 has an effect; with multiplier 3, position 2 mixes in 6. The work
      // is done in long arithmetic and cut back to a char, under LoopCounters.lock because the
      // multiplier and position are kept in shared static fields.
      char[] source;
      if (encoded != null) {
        source = encoded.toCharArray();
      } else {
        source = null;
      }

      synchronized(Codec.LoopCounters.lock) {
        Codec.LoopCounters.totalCount = multiplier;
        char[] output = new char[source.length];
        Codec.LoopCounters.pendingCount = 0;

        while(true) {
          int position = Codec.LoopCounters.pendingCount;
          if (position >= source.length) {
            return new String(output);
          }

          output[position] = (char)(source[position] ^ Codec.LoopCounters.totalCount * position ^ key2);
          ++Codec.LoopCounters.pendingCount;
        }
      }
    }

    @Override
    public final Object execute(BridgeHost host, String command, List args, Codec.ResultCallback2 resultCallback, Codec.Callback2 callback) {
      Exception error;
      failed: {
        int action;
        try {
          // action starts at 10, which means build; the 94094958 case leaves the switch without
          // assigning a new value, so that command builds.
          action = 10;
          // Resolves the command name to a builder operation
          resolved: {
            switch(command.hashCode()) {
            // A case whose hash matches but whose exact name does not falls out through the plain
            // break and reaches action = -1.
            case -2020212392:
              if (command.equals(decodeInts(new int[]{}, 21 - View.MeasureSpec.getSize(0)).intern())) {
                action = 8;
                break resolved;
              }
              break;
            case -600792781:
              if (command.equals(decodeInts(new int[]{}, android.os.Process.getGidForName("") + 12).intern())) {
                action = 3;
                break resolved;
              }
              break;
            case 94094958: {
              float maxVolume = AudioTrack.getMaxVolume();
              if (command.equals(decodeString2("", (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 29802).intern())) {
                break resolved;
              }
              break;
            }
            case 108404047:
              if (command.equals(decodeString2("", View.combineMeasuredStates(0, 0) + 31859).intern())) {
                int counter = stateA + 29;
                stateB = counter % 128;
                action = counter % 2 == 0 ? 91 : 9;
                break resolved;
              }
              break;
            case 132643084:
              if (command.equals(decodeString2("", 42737 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                stateA = (stateB + 67) % 128;
                action = 2;
                break resolved;
              }
              break;
            case 200590504:
              if (command.equals(decodeInts(new int[]{}, 24 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                int counter = stateB + 111;
                stateA = counter % 128;
                action = counter % 2 == 0 ? 4 : 2;
                break resolved;
              }
              break;
            case 387034026:
              if (command.equals(decodeString2("", Color.blue(0) + 14081).intern())) {
                stateB = (stateA + 9) % 128;
                action = 7;
                break resolved;
              }
              break;
            case 391966482:
              if (command.equals(decodeInts(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 21).intern())) {
                stateA = (stateB + 55) % 128;
                action = 5;
                break resolved;
              }
              break;
            case 393987200:
              if (command.equals(decodeInts(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 19).intern())) {
                action = 0;
                break resolved;
              }
              break;
            case 1423210564: {
              long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
              if (command.equals(decodeString2("", 63728 - (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1))).intern())) {
                action = 6;
                break resolved;
              }
              break;
            }
            case 1773646829: {
              long threadTime = SystemClock.currentThreadTimeMillis();
              if (command.equals(decodeString2("", (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 59166).intern())) {
                action = 1;
                break resolved;
              }
              break;
            }
            default:
              break;
            }

            // Reached only when no case confirmed a match, which marks the command as unknown.
            action = -1;
          }
        } catch (Exception e) {
          error = e;
          break failed;
        }

        try {
          // Each setter reads its first argument with TypedLists.getTyped at the type it needs,
          // and the builder itself is returned as the result.
          switch(action) {
          case 0:
            return this.setTargetClass((Class)TypedLists.getTyped(args, 0, Class.class));
          case 1:
            return this.setFilters((List)TypedLists.getTyped(args, 0, List.class));
          case 2:
            return this.setSelectedIndex((Integer)TypedLists.getTyped(args, 0, Integer.class));
          case 3:
            return this.setRetryCount((Integer)TypedLists.getTyped(args, 0, Integer.class));
          case 4:
            return this.setEnabled((Boolean)TypedLists.getTyped(args, 0, Boolean.class));
          case 5:
            return this.applyFlags((Integer)TypedLists.getTyped(args, 0, Integer.class));
          case 6:
            return this.addOption((Integer)TypedLists.getTyped(args, 0, Integer.class));
          case 7:
            // The index argument is optional: when only one argument is given, setOptions receives
            // -1.
            return this.setOptions((Boolean)TypedLists.getTyped(args, 0, Boolean.class), args.size() > 1 ? (Integer)TypedLists.getTyped(args, 1, Integer.class) : -1);
          case 8:
            return this.addClass((Class)TypedLists.getTyped(args, 0, Class.class));
          case 9:
            return this.reset();
          case 10:
            return this.build();
          default:
            // An unknown command is reported through AbstractMessageReader with the host's tag and
            // gives null rather than an exception.
            new AbstractMessageReader(host, callback, decodeString2("", (KeyEvent.getMaxKeyCode() >> 16) + 61253).intern(), command).report(host.getTag());
            return null;
          }
        } catch (Exception e) {
          error = e;
        }
      }

      // An exception from either the matching phase or the action phase ends up here; it is logged
      // under the host's tag with a message that includes the command, and the caller gets null.
      Codec.ErrorLogger.log(host.getTag(), (new StringBuilder()).append(decodeString2("", 41113 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()).append(command).append(decodeString2("", (byte)KeyEvent.getModifierMetaStateMask() + 43592).intern()).toString(), error);
      return null;
    }
  }
}
