/*
 * Adds no members to f2_2 and only gives this package an abstract subtype of it.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

public abstract class EventBase extends f2_2 {

}
