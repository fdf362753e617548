package app.tracking;

import android.graphics.Color;
import android.media.AudioTrack;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionState {
    private static int decodeKey = 153;
    // Counters stepped on every access; their parity picks dead branches.
    private static int stateCounter;
    private static int stateFlag = 1;
    private ISAdQualityDeviceIdType deviceIdType;
    private String sessionId = "";
    private String deviceId;
    private boolean enabled;
    private String lastEvent;
    private boolean debugMode;
    private final Map properties;
    private boolean started;
    private String referrer;

    public SessionState() {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float minVolume = AudioTrack.getMinVolume();
        deviceId = decode(8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), true,
                234 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "\ufff4\u0002\u000e\u0003\ufffe\ufffd\u0003",
                6 - Color.alpha(0)).intern();
        enabled = true;
        lastEvent = "";
        debugMode = false;
        properties = new ConcurrentHashMap<>();
        started = false;
        referrer = "";
    }

    // Shifts every char by the offset, rotates the result and optionally reverses it.
    private static String decode(int length, boolean reverse, int offset, String encoded, int shift) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (ParseCounters.LOCK) {
            char[] result = new char[length];
            ParseCounters.index = 0;
            while (ParseCounters.index < length) {
                ParseCounters.current = source[ParseCounters.index];
                result[ParseCounters.index] = (char) (ParseCounters.current + offset);
                result[ParseCounters.index] -= decodeKey;
                ParseCounters.index++;
            }
            if (shift > 0) {
                ParseCounters.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - ParseCounters.shift, ParseCounters.shift);
                System.arraycopy(copy, ParseCounters.shift, result, 0, length - ParseCounters.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ParseCounters.index = 0;
                while (ParseCounters.index < length) {
                    reversed[ParseCounters.index] = result[length - ParseCounters.index - 1];
                    ParseCounters.index++;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    public final String getReferrer() {
        int step = stateCounter = (stateFlag + 31) % 128;
        String referrer = this.referrer;
        stateFlag = (step + 49) % 128;
        return referrer;
    }

    public final void markStarted() {
        int counter = stateCounter;
        int step = counter + 59;
        stateFlag = step % 128;
        int parity = step % 2;
        started = true;
        int next = counter + 39;
        stateFlag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final Map getProperties() {
        int step = stateCounter = (stateFlag + 53) % 128;
        Map properties = this.properties;
        stateFlag = (step + 41) % 128;
        return properties;
    }

    public final boolean isStarted() {
        int step = stateCounter + 73;
        int next = step % 128;
        stateFlag = next;
        boolean started;
        if (step % 2 == 0) {
            started = this.started;
            int unused = 21 / 0;
        } else {
            started = this.started;
        }
        next += 103;
        stateCounter = next % 128;
        return started;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int step = stateCounter = (stateFlag + 97) % 128;
        ISAdQualityDeviceIdType deviceIdType = this.deviceIdType;
        int next = step + 99;
        stateFlag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return deviceIdType;
    }

    public final synchronized String getDeviceId() {
        int counter = stateCounter;
        String deviceId = this.deviceId;
        int step = counter + 37;
        stateFlag = step % 128;
        if (step % 2 == 0) {
            int unused = 82 / 0;
            return deviceId;
        }
        return deviceId;
    }

    public final void setLastEvent(String lastEvent) {
        int step = stateCounter = (stateFlag + 75) % 128;
        this.lastEvent = lastEvent;
        int next = step + 77;
        stateFlag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final String getLastEvent() {
        int step = stateFlag = (stateCounter + 41) % 128;
        String lastEvent = this.lastEvent;
        int next = step + 43;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 51 / 0;
        }
        return lastEvent;
    }

    public final void putProperty(String key, String value) {
        int flag = stateFlag;
        stateCounter = (flag + 15) % 128;
        if (key == null) {
            flag += 63;
            stateCounter = flag % 128;
            if (flag % 2 != 0) {
                int unused = 19 / 0;
            }
            return;
        }
        if (value == null) {
            properties.remove(key);
            return;
        }
        properties.put(key, value);
    }

    public final void setSessionId(String sessionId) {
        int counter = stateCounter;
        this.sessionId = sessionId;
        int step = counter + 65;
        stateFlag = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public final void setDebugMode(boolean debugMode) {
        int step = stateCounter + 73;
        stateFlag = step % 128;
        int parity = step % 2;
        this.debugMode = debugMode;
        if (parity == 0) {
            throw null;
        }
    }

    public final boolean isEnabled() {
        int step = stateFlag + 85;
        int next = step % 128;
        stateCounter = next;
        if (step % 2 != 0) {
            throw null;
        }
        boolean enabled = this.enabled;
        next += 105;
        stateFlag = next % 128;
        return enabled;
    }

    public final void setReferrer(String referrer) {
        int step = stateFlag = (stateCounter + 101) % 128;
        this.referrer = referrer;
        stateCounter = (step + 73) % 128;
    }

    public final boolean isDebugMode() {
        int step = stateFlag + 63;
        int next = step % 128;
        stateCounter = next;
        if (step % 2 != 0) {
            throw null;
        }
        boolean debugMode = this.debugMode;
        next += 103;
        stateFlag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return debugMode;
    }

    public final String getSessionId() {
        int counter = stateCounter;
        String sessionId = this.sessionId;
        stateFlag = (counter + 105) % 128;
        return sessionId;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        int step = stateCounter = (stateFlag + 51) % 128;
        this.deviceIdType = deviceIdType;
        stateFlag = (step + 1) % 128;
    }

    public final synchronized void setDeviceId(String deviceId) {
        int step = stateCounter + 63;
        stateFlag = step % 128;
        if (step % 2 == 0) {
            this.deviceId = deviceId;
            int unused = 94 / 0;
        } else {
            this.deviceId = deviceId;
        }
    }

    public final void replaceProperties(Map map) {
        this.properties.clear();
        if (map != null) {
            stateFlag = (stateCounter + 55) % 128;
            this.properties.putAll(map);
            stateFlag = (stateCounter + 21) % 128;
        }
    }

    public final void setEnabled(boolean enabled) {
        int flag = stateFlag;
        int step = flag + 65;
        stateCounter = step % 128;
        int parity = step % 2;
        this.enabled = enabled;
        if (parity != 0) {
            throw null;
        }
        flag += 105;
        stateCounter = flag % 128;
        if (flag % 2 != 0) {
            throw null;
        }
    }
}
