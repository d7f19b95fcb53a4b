/*
 * Holds one public, non-final static int that any code may read or reassign.
 */
package result;

public class ResultConstants {
    public static int RESULT_FLAGS = 99;
}
