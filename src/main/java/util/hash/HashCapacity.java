package util.hash;

// Rounds a capacity up to the next power of two.
public final class HashCapacity {
	
    /**
     * Examples: 10 gives 16, 16 stays 16, and 1 gives 1.
     */
    public static int nextPowerOfTwo(int value) {
		return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
	}	
}
