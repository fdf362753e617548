/*
 * Describes the AppLovin ad network to the tracking layer. getName and getSdkVersion each decode a
 * string through decodeXor, createAdapter wraps the decoded name in an AdapterResponse, and
 * getSdkClass returns AppLovinSdk.class. decodeXor keeps its scratch state in static fields of
 * DecodeState.XorState, so each call holds that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.applovin.sdk.AppLovinSdk;

/**
 * AppLovin
 */
public final class AppLovinAdapter extends AdInstance2 {
    /**
     * Only the low 16 bits of this key reach each output char, because the xor result is cast to
     * char.
     */
    private static long xorKey = 8374112132067932592L;
    // counters that only select branches
    private static int flowState;
    private static int flowSeed = 1;

    // Decodes a string by xoring each char with its position and a fixed key.
    private static String decodeXor(String encoded, int multiplier) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // The index and multiplier are shared static fields, so the lock stops two decoding
        // threads from overwriting each other's position. A null encoded string fails at
        // input.length below.
        synchronized (DecodeState.XorState.lock) {
            DecodeState.XorState.multiplier = multiplier;
            char[] output = new char[input.length];
            DecodeState.XorState.index = 0;
            while (true) {
                int pos = DecodeState.XorState.index;
                if (pos >= input.length) {
                    return new String(output);
                }
                // Each char becomes input ^ (multiplier * pos) ^ key, since * binds tighter than
                // ^; at pos 0 the multiplier term is 0.
                output[pos] = (char) (int) (input[pos] ^ DecodeState.XorState.multiplier * pos ^ xorKey);
                DecodeState.XorState.index++;
            }
        }
    }

    @Override
    public final String getName() {
        flowState = (flowSeed + 53) % 128;
        String name = decodeXor("", Color.red(0) + 43933).intern();
        flowState = (flowSeed + 113) % 128;
        return name;
    }

    @Override
    public final AdResponse createAdapter() {
        // The response is built from getName, so the adapter carries the same decoded name.
        AdapterResponse response = new AdapterResponse(getName());
        int branch = flowSeed + 63;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
        return response;
    }

    @Override
    public final String getSdkVersion() {
        flowState = (flowSeed + 35) % 128;
        // The shift drops the timeout's low 16 bits, so for any timeout under 65536 the multiplier
        // is 6673.
        String version = decodeXor("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 6673).intern();
        int branch = flowSeed + 91;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
        return version;
    }

    @Override
    public final Class getSdkClass() {
        int branch = flowState + 5;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            int unreachable = 85 / 0;
        }
        return AppLovinSdk.class;
    }
}
