// Stand-in for Play services internals that are not served here: only the members MessageStore calls.
package suppliers;

public interface ValueSupplier {
    Object supply();
}
