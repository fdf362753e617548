// Stand-in for the AppLovin MAX SDK, which no registry serves here: no ad ever loads.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
