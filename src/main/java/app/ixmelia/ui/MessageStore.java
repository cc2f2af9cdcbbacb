/*
 * Process-wide holder of the message history list, also usable as a binder call and a value
 * supplier. getInstance lazily creates one store whose data is an empty ArrayList, and other
 * classes cast data to that list. The constructor taking an object keeps any object as data, which
 * supply expects to be a ValueSupplier whose value it wraps in a ValueWrapper.
 */
package app.ixmelia.ui;

import android.os.Parcel;
import android.util.Log;

import calls.BinderCall;

import clients.ServiceClient;

import holders.Value;
import holders.ValueWrapper;

import remote.ParcelHelper;
import remote.RemoteClient;
import remote.RemoteProxy;
import remote.ResultCallback;

import requests.RemoteRequest;

import suppliers.ValueSupplier;

import tasks.TaskSource;

import java.util.ArrayList;

public class MessageStore implements BinderCall, ValueSupplier {
  public static MessageStore instance;
  /**
   * Holds the message list for the singleton; its type depends on which constructor ran.
   */
  public Object data;

  @Override
  public void call(Object obj, Object obj2) {
    try {
      ServiceClient client = (RemoteClient) obj;
      TaskSource taskSource = (TaskSource) obj2;
      RemoteProxy proxy = (RemoteProxy) client.getService();
      RemoteRequest request = new RemoteRequest(null, null);
      ResultCallback callback = new ResultCallback(taskSource);
      // The request parcel carries the interface token, the int 1, the request and the callback
      // binder, in that order.
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(proxy.descriptor);
      int i = ParcelHelper.version;
      parcel.writeInt(1);
      request.writeToParcel(parcel, 0);
      parcel.writeStrongBinder(callback);
      Parcel reply = Parcel.obtain();
      try {
        proxy.binder.transact(1, parcel, reply, 0);
        reply.readException();
      } finally {
        parcel.recycle();
        reply.recycle();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public MessageStore(Object obj) {
    this.data = obj;
  }

  public MessageStore() {
    this.data = new ArrayList();
  }

  public static MessageStore getInstance() {
    Log.d("Singleton", "getInstance: instance Created");
    if (instance == null) {
      instance = new MessageStore();
    }
    return instance;
  }

  @Override
  public Object supply() {
    Object value = ((ValueSupplier) this.data).supply();
    return new ValueWrapper((Value) value);
  }

  // Rethrows the binder call's checked exceptions unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
