/*
 * Adds the click time and install-begin time given at construction to params as decimal strings.
 */
package collectors;

import java.util.Map;

import params.ParamsCollector;

/**
 * The install referrer's times, as the startup read them.
 */
public class ReferrerInfoCollector implements ParamsCollector {
    private final long clickTime;
    private final long installBeginTime;

    public ReferrerInfoCollector(long clickTime, long installBeginTime) {
        this.clickTime = clickTime;
        this.installBeginTime = installBeginTime;
    }

    @Override
    public void collect(Map<String, String> params) {
        // Both keys are put on every collect, so a zero time appears as the text 0.
        params.put("referrer_click_ts", String.valueOf(clickTime));
        params.put("install_begin_ts", String.valueOf(installBeginTime));
    }
}
