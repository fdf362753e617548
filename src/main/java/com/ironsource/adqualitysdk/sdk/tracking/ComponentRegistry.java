/*
 * Builds, once at class load, an ordered read-only table from category names to lists of
 * BaseAdapter providers, with every name decoded at startup from enciphered text.
 * getAvailableProviders walks that table in insertion order and keeps, per category, only the
 * providers that pass isAvailable. ItemStateManager's readiness checks read getNames and
 * getNameKey. Both decoders share static counters inside Codec, so each runs under the matching
 * Codec lock, and initKeys must run before any decode.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Centralized registry that maps tracking names to their respective
 * {@link BaseAdapter} providers.
 */
public abstract class ComponentRegistry {

    /**
     * Three entries, set in the static block; Arrays.asList gives a fixed-size list, so add or
     * remove throws.
     */
    private static List names;

    /**
     * Unmodifiable view over a LinkedHashMap; if two decoded keys are equal, the later put
     * replaces the list but keeps the first key's position.
     */
    private static Map providerMap;

    static {
        // Must come first: both decoders read keyOne to keyFour and decodeTable, which are zero
        // and null until this runs.
        initKeys();
        names = Arrays.asList(
                decodeChars("", new int[]{}, true).intern(),
                decodeChars("", new int[]{}, false).intern(),
                decodeChars("", new int[]{}, false).intern());
        // Insertion order here is the order getAvailableProviders returns categories in.
        Map map = new LinkedHashMap();
        map.put(decodeBlocks("", TextUtils.getCapsMode("", 0, 0) + 10).intern(), asList(new SimpleProvider()));
        // Categories with two adapters have each one checked on its own, so the filtered list can
        // hold none, one or both.
        map.put(decodeChars("", new int[]{}, true).intern(), asList(new ConfigProvider(), new ConfigProvider.ConfigOptions()));
        map.put(decodeChars("", new int[]{}, false).intern(), asList(new NetworkProvider()));
        map.put(decodeChars("", new int[]{}, true).intern(), asList(new StorageProvider()));
        map.put(decodeChars("", new int[]{}, false).intern(), asList(new ClockProvider()));
        map.put(decodeChars("", new int[]{}, true).intern(), asList(new DeviceProviders.DeviceProvider(), new DeviceProviders.DeviceOptions()));
        map.put(decodeBlocks("", 7 - Color.argb(0, 0, 0, 0)).intern(), asList(new SensorProvider()));
        map.put(decodeChars("", new int[]{}, true).intern(), asList(new BatteryProvider()));
        map.put(decodeChars("", new int[]{}, false).intern(), asList(new VungleTaskProvider.VungleWarrenProvider(), new VungleTaskProvider.VungleApiProvider()));
        map.put(decodeBlocks("", TextUtils.lastIndexOf("", '0', 0) + 10).intern(), asList(new AdNetworkStrings.NetworkInfoProvider(), new AdNetworkStrings.NetworkInfoOptions()));
        map.put(decodeChars("", new int[]{}, false).intern(), asList(new LocaleProvider()));
        map.put(decodeChars("", new int[]{}, true).intern(), asList(new TelephonyProvider()));
        map.put(decodeChars("", new int[]{}, false).intern(), asList(new PackageProvider()));
        map.put(decodeChars("", new int[]{}, true).intern(), asList(new DisplayProvider()));
        map.put(decodeBlocks("", ExpandableListView.getPackedPositionGroup(0L) + 9).intern(), asList(new AudioProvider()));
        map.put(decodeChars("", new int[]{}, false).intern(), asList(new AppInfoProvider()));
        map.put(decodeChars("", new int[]{}, true).intern(), asList(new ProcessProvider()));
        map.put(decodeBlocks("", TextUtils.lastIndexOf("", '0') + 7).intern(), asList(new InstallProvider()));
        map.put(decodeBlocks("", 4 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), asList(new KeyboardProvider()));
        map.put(decodeBlocks("", 8 - TextUtils.indexOf("", "", 0)).intern(), asList(new InputProvider()));
        map.put(decodeBlocks("", 5 - View.resolveSize(0, 0)).intern(), asList(new ViewProvider(), new ViewProvider.ViewOptions()));
        map.put(decodeBlocks("", 9 - Color.blue(0)).intern(), asList(new ColorProvider()));
        map.put(decodeChars("", new int[]{}, false).intern(), asList(new LinkProvider()));
        map.put(decodeBlocks("", ExpandableListView.getPackedPositionGroup(0L) + 12).intern(), asList(new GroupProvider()));
        map.put(decodeChars("", new int[]{}, true).intern(), asList(new JsonProvider()));
        map.put(decodeChars("", new int[]{}, false).intern(), asList(new ListProvider()));
        // Any later put through this reference throws UnsupportedOperationException.
        providerMap = Collections.unmodifiableMap(map);
    }

