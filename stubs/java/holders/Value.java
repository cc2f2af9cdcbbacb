// Stand-in for Play services internals that are not served here: only the members MessageStore calls.
package holders;

public interface Value {
}
