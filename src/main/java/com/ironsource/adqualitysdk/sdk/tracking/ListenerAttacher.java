package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reflection helpers that read and wrap listeners of views and media players.
 */
public abstract class ListenerAttacher {

    private static Class managerClass;

    private static Object managerInstance;

    private static Field viewsField;

    private static Field listenerInfoField;

    private static Field clickListenerField;

    private static Field touchListenerField;

    private static int offset = 120;
    private static boolean useFirstTable = true;
    private static boolean useSecondTable = true;
    private static int controlFlowA;
    private static int controlFlowB = 1;
    private static char[] alphabet = {};
    private static char base = '\u0006';
    private static char[] table = {};

    public static View.OnClickListener getClickListener(View view) {
        try {
            Object listenerInfo = getListenerInfo(view);
            if (listenerInfo != null) {
                Class<?> listenerInfoClass = listenerInfo.getClass();
                synchronized (DecodeState.Clock.class) {
                    if (clickListenerField == null) {
                        int nameLength = KeyEvent.keyCodeFromString("") + 16;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        String clickListenerFieldName = decryptString(nameLength, "", (byte) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 106)).intern();
                        clickListenerField = findField(listenerInfoClass, clickListenerFieldName);
                    }
                }
                return (View.OnClickListener) clickListenerField.get(listenerInfo);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Object getListenerInfo(View view) {
        try {
            synchronized (DecodeState.Clock.class) {
                if (listenerInfoField == null) {
                    String listenerInfoFieldName = decryptLiteral(null, 127 - TextUtils.getOffsetBefore("", 0), null, "").intern();
                    listenerInfoField = findField(View.class, listenerInfoFieldName);
                }
            }
            return listenerInfoField.get(view);
        } catch (Exception e) {
            return null;
        }
    }

    public static List getViewList() {
        controlFlowA = (controlFlowB + 19) % 128;
        try {
            if (managerClass == null || managerInstance == null) {
                String managerClassName = decryptLiteral(null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, "").intern();
                managerClass = Class.forName(managerClassName);
                managerInstance = managerClass.getMethod(decryptString(TextUtils.lastIndexOf("", '0') + 12, "", (byte) (TextUtils.indexOf("", "", 0) + 20)).intern(), (Class[]) null).invoke(null, (Object[]) null);
            }
            return readViewList(managerClass, managerInstance);
        } catch (Throwable th) {
            DecodeState.Reporter.report(decryptString(TextUtils.lastIndexOf("", '0', 0) + 13, "", (byte) (TextUtils.getOffsetAfter("", 0) + 93)).intern(),
                    new StringBuilder()
                            .append(decryptString(35 - TextUtils.getTrimmedLength(""), "", (byte) (AndroidCharacter.getMirror('0') - 21)).intern())
                            .append(th.getLocalizedMessage()).toString());
            return new ArrayList<>();
        }
    }

    public static void wrapClickListener(View view, ViewClickListener.ClickCallback callback) {
        controlFlowA = (controlFlowB + 117) % 128;
        View.OnClickListener clickListener = getClickListener(view);
        // A listener the view has but that couldn't be read stays in place.
        if (!(clickListener instanceof ViewClickListener) && (clickListener != null || !view.hasOnClickListeners())) {
            view.setOnClickListener(new ViewClickListener(clickListener, callback));
            controlFlowA = (controlFlowB + 49) % 128;
        }
    }

    public static void wrapTouchListener(View view, TouchHandler.TouchCallback callback) {
        controlFlowB = (controlFlowA + 3) % 128;
        View.OnTouchListener touchListener = getTouchListener(view);
        if (controlFlowB % 2 == 0) {
            int trap = 80 / 0;
            if (!(touchListener instanceof TouchHandler)) {
                view.setOnTouchListener(new TouchHandler(touchListener, callback));
            }
        } else if (!(touchListener instanceof TouchHandler)) {
            view.setOnTouchListener(new TouchHandler(touchListener, callback));
        }
        controlFlowA = (controlFlowB + 25) % 128;
        if (controlFlowA % 2 != 0) {
            throw new NullPointerException();
        }
    }

    // Decodes an obfuscated string by substituting character pairs through the lookup table.
    private static String decryptString(int length, String text, byte shift) {
        String result;
        char[] textChars = text != null ? text.toCharArray() : null;
        synchronized (DecodeState.PairDecodeState.LOCK) {
            char[] alphabetTable = table;
            char decodeBase = base;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (textChars[length] - shift);
            }
            if (length > 1) {
                DecodeState.PairDecodeState.counterA = 0;
                while (DecodeState.PairDecodeState.counterA < length) {
                    DecodeState.PairDecodeState.charB = textChars[DecodeState.PairDecodeState.counterA];
                    DecodeState.PairDecodeState.charC = textChars[DecodeState.PairDecodeState.counterA + 1];
                    if (DecodeState.PairDecodeState.charB == DecodeState.PairDecodeState.charC) {
                        output[DecodeState.PairDecodeState.counterA] = (char) (DecodeState.PairDecodeState.charB - shift);
                        output[DecodeState.PairDecodeState.counterA + 1] = (char) (DecodeState.PairDecodeState.charC - shift);
                    } else {
                        DecodeState.PairDecodeState.counterD = DecodeState.PairDecodeState.charB / decodeBase;
                        DecodeState.PairDecodeState.counterF = DecodeState.PairDecodeState.charB % decodeBase;
                        DecodeState.PairDecodeState.counterE = DecodeState.PairDecodeState.charC / decodeBase;
                        DecodeState.PairDecodeState.counterG = DecodeState.PairDecodeState.charC % decodeBase;
                        if (DecodeState.PairDecodeState.counterF == DecodeState.PairDecodeState.counterG) {
                            DecodeState.PairDecodeState.counterD = ((DecodeState.PairDecodeState.counterD + decodeBase) - 1) % decodeBase;
                            DecodeState.PairDecodeState.counterE = ((DecodeState.PairDecodeState.counterE + decodeBase) - 1) % decodeBase;
                            int charA = (DecodeState.PairDecodeState.counterD * decodeBase) + DecodeState.PairDecodeState.counterF;
                            int charB = (DecodeState.PairDecodeState.counterE * decodeBase) + DecodeState.PairDecodeState.counterG;
                            output[DecodeState.PairDecodeState.counterA] = alphabetTable[charA];
                            output[DecodeState.PairDecodeState.counterA + 1] = alphabetTable[charB];
                        } else if (DecodeState.PairDecodeState.counterD == DecodeState.PairDecodeState.counterE) {
                            DecodeState.PairDecodeState.counterF = ((DecodeState.PairDecodeState.counterF + decodeBase) - 1) % decodeBase;
                            DecodeState.PairDecodeState.counterG = ((DecodeState.PairDecodeState.counterG + decodeBase) - 1) % decodeBase;
                            int charA = (DecodeState.PairDecodeState.counterD * decodeBase) + DecodeState.PairDecodeState.counterF;
                            int charB = (DecodeState.PairDecodeState.counterE * decodeBase) + DecodeState.PairDecodeState.counterG;
                            output[DecodeState.PairDecodeState.counterA] = alphabetTable[charA];
                            output[DecodeState.PairDecodeState.counterA + 1] = alphabetTable[charB];
                        } else {
                            int charA = (DecodeState.PairDecodeState.counterD * decodeBase) + DecodeState.PairDecodeState.counterG;
                            int charB = (DecodeState.PairDecodeState.counterE * decodeBase) + DecodeState.PairDecodeState.counterF;
                            output[DecodeState.PairDecodeState.counterA] = alphabetTable[charA];
                            output[DecodeState.PairDecodeState.counterA + 1] = alphabetTable[charB];
                        }
                    }
                    DecodeState.PairDecodeState.counterA += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    private static Field findField(Class<?> clazz, String fieldName) {
        controlFlowB = (controlFlowA + 121) % 128;
        try {
            Field field = controlFlowB % 2 != 0 ? clazz.getDeclaredField(fieldName) : clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (Exception e) {
            DecodeState.ErrorLogger.logError(decryptString(11 - MotionEvent.axisFromString(""), "", (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 93)).intern(),
                    decryptLiteral(null, Gravity.getAbsoluteGravity(0, 0) + 127, null, "").intern(), e, false);
            return null;
        }
    }

    private static List readViewList(Class managerClazz, Object manager) throws IllegalAccessException, NoSuchFieldException {
        if (viewsField == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            float length = PointF.length(0.0f, 0.0f);
            String viewsFieldName = decryptString(7 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), "", (byte) ((length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 38)).intern();
            viewsField = managerClazz.getDeclaredField(viewsFieldName);
            viewsField.setAccessible(true);
            controlFlowB = (controlFlowA + 71) % 128;
        }
        Object rawViewList = viewsField.get(manager);
        if (rawViewList instanceof List) {
            controlFlowA = (controlFlowB + 81) % 128;
            return (List) viewsField.get(manager);
        } else if (rawViewList instanceof View[]) {
            return Arrays.asList((View[]) viewsField.get(manager));
        } else {
            return new ArrayList<>();
        }
    }

    public static void wrapCompletionListener(MediaPlayer mediaPlayer, MediaCompletionListener.CompletionCallback callback) {
        Field field;
        controlFlowA = (controlFlowB + 15) % 128;
        try {
            if (controlFlowA % 2 != 0) {
                field = findField(MediaPlayer.class, decryptLiteral(null, TextUtils.getOffsetAfter("", 0) * 49, null, "").intern());
            } else {
                field = findField(MediaPlayer.class, decryptLiteral(null, 127 - TextUtils.getOffsetAfter("", 0), null, "").intern());
            }
            MediaPlayer.OnCompletionListener onCompletionListener = (MediaPlayer.OnCompletionListener) field.get(mediaPlayer);
            if (onCompletionListener instanceof MediaCompletionListener) {
                return;
            }
            field.set(mediaPlayer, new MediaCompletionListener(onCompletionListener, callback));
        } catch (Exception exception) {
            String str = decryptString(TextUtils.indexOf("", "", 0) + 12, "", (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 94)).intern();
            String str2 = decryptLiteral(null, 126 - MotionEvent.axisFromString(""), null, "").intern();
            DecodeState.ErrorLogger.logError(str, str2, exception, false);
            return;
        }
        controlFlowB = (controlFlowA + 65) % 128;
    }

    public static void wrapSeekCompleteListener(MediaPlayer player, MediaSeekListener.SeekCallback callback) {
        controlFlowB = (controlFlowA + 115) % 128;
        try {
            Field mediaField;
            if (controlFlowB % 2 == 0) {
                mediaField = findField(MediaPlayer.class, decryptLiteral(null, ViewConfiguration.getDoubleTapTimeout() >> 51, null, "").intern());
                MediaPlayer.OnSeekCompleteListener listener = (MediaPlayer.OnSeekCompleteListener) mediaField.get(player);
                if (!(listener instanceof MediaSeekListener)) {
                    mediaField.set(player, new MediaSeekListener(listener, callback));
                }
            } else {
                mediaField = findField(MediaPlayer.class, decryptLiteral(null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null, "").intern());
                MediaPlayer.OnSeekCompleteListener listener2 = (MediaPlayer.OnSeekCompleteListener) mediaField.get(player);
                if (!(listener2 instanceof MediaSeekListener)) {
                    mediaField.set(player, new MediaSeekListener(listener2, callback));
                }
            }
        } catch (Exception exception) {
            String str = decryptString(View.MeasureSpec.makeMeasureSpec(0, 0) + 12, "", (byte) (92 - TextUtils.indexOf("", '0', 0))).intern();
            String str2 = decryptLiteral(null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, null, "").intern();
            DecodeState.ErrorLogger.logError(str, str2, exception, false);
            return;
        }
        controlFlowB = (controlFlowA + 81) % 128;
        if (controlFlowB % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public static MediaPlayer getMediaPlayer(VideoView videoView) {
        try {
            Field field = findField(VideoView.class, decryptString(12 - KeyEvent.normalizeMetaState(0), "", (byte) (92 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern());
            if (field != null) {
                controlFlowB = (controlFlowA + 81) % 128;
                if (controlFlowB % 2 != 0) {
                    return (MediaPlayer) field.get(videoView);
                }
                MediaPlayer mediaPlayer = (MediaPlayer) field.get(videoView);
                throw new NullPointerException();
            }
        } catch (Exception e) {
            DecodeState.ErrorLogger.logError(decryptString(TextUtils.getOffsetAfter("", 0) + 12, "", (byte) (AndroidCharacter.getMirror('0') + 45)).intern(),
                    decryptLiteral(null, 127 - View.MeasureSpec.getSize(0), null, "").intern(), e, false);
        }
        controlFlowA = (controlFlowB + 85) % 128;
        return null;
    }

    // Decodes an obfuscated string by reverse lookup into the alphabet.
    private static String decryptLiteral(String literal, int length, int[] indices, String metadata) {
        try {
            byte[] metadataBytes = metadata != null ? metadata.getBytes("") : null;
            char[] literalChars = literal != null ? literal.toCharArray() : null;
            synchronized (DecodeState.ByteDecodeState.lock) {
                char[] currentAlphabet = alphabet;
                int shift = offset;
                if (useSecondTable) {
                    char[] output = new char[DecodeState.ByteDecodeState.sharedCounter = metadataBytes.length];
                    for (DecodeState.ByteDecodeState.sharedValue = 0; DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter; DecodeState.ByteDecodeState.sharedValue++) {
                        output[DecodeState.ByteDecodeState.sharedValue] = (char) (currentAlphabet[(metadataBytes[(DecodeState.ByteDecodeState.sharedCounter - 1) - DecodeState.ByteDecodeState.sharedValue]) + length] - shift);
                    }
                    return new String(output);
                } else if (useFirstTable) {
                    char[] output = new char[DecodeState.ByteDecodeState.sharedCounter = literalChars.length];
                    for (DecodeState.ByteDecodeState.sharedValue = 0; DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter; DecodeState.ByteDecodeState.sharedValue++) {
                        output[DecodeState.ByteDecodeState.sharedValue] = (char) (currentAlphabet[(literalChars[(DecodeState.ByteDecodeState.sharedCounter - 1) - DecodeState.ByteDecodeState.sharedValue]) - length] - shift);
                    }
                    return new String(output);
                } else {
                    char[] output = new char[DecodeState.ByteDecodeState.sharedCounter = indices.length];
                    for (DecodeState.ByteDecodeState.sharedValue = 0; DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter; DecodeState.ByteDecodeState.sharedValue++) {
                        output[DecodeState.ByteDecodeState.sharedValue] = (char) (currentAlphabet[(indices[(DecodeState.ByteDecodeState.sharedCounter - 1) - DecodeState.ByteDecodeState.sharedValue]) - length] - shift);
                    }
                    return new String(output);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void wrapInfoListener(MediaPlayer mediaPlayer, MediaInfoListener.InfoCallback callback) {
        Field field;
        try {
            field = findField(MediaPlayer.class, decryptLiteral(null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, "").intern());
            MediaPlayer.OnInfoListener onInfoListener = (MediaPlayer.OnInfoListener) field.get(mediaPlayer);
            if (!(onInfoListener instanceof MediaInfoListener)) {
                field.set(mediaPlayer, new MediaInfoListener(onInfoListener, callback));
                controlFlowB = (controlFlowA + 121) % 128;
            }
        } catch (Exception e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int i = (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
            DecodeState.ErrorLogger.logError(decryptString(i + 11, "", (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 93)).intern(),
                    decryptLiteral(null, View.resolveSizeAndState(0, 0, 0) + 127, null, "").intern(), e, false);
            return;
        }
        controlFlowA = (controlFlowB + 63) % 128;
    }

    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Object listenerInfo = getListenerInfo(view);
            if (listenerInfo != null) {
                Class<?> listenerInfoClazz = listenerInfo.getClass();
                synchronized (DecodeState.Clock.class) {
                    if (touchListenerField == null) {
                        touchListenerField = findField(listenerInfoClazz, decryptLiteral(null, TextUtils.indexOf("", '0', 0, 0) + 128, null, "").intern());
                    }
                }
                return (View.OnTouchListener) touchListenerField.get(listenerInfo);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void wrapPreparedListener(MediaPlayer player, MediaPrepareListener.PrepareCallback callback) {
        controlFlowA = (controlFlowB + 1) % 128;
        try {
            if (controlFlowA % 2 != 0) {
                Field preparedField = findField(MediaPlayer.class, decryptLiteral(null, Color.red(1) * 86, null, "").intern());
                MediaPlayer.OnPreparedListener existingListener = (MediaPlayer.OnPreparedListener) preparedField.get(player);
                if (existingListener instanceof MediaPrepareListener) {
                    return;
                }
                preparedField.set(player, new MediaPrepareListener(existingListener, callback));
            } else {
                Field preparedField = findField(MediaPlayer.class, decryptLiteral(null, 127 - Color.red(0), null, "").intern());
                MediaPlayer.OnPreparedListener firstExistingListener = (MediaPlayer.OnPreparedListener) preparedField.get(player);
                if (firstExistingListener instanceof MediaPrepareListener) {
                    return;
                }
                preparedField.set(player, new MediaPrepareListener(firstExistingListener, callback));
            }
        } catch (Exception exception) {
            String str = decryptString(12 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", (byte) (KeyEvent.normalizeMetaState(0) + 93)).intern();
            String str2 = decryptString(38 - TextUtils.indexOf("", '0'), "", (byte) (86 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern();
            DecodeState.ErrorLogger.logError(str, str2, exception, false);
            return;
        }
        controlFlowA = (controlFlowB + 85) % 128;
    }

}
