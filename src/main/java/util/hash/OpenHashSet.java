/*
 * Stores distinct non-null elements in an open-addressing table whose length is a power of two,
 * probing linearly from a spread hash. add and remove both start at spread(hashCode) & mask and
 * step one slot at a time until they meet the element or an empty slot. add doubles the table once
 * size reaches threshold, and removeAt closes the gap a removal leaves by shifting later entries
 * of the probe run back. mask always equals table length minus one, and threshold is length times
 * loadFactor; the constructor and resize set them together.
 */
package util.hash;

@SuppressWarnings("ALL")
public final class OpenHashSet<T> {
    /**
     * Empty slots hold null, so null elements cannot be stored, and probe loops end only because a
     * null slot remains, which the threshold keeps true while loadFactor is below one.
     */
    T[] table;

    /**
     * Count of stored elements; resize uses it to know how many non-null slots to move.
     */
    int size;

    /**
     * Creates a new hash set with an initial capacity
     * of {@code 16} and load factor of {@code 0.75}.
     */
    public OpenHashSet() {
        this(16, 0.75f);
    }

    final float loadFactor;

    /**
     * Element count at which add doubles the table.
     */
    int threshold;

    /**
     * Table length minus one; ANDing an index with it wraps it into the table.
     */
    int mask;




    /**
     * Scrambles a hash code by multiplying with the golden-ratio
     * constant and folding the high bits into the low ones.
     */
    static int spread(final int h) {
        // For example h = 1 gives h1 = 0x9e3779b9, and h1 ^ (h1 >>> 16) = 0x9e37e78e.
        final int h1 = h * 0x9e3779b9;
        return h1 ^ (h1 >>> 16);
    }

    /**
     * Clears the slot at hole, then scans forward; an entry whose home slot lies cyclically
     * outside (hole, next] is moved into the hole, which becomes the new hole, so no element is
     * separated from its home by an empty slot. Ends at the first null slot and always returns
     * true.
     */
    boolean removeAt(int hole, T[] tab, final int m) {
        --size;
        while (true) {
            int next = hole + 1;
            for (;; ++next) {
                next = next & m;
                final T e = tab[next];
                if (e == null) {
                    tab[hole] = null;
                    return true;
                }
                final int currHole = OpenHashSet.spread(e.hashCode()) & m;
                // Without wrap-around, move when the home is at or before hole or after next; when
                // next has wrapped below hole, move only when both hold. With m = 7, hole 2, next
                // 3: home 3 stays, home 1 moves.
                if (hole <= next ? hole >= currHole || currHole > next : hole >= currHole && currHole > next) {
                    break;
                }
            }
            tab[hole] = tab[next];
            hole = next;
        }
    }

    public boolean add(final T e) {
        final T[] tab = this.table;
        final int m = this.mask;
        // Throws NullPointerException for a null element.
        int pos = OpenHashSet.spread(e.hashCode()) & m;
        T curr = tab[pos];

        // Probes until an equal element is found, returning false with the set unchanged, or a
        // null slot is reached.
        if (curr != null) {
            if (curr.equals(e)) {
                return false;
            }
            while (true) {
                pos = (pos + 1) & m;
                curr = tab[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(e)) {
                    return false;
                }
            }
        }
        tab[pos] = e;

        // With the default 16 slots and 0.75, the 12th new element triggers a resize to 32 slots.
        if (++size >= threshold) {
            resize();
        }
        return true;
    }

    public Object[] toArray() {
        // Returns the backing table itself, null slots included, with its length rather than size.
        return table;
    }

    void resize() {
        final T[] old = this.table;

        int n = old.length;
        final int newN = n << 1;
        final int newM = newN - 1;

        final Object[] newTable = new Object[newN];

        // Moves exactly size elements, walking old from its end and skipping nulls, so size must
        // match the non-null count.
        for (int j = size; j-- != 0;) {
            while (old[--n] == null) {
                // Do nothing
            }
            // Reinserting with the wider mask puts elements at new positions.
            int pos = OpenHashSet.spread(old[n].hashCode()) & newM;
            if (newTable[pos] != null) {
                while (true) {
                    pos = (pos + 1) & newM;
                    if (newTable[pos] == null) {
                        break;
                    }
                }
            }
            newTable[pos] = old[n];
        }
        this.mask = newM;
        // For example 32 slots at 0.75 give a threshold of 24.
        this.threshold = (int) (newN * this.loadFactor);
        this.table = (T[]) newTable;
    }

    /**
     * Same probe as add; reaching a null slot without a match returns false.
     */
    public boolean remove(final T e) {
        final T[] tab = this.table;
        final int m = this.mask;
        int pos = OpenHashSet.spread(e.hashCode()) & m;
        T curr = tab[pos];
        if (curr == null) {
            return false;
        }
        if (curr.equals(e)) {
            return removeAt(pos, tab, m);
        }
        while (true) {
            pos = (pos + 1) & m;
            curr = tab[pos];
            if (curr == null) {
                return false;
            }
            if (curr.equals(e)) {
                return removeAt(pos, tab, m);
            }
        }
    }

    /**
     * Creates a new hash set with the given initial
     * capacity and load factor.
     *
     * @param expected The initial capacity, rounded up to a power of two.
     * @param f The load factor.
     */
    @SuppressWarnings("unchecked")
    public OpenHashSet(final int expected, final float f) {
        this.loadFactor = f;
        // expected 16 gives 16 and 20 gives 32; 1 and 0 both give 1, since a shift by 32 wraps to
        // 0.
        final int n = HashCapacity.nextPowerOfTwo(expected);
        this.mask = n - 1;
        // Truncates toward zero: 16 slots at 0.75 give 12.
        this.threshold = (int) (f * n);
        table = (T[]) new Object[n];
    }
}
