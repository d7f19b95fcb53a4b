// Stand-in for Google Mobile Ads' AdMob adapter class (not served here): only its class is named, as
// the key of a request's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
