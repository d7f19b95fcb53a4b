/*
 * Holds an ad request's ids and optional settings. The two-argument constructor leaves placement,
 * extra and priority null, and there are no setters.
 */
package ads;

public class AdRequest2 {
    private String placementId;
    private String adUnitId;
    private String placement;
    private String extra;
    /**
     * Boxed so that null can mean no priority was given, so check for null before unboxing it.
     */
    private Integer priority;

    public AdRequest2(String placementId, String adUnitId) {
        this(placementId, adUnitId, null, null, null);
    }

    public AdRequest2(String placementId, String adUnitId, String placement, String extra, Integer priority) {

        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.extra = extra;
        this.priority = priority;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPlacement() {
        return placement;
    }

    public String getExtra() {
        return extra;
    }

    public Integer getPriority() {
        return priority;
    }
}
