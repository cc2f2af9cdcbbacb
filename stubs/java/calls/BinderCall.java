// Stand-in for Play services internals that are not served here: only the members MessageStore calls.
package calls;

/** A remote call made with a client and the task source that its answer completes. */
public interface BinderCall {
    void call(Object client, Object taskSource);
}
