// Stand-in for Play services internals that are not served here: only the members MessageStore calls.
package clients;

public interface ServiceClient {
    /** The connected service's interface. */
    Object getService();
}
