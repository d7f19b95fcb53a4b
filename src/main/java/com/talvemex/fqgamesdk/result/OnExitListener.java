/*
 * Single-method listener; onExit takes no arguments and returns nothing.
 */
package com.talvemex.fqgamesdk.result;

public interface OnExitListener {
    void onExit();
}
