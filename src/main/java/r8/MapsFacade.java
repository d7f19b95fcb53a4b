/*
 * Static Java entry points for Kotlin map factories, builders and map arithmetic.
 */
package r8;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Every method forwards its arguments unchanged to kotlin.collections.MapsKt and returns that result. No checks
 * are added here, so null and empty input behave as the target does.
 */
public final class MapsFacade {
    public static Map build(Map map) {
        return MapsKt.build(map);
    }

    public static Map createMapBuilder() {
        return MapsKt.createMapBuilder();
    }

    public static Map createMapBuilder(int i) {
        return MapsKt.createMapBuilder(i);
    }

    public static int mapCapacity(int i) {
        // Worked values: 2 gives 3, and 12 gives 17 (12 / 0.75 + 1), a HashMap capacity that holds
        // that many entries at load factor 0.75.
        return MapsKt.mapCapacity(i);
    }

    public static Map mapOf(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map emptyMap() {
        return MapsKt.emptyMap();
    }

    public static HashMap hashMapOf(Pair... pairs) {
        return MapsKt.hashMapOf(pairs);
    }

    public static Map mapOf(Pair... pairs) {
        // With repeated keys the later pair wins, so (a,1) and (a,2) map a to 2.
        return MapsKt.mapOf(pairs);
    }

    public static Map minus(Map map, Object o) {
        // Returns a new map without that key and leaves the input map unchanged.
        return MapsKt.minus(map, o);
    }

    public static Map mutableMapOf(Pair... pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    public static Map plus(Map map, Map map1) {
        return MapsKt.plus(map, map1);
    }

    public static Map plus(Map map, Pair pair) {
        // Returns a new map, in which an existing key takes the pair's value.
        return MapsKt.plus(map, pair);
    }

    public static Map toMap(Iterable iterable) {
        return MapsKt.toMap(iterable);
    }

    public static Map toMap(Map map) {
        return MapsKt.toMap(map);
    }

    public static Map toMutableMap(Map map) {
        return MapsKt.toMutableMap(map);
    }
}
