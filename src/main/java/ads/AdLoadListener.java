/*
 * Callback interface with one no-argument method, onAdLoaded, returning nothing.
 */
package ads;

public interface AdLoadListener {

    void onAdLoaded();

}