    /** Names that are all checked by a full readiness check. */
    static List getNames() {
        // Callers share this one list instance.
        return names;
    }

    /** Creates a new {@link DefaultProvider}. */
    static BaseAdapter createDefaultProvider() {
        // A new instance on every call.
        return new DefaultProvider();
    }

    private static List asList(BaseAdapter... endpoints) {
        // The list is backed by the varargs array and has a fixed size.
        return Arrays.asList(endpoints);
    }

    /** All built-in provider instances. */
    static List getDefaultProviders() {
        // Fresh instances each call, separate from the ones held in the registry table.
        return Arrays.asList(
                new MemoryProvider(),
                new FileProvider(),
                new ThreadProvider());
    }

    /** Returns providers grouped by category and filtered by availability. */
    public static Map getAvailableProviders() {
        // Keys are copied so the loop does not iterate the map's own key view.
        List categories = new ArrayList(providerMap.keySet());
        Map result = new LinkedHashMap();

        for (Iterator catIt = categories.iterator(); catIt.hasNext(); ) {
            String category = (String) catIt.next();
            // Values are built with asList, so the null guard below only matters if a null value
            // were ever stored.
            List providers = (List) providerMap.get(category);
            if (providers == null) {
                continue;
            }
            List available = new ArrayList();
            for (Iterator pIt = providers.iterator(); pIt.hasNext(); ) {
                BaseAdapter p = (BaseAdapter) pIt.next();
                // isAvailable may call initialize on the provider, so each call to this method can
                // repeat that setup.
                if (isAvailable(p)) {
                available.add(p);
                }
            }
            // A category is kept even when nothing passes, mapping to an empty list rather than
            // being dropped.
            result.put(category, available);
        }
        return result;
    }

    /** Name checked by a single-name readiness check. */
    static String getNameKey() {
        // Decoded again on each call; intern makes repeated results the same String instance.
        return decodeBlocks("", KeyEvent.normalizeMetaState(0) + 15).intern();
    }

