/*
 * Describes one ad SDK adapter through a name, a label, the ad manager class and a NamedAdapter
 * loader built from that name. Both strings come from decode, using a fixed input and a multiplier
 * chosen by the parity of a static counter, and both are interned.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

final public class BatteryProvider extends BaseAdapter {

    private static long xorKey = 2757544375072309387L;
    // Control-flow counters; they keep the dividing-by-zero branch below from running
    private static int flowSeed;
    private static int flowState = 1;

    // XOR-decodes an obfuscated string
    private static String decode(String s, int multiplier) {
        // A null input leaves chars null, so chars.length below throws NullPointerException.
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        // The lock guards the shared multiplier and position in Codec.CipherState, which the
        // decode copy in AdViewHandler also writes.
        synchronized (Codec.CipherState.lock) {
            Codec.CipherState.multiplier = multiplier;
            char[] out = new char[chars.length];
            Codec.CipherState.position = 0;
            while (true) {
                int index = Codec.CipherState.position;
                if (index >= chars.length) {
                    return new String(out);
                }
                // Each output character is the input character XORed with multiplier times its
                // index and with the key, then cut to 16 bits.
                out[index] = (char) (int) (chars[index] ^ Codec.CipherState.multiplier * index ^ xorKey);
                Codec.CipherState.position++;
            }
        }
    }

    @Override
    public final String getName() {
        int next = flowSeed + 125;
        flowState = next % 128;
        return decode("",
                next % 2 == 0 ? 39359 >> ExpandableListView.getPackedPositionType(0L)
                : ExpandableListView.getPackedPositionType(0L) + 39359).intern();
    }

    @Override
    public final String getLabel() {
        int next = flowSeed + 113;
        flowState = next % 128;
        String label = decode("",
                next % 2 == 0 ? (KeyEvent.getMaxKeyCode() << 34) * 32553 : (KeyEvent.getMaxKeyCode() >> 16) + 16139)
                .intern();
        flowState = (flowSeed + 61) % 128;
        return label;
    }

    @Override
    public final Adapter createLoader() {
        // The loader is built from getName(), so it carries the same name.
        NamedAdapter loader = new NamedAdapter(getName());
        int next = flowState + 3;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            // Throws ArithmeticException if ever reached
            int crash = 82 / 0;
        }
        return loader;
    }

    @Override
    public final Class getAdManagerClass() {
        int seed = flowSeed;
        flowState = (seed + 119) % 128;
        // The counter updates around this line don't change the result.
        Class<InneractiveAdManager> managerClass = InneractiveAdManager.class;
        flowState = (seed + 9) % 128;
        return managerClass;
    }

}
