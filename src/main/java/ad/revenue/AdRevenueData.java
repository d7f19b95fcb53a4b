/*
 * Holds one ad revenue setting as four mutable fields, each with a getter and a setter. Nothing is
 * validated, so any field, including the enabled flag, may be null.
 */
package ad.revenue;

public class AdRevenueData {
    private String adSource;
    private String adUnitId;
    /**
     * Boxed Boolean, so an unset value comes back from getEnabled as null rather than false, and
     * unboxing it throws NullPointerException.
     */
    private Boolean enabled;
    private String placement;

    public String getAdSource() {
        return this.adSource;
    }

    public String getPlacement() {
        return this.placement;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
