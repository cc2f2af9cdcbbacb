// Stand-in for Play services internals that are not served here: only the members MessageStore calls.
package tasks;

/** What a remote call's answer completes. */
public class TaskSource {
}
