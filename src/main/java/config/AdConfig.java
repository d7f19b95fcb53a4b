/*
 * Implementations supply a request agent string and an extras Bundle; ScarConfig is one of them.
 */
package config;

import android.os.Bundle;

/**
 * What every ad request carries: the request agent and the AdMob network extras.
 */
public interface AdConfig {

    String getRequestAgent();

    Bundle getExtras();
}
