// Stand-in for Play services internals that are not served here: only the members MessageStore calls.
package remote;

import clients.ServiceClient;

/** A client connected to a remote service through its proxy. */
public class RemoteClient implements ServiceClient {
    private final RemoteProxy proxy;

    public RemoteClient(RemoteProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public Object getService() {
        return proxy;
    }
}
