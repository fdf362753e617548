package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class DecodedLogTask extends BaseTask {
    private static char alphabetSize = '\u0004';
    private static int counter;
    private static int state = 1;
    private static char[] alphabet = {};
    private LowerCaseTask owner;
    private String lowerKey;

    DecodedLogTask(LowerCaseTask owner, String lowerKey) {
        this.owner = owner;
        this.lowerKey = lowerKey;
    }

    // Decodes a string by substituting character pairs through the alphabet grid.
    private static String decodePairs(int length, String source, byte shift) {
        char[] input = (char[]) (source != null ? source.toCharArray() : source);
        String result;
        synchronized (PairDecodeState.LOCK) {
            char[] table = alphabet;
            char size = alphabetSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }

            if (length > 1) {
                PairDecodeState.counterA = 0;

                while (PairDecodeState.counterA < length) {
                    PairDecodeState.charB = input[PairDecodeState.counterA];
                    PairDecodeState.charC = input[PairDecodeState.counterA + 1];
                    if (PairDecodeState.charB == PairDecodeState.charC) {
                        output[PairDecodeState.counterA] = (char) (PairDecodeState.charB - shift);
                        output[PairDecodeState.counterA + 1] = (char) (PairDecodeState.charC - shift);
                    } else {
                        PairDecodeState.counterD = PairDecodeState.charB / size;
                        PairDecodeState.counterF = PairDecodeState.charB % size;
                        PairDecodeState.counterE = PairDecodeState.charC / size;
                        PairDecodeState.counterG = PairDecodeState.charC % size;
                        if (PairDecodeState.counterF == PairDecodeState.counterG) {
                            PairDecodeState.counterD = (PairDecodeState.counterD + size - 1) % size;
                            PairDecodeState.counterE = (PairDecodeState.counterE + size - 1) % size;
                            int first = PairDecodeState.counterD * size + PairDecodeState.counterF;
                            int second = PairDecodeState.counterE * size + PairDecodeState.counterG;
                            output[PairDecodeState.counterA] = table[first];
                            output[PairDecodeState.counterA + 1] = table[second];
                        } else if (PairDecodeState.counterD == PairDecodeState.counterE) {
                            PairDecodeState.counterF = (PairDecodeState.counterF + size - 1) % size;
                            PairDecodeState.counterG = (PairDecodeState.counterG + size - 1) % size;
                            int first = PairDecodeState.counterD * size + PairDecodeState.counterF;
                            int second = PairDecodeState.counterE * size + PairDecodeState.counterG;
                            output[PairDecodeState.counterA] = table[first];
                            output[PairDecodeState.counterA + 1] = table[second];
                        } else {
                            int first = PairDecodeState.counterD * size + PairDecodeState.counterG;
                            int second = PairDecodeState.counterE * size + PairDecodeState.counterF;
                            output[PairDecodeState.counterA] = table[first];
                            output[PairDecodeState.counterA + 1] = table[second];
                        }
                    }

                    PairDecodeState.counterA += 2;
                }
            }

            result = new String(output);
        }
        return result;
    }

    @Override
    public final void perform() {
        int next = state + 71;
        counter = next % 128;
        if (next % 2 != 0) {
            AdQualityInitManager.getStarted(this.owner.manager).get();
            throw null;
        }
        if (AdQualityInitManager.getStarted(this.owner.manager).get()) {
            return;
        }
        int tagLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 16;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        DecodeState.Reporter.log(decodePairs(tagLength, "",
                (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 117)).intern(),
                new StringBuilder()
                .append(decodePairs(23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                "",
                (byte) (112 - Color.argb(0, 0, 0, 0))).intern()).append(this.lowerKey).toString());
        try {
            LowerCaseTask task = this.owner;
            AdQualityInitManager.processAd(task.manager, task.context, task.key, this.lowerKey, task.adInstance, task.task);
            return;
        } catch (Throwable e) {
            ItemStateManager itemState = AdQualityInitManager.getItemState(this.owner.manager);
            if (itemState != null) {
                String key = this.lowerKey;
                ProviderState.ReportType type = ProviderState.ReportType.FAILED;
                TaskExecutor.runTask(new ItemStateManager.ReportTask(itemState, key, type));
            }
            AdQualityInitManager.getErrorMap(this.owner.manager).put(this.owner.key, ErrorLogger.describe(e).toString());
            ErrorLogger.report(decodePairs(16 - View.getDefaultSize(0, 0),
                    "",
                    (byte) (AndroidCharacter.getMirror('0') + 70)).intern(),
                    new StringBuilder()
                    .append(decodePairs(TextUtils.indexOf("", '0') + 26,
                    "",
                    (byte) (81 - ExpandableListView.getPackedPositionChild(0L))).intern()).append(this.lowerKey).toString(), e,
                    true, true, true);
            int after = counter + 89;
            state = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return;
        }
    }
}
