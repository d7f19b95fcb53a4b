/*
 * AMAZON is the only store; AdRevenuePurchase.getEventType checks for it.
 */
package billing;

public enum StoreType {
    AMAZON
}
