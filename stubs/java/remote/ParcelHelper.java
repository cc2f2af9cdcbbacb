// Stand-in for Play services internals that are not served here: only the members MessageStore calls.
package remote;

public class ParcelHelper {
    public static int version = 1;
}
