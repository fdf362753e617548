/*
 * Describes the HyBid SDK to the tracker. getSdkKey and getTag decode their strings with
 * decodeString, keyed by a fixed seed. createProvider wraps the key in a VolumeProvider, and
 * getSdkClass names HyBid for detection. Static counters are stepped modulo 128 by each method.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.AudioTrack;
import android.view.View;

import net.pubnative.lite.sdk.HyBid;

public final class VolumeSdkProvider extends AdInstance2 {
    private static long xorSeed = -8542819029722126113L;
    private static int stateSlot;
    private static int stateToggle = 1;

    // Permutes the input, then XORs every char after the first four with them and the seed.
    private static String decodeString(String str, int length) {
        synchronized (DecodeState.PaddedDecodeState.lock) {
            char[] byteArray = str != null ? str.toCharArray() : null;
            long seed = xorSeed;
            // permuteChars reorders the input according to the seed and length. The first four
            // chars of its result then serve as the key.
            char[] permuteChars = DecodeState.PaddedDecodeState.permuteChars(seed, byteArray, length);
            DecodeState.PaddedDecodeState.cursorA = 4;
            while (DecodeState.PaddedDecodeState.cursorA < permuteChars.length) {
                char current = permuteChars[DecodeState.PaddedDecodeState.cursorA];
                int keyIndex = DecodeState.PaddedDecodeState.cursorA % 4;
                DecodeState.PaddedDecodeState.cursorB = DecodeState.PaddedDecodeState.cursorA - 4;
                // Each char is XORed with key char index % 4 and with seed * (index - 4). At index
                // 4 the product is zero, so that char is simply key[0] XOR current.
                permuteChars[DecodeState.PaddedDecodeState.cursorA] = (char) ((((long) permuteChars[keyIndex]) ^ (seed * ((long) DecodeState.PaddedDecodeState.cursorB))) ^ ((long) current));
                DecodeState.PaddedDecodeState.cursorA++;
            }
            // The four key chars are dropped, so the permuted array must hold at least four chars.
            return new String(permuteChars, 4, permuteChars.length - 4);
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.tracking.AdInstance2
    public final String getSdkKey() {
        stateSlot = (stateToggle + 1) % 128;
        float maxVolume = AudioTrack.getMaxVolume();
        // The length argument is the sign of AudioTrack.getMaxVolume(): 1, 0 or -1.
        String intern = decodeString("", maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1).intern();
        int next = stateSlot + 115;
        stateToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return intern;
    }

    @Override // com.ironsource.adqualitysdk.sdk.tracking.AdInstance2
    public final AdResponse createProvider() {
        // The key is decoded again on each call, and a new provider is returned each time.
        VolumeProvider volumeProvider = new VolumeProvider(getSdkKey());
        int next = stateSlot + 81;
        stateToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return volumeProvider;
    }

    @Override // com.ironsource.adqualitysdk.sdk.tracking.AdInstance2
    public final String getTag() {
        int next = stateSlot + 35;
        stateToggle = next % 128;
        return (next % 2 == 0
                ? decodeString("", 1 % View.MeasureSpec.getMode(0))
                : decodeString("", View.MeasureSpec.getMode(0) + 1)).intern();
    }

    @Override // com.ironsource.adqualitysdk.sdk.tracking.AdInstance2
    public final Class getSdkClass() {
        stateSlot = (stateToggle + 111) % 128;
        Class<HyBid> cls = HyBid.class;
        stateToggle = (stateSlot + 99) % 128;
        return cls;
    }
}
