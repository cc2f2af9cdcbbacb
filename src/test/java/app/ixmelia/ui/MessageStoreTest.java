/*
 * Checks MessageStore's binder call and its supplier wrapping. The first test uses a local Binder
 * as the remote service and records what call sends through RemoteClient and RemoteProxy. The
 * second test passes a lambda supplier to the constructor and reads the value back from the
 * wrapper that supply returns.
 */
package app.ixmelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import holders.Value;
import holders.ValueWrapper;
import remote.RemoteClient;
import remote.RemoteProxy;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {
    @Test
    public void callSendsTokenRequestAndCallbackAsTransactionOne() {
        final int[] code = {0};
        final String[] token = {null};
        final IBinder[] callback = {null};
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                data.enforceInterface("test.IService");
                token[0] = "test.IService";
                assertEquals(1, data.readInt());
                data.readString();
                data.readBundle(Bundle.class.getClassLoader());
                callback[0] = data.readStrongBinder();
                reply.writeNoException();
                return true;
            }
        };
        MessageStore.getInstance().call(new RemoteClient(new RemoteProxy(service, "test.IService")), new TaskSource());
        assertEquals(1, code[0]);
        assertEquals("test.IService", token[0]);
        // The binder is local, so readStrongBinder returns the very callback object, and its class
        // can be checked directly.
        assertEquals(remote.ResultCallback.class, callback[0].getClass());
    }

    @Test
    public void supplyWrapsWhatItsSupplierGives() {
        Value value = new Value() {
        };
        MessageStore store = new MessageStore((suppliers.ValueSupplier) () -> value);
        assertSame(value, ((ValueWrapper) store.supply()).value);
    }
}