    /**
     * Checks if the given provider's underlying SDK classes are
     * present and functional.
     */
    public static boolean isAvailable(BaseAdapter provider) {
        try {
            // When the guard reports false, availability is only whether the class name loads;
            // initialize is not called in that branch.
            if (!Codec.ClassNameGuard.isSdkClassIntact()) {
                Class.forName(provider.getClassName());
                return true;
            }
        } catch (Throwable e) {
            // Any Throwable, including ClassNotFoundException or a LinkageError, counts as
            // unavailable instead of propagating.
            return false;
        }
        try {
            // Reached when the guard reports true; a provider whose initialize throws anything is
            // reported unavailable.
            provider.initialize();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private static  char keyOne;
    private static  char keyTwo;
    private static  char keyThree;
    private static  char keyFour;
    private static  char[] decodeTable;

    /** Decodes a block-enciphered string and keeps its first {@code length} chars. */
    private static String decodeBlocks(String encoded, int length) {
        char[] buf = encoded != null ? encoded.toCharArray() : null;
        // Held across the whole decode because the loop index is the shared static counter.
        synchronized (Codec.LockedCounterState.lock) {
            char[] out = new char[buf.length];
            Codec.LockedCounterState.counter = 0;
            char[] block = new char[2];
            // Works on two chars per pass, so the input length must be even or buf[counter + 1]
            // throws.
            while (Codec.LockedCounterState.counter < buf.length) {
                block[0] = buf[Codec.LockedCounterState.counter];
                block[1] = buf[Codec.LockedCounterState.counter + 1];
                // Sixteen rounds undo the cipher: z starts at 58224 and drops by 40503 after each
                // round, the second char is restored before the first, and char casts wrap every
                // step modulo 65536.
                int z = 58224;
                for (int r = 0; r < 16; r++) {
                    block[1] = (char) (block[1] - (((block[0] << 4) + keyThree) ^ (block[0] + z) ^ ((block[0] >>> 5) + keyFour)));
                    block[0] = (char) (block[0] - (((block[1] << 4) + keyOne) ^ (block[1] + z) ^ ((block[1] >>> 5) + keyTwo)));
                    z -= 40503;
                }
                out[Codec.LockedCounterState.counter] = block[0];
                out[Codec.LockedCounterState.counter + 1] = block[1];
                Codec.LockedCounterState.counter += 2;
            }
            // length must not exceed the decoded buffer, or the String constructor throws.
            return new String(out, 0, length);
        }
    }

    /**
     * Decodes a string from {@link #decodeTable} using the offset, length,
     * subtracted value and rotation given in {@code params}.
     */
    private static String decodeChars(String encoded, int[] params, boolean flag) {
        byte[] bytes;
        try {
            // An UnsupportedEncodingException for the charset is passed on unchecked through
            // rethrow.
            bytes = encoded != null ? encoded.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        synchronized (Codec.LockedCounter.lock) {
            // params layout: start offset into decodeTable, char count, amount to subtract, and
            // left-rotation distance.
            int srcPos  = params[0];
            int length  = params[1];
            int prev    = params[2];
            int shift   = params[3];

            char[] data = new char[length];
            // Throws if srcPos plus length runs past decodeTable.
            System.arraycopy(decodeTable, srcPos, data, 0, length);

            if (bytes != null) {
                char[] out = new char[length];
                Codec.LockedCounter.counter = 0;
                char acc = 0;
                // Each output char is twice the table char plus the byte flag minus the previous
                // output char; for example data 65 with flag 1 and acc 0 gives 131, then data 70
                // with flag 0 gives 140 - 131 = 9.
                while (Codec.LockedCounter.counter < length) {
                    if (bytes[Codec.LockedCounter.counter] == 1) {
                        out[Codec.LockedCounter.counter] = (char) ((data[Codec.LockedCounter.counter] << 1) + 1 - acc);
                    } else {
                        out[Codec.LockedCounter.counter] = (char) ((data[Codec.LockedCounter.counter] << 1) - acc);
                    }
                    acc = out[Codec.LockedCounter.counter]; Codec.LockedCounter.counter++;
                }
                data = out;
            }
            if (shift > 0) {
                char[] tmp = new char[length];
                System.arraycopy(data, 0, tmp, 0, length);
                // Rotates left by shift: "abcde" with shift 2 becomes "cdeab".
                System.arraycopy(tmp, 0, data, length - shift, shift);
                System.arraycopy(tmp, shift, data, 0, length - shift);
            }
            if (flag) {
                char[] tmp = new char[length];
                Codec.LockedCounter.counter = 0;
                // Reverses the chars when flag is true, after the rotation.
                while (Codec.LockedCounter.counter < length) {
                    tmp[Codec.LockedCounter.counter] = data[length - Codec.LockedCounter.counter - 1]; Codec.LockedCounter.counter++;
                }
                data = tmp;
            }
            if (prev > 0) {
                Codec.LockedCounter.counter = 0;
                while (Codec.LockedCounter.counter < length) {
                    // Subtracts the same amount from every char; the prev > 0 check skips the pass
                    // when it is zero.
                    data[Codec.LockedCounter.counter] = (char) (data[Codec.LockedCounter.counter] - params[2]); Codec.LockedCounter.counter++;
                }
            }
            return new String(data);
        }
    }

    /** Sets the decoding keys and table. */
    static void initKeys() {
        // Four cipher keys used by decodeBlocks; decodeTable below is the source for decodeChars.
        keyThree = '\u8a8b';
        keyTwo = '\u0d3e';
        keyFour = '\uc7f1';
        keyOne = '\ub621';
        decodeTable = new char[] { };
    }

    // Throws the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure removes the cast, so a checked exception escapes without being declared;
        // the return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
    }
