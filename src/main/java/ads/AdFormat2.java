/*
 * Lists three ad formats: interstitial, rewarded and banner.
 */
package ads;

public enum AdFormat2 {

    INTERSTITIAL, REWARDED, BANNER
}
