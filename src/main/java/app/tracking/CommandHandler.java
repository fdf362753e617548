/*
 * One-method contract: run a command by name with its parameter list, result callback and volume
 * provider, and return an Object.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.V_2;

import java.util.List;

public interface CommandHandler {
    Object execute(V_2 bridge, String name, List params, ResultCallback2 callback, VolumeProvider provider);
}
