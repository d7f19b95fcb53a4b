package r8;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Every method forwards its arguments unchanged to kotlin.collections.MapsKt and returns that result. No checks
 * are added here, so null and empty input behave as the target does.
 */
public final class h0_2 {
    public static Map a(Map map) {
        return MapsKt.build(map);
    }

    public static Map b() {
        return MapsKt.createMapBuilder();
    }

    public static Map c(int i) {
        return MapsKt.createMapBuilder(i);
    }

    public static int d(int i) {
        return MapsKt.mapCapacity(i);
    }

    public static Map e(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map g() {
        return MapsKt.emptyMap();
    }

    public static HashMap h(Pair... pairs) {
        return MapsKt.hashMapOf(pairs);
    }

    public static Map i(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map j(Map map, Object o) {
        return MapsKt.minus(map, o);
    }

    public static Map k(Pair... pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    public static Map m(Map map, Map map1) {
        return MapsKt.plus(map, map1);
    }

    public static Map n(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }

    public static Map q(Iterable iterable) {
        return MapsKt.toMap(iterable);
    }

    public static Map s(Map map) {
        return MapsKt.toMap(map);
    }

    public static Map u(Map map) {
        return MapsKt.toMutableMap(map);
    }
}
