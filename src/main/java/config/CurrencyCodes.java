package config;

import java.util.Currency;
import java.util.HashSet;
import java.util.Set;

/**
 * The ISO 4217 codes that a purchase may be made in.
 */
public class CurrencyCodes {
    /**
     * Filled once, when the class loads, from the JDK's available currencies. Lookups are
     * case-sensitive, so "USD" matches and "usd" does not.
     */
    public static final Set<String> VALID = new HashSet<>();

    static {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            VALID.add(currency.getCurrencyCode());
        }
    }
}
