/*
 * Gives the seven key parts neutral names, so any implementing type can supply them.
 */
package ad.revenue;

/**
 * The seven parts of a full revenue key, in key order.
 */
public interface RevenueKeyParts {
    String getPrefix();

    String getName();

    int getCount();

    double getValue();

    String getDetail();

    String getExtra();

    String getSuffix();
}
