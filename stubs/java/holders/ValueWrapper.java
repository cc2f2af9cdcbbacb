// Stand-in for Play services internals that are not served here: only the members MessageStore calls.
package holders;

/** Wraps a supplied value. */
public class ValueWrapper {
    public final Value value;

    public ValueWrapper(Value value) {
        this.value = value;
    }
}
