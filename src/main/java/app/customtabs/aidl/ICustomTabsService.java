/*
 * Defines the Binder contract for a Custom Tabs service and a client-side proxy that turns each
 * call into a Parcel transaction. asInterface picks the route. In the same process it returns the
 * local object and calls are direct. Otherwise it wraps the binder in a proxy. Each proxy method
 * writes the interface token, then its arguments in a fixed order, then sends a fixed transaction
 * code. It then reads the reply. ParcelWriter gives nullable Parcelable arguments a presence
 * marker, so the receiving side can tell null from a value.
 */
package app.customtabs.aidl;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/** Interface definition for a Custom Tabs Service. */
public interface ICustomTabsService extends IInterface {
  /**
   * The '$' characters are swapped for '.' at runtime. The resulting token is used for the local
   * lookup and written at the head of every transaction, so both sides must use the same string.
   */
  String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

  boolean warmup(long flags) throws RemoteException;

  boolean newSession(ICustomTabsCallback callback) throws RemoteException;

  boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras)
      throws RemoteException;

  int postMessage(ICustomTabsCallback callback, String message, Bundle extras)
      throws RemoteException;

  boolean updateSessionExtras(ICustomTabsCallback callback, Bundle extras) throws RemoteException;

  boolean setOriginUri(ICustomTabsCallback callback, Uri requestedOriginUri)
      throws RemoteException;

  /** Binder base class; asInterface returns a local implementation or a proxy to a remote one. */
  abstract class CustomTabsServiceStub extends Binder implements ICustomTabsService {
    /**
     * A null binder gives null. A binder in the same process that carries this descriptor gives
     * the local object itself. Any other binder gets a proxy that marshals each call.
     */
    public static ICustomTabsService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }

      IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
      if (localInterface != null && localInterface instanceof ICustomTabsService) {
        return (ICustomTabsService) localInterface;
      }
      return new CustomTabsServiceProxy(binder);
    }

    /**
     * Every method follows the same steps. It obtains a data parcel and a reply parcel, writes the
     * token and arguments, and calls transact with a method-specific code. The codes are 2, 3, 7,
     * 8, 10 and 11, and they must match the codes the receiving side dispatches on.
     */
    private static class CustomTabsServiceProxy implements ICustomTabsService {

      private IBinder remoteBinder;

      CustomTabsServiceProxy(IBinder remoteBinder) {
        this.remoteBinder = remoteBinder;
      }

      @Override
      public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras)
          throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          // Sends the callback as its binder, so the service can call back into this client.
          data.writeStrongInterface(callback);
          ParcelWriter.writeNullableParcelable(data, url, 0);
          ParcelWriter.writeNullableParcelable(data, extras, 0);
          // Flags 0 makes this a two-way call: the thread blocks until the service writes a reply.
          remoteBinder.transact(11, data, reply, 0);
          // Rethrows any exception the service wrote into the reply. It must come before readInt,
          // because the exception header sits ahead of the result.
          reply.readException();
          // Booleans travel as ints, so any nonzero reply counts as true.
          return reply.readInt() != 0;
        } finally {
          // Parcels are pooled. The finally block returns both to the pool even when transact or
          // readException throws.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return remoteBinder;
      }

      @Override
      public int postMessage(ICustomTabsCallback callback, String message, Bundle extras)
          throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeStrongInterface(callback);
          // The string is written directly, with no presence marker, unlike the Parcelable
          // arguments.
          data.writeString(message);
          ParcelWriter.writeNullableParcelable(data, extras, 0);
          remoteBinder.transact(8, data, reply, 0);
          reply.readException();
          // Returns the service's int result as is, with no conversion to boolean.
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean warmup(long flags) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeLong(flags);
          remoteBinder.transact(2, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeStrongInterface(callback);
          remoteBinder.transact(3, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean setOriginUri(ICustomTabsCallback callback, Uri requestedOriginUri)
          throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeStrongInterface(callback);
          ParcelWriter.writeNullableParcelable(data, requestedOriginUri, 0);
          remoteBinder.transact(7, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean updateSessionExtras(ICustomTabsCallback callback, Bundle extras)
          throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeStrongInterface(callback);
          ParcelWriter.writeNullableParcelable(data, extras, 0);
          remoteBinder.transact(10, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

  abstract class ParcelWriter {

    /**
     * Writes int 1 followed by the object's own fields, or just int 0 for null. For example, a
     * null extras Bundle adds a single int 0, and the reader checks that marker before
     * unmarshalling.
     */
    private static void writeNullableParcelable(
        Parcel parcel,
        Parcelable parcelable,
        int flags
    ) {
      if (parcelable != null) {
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, flags);
      } else {
        parcel.writeInt(0);
      }
    }
  }
}
