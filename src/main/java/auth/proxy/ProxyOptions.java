/*
 * Options holder that wraps a Bundle, with EMPTY as a shared instance holding an empty bundle.
 * Equality and hashing both go through the stored bundle, so they stay consistent with each other.
 */
package auth.proxy;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ProxyOptions implements Api.ApiOptions.Optional {
    public static final ProxyOptions EMPTY = new ProxyOptions(new Bundle(), null);
    private final Bundle bundle;

    ProxyOptions(Bundle bundle, com.google.android.gms.auth.api.zzb token) {
        this.bundle = bundle;
    }

    public final Bundle getBundle() {
        // Returns a new Bundle each time, so changes a caller makes to the result do not alter
        // this instance's stored bundle.
        return new Bundle(this.bundle);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProxyOptions)) {
            return false;
        }
        // Objects.equal treats two null bundles as equal; otherwise it uses the first bundle's own
        // equals.
        return Objects.equal(this.bundle, ((ProxyOptions) obj).bundle);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.bundle);
    }
}
