/*
 * Declares the eight calls the app makes on the notification widget service and carries them
 * across a Binder. A client calls Stub.asInterface on the bound IBinder; in another process it
 * gets a Proxy, which writes the interface token and the arguments into a parcel and transacts
 * with a numbered code. On the service side, Stub.onTransact checks the token, reads the arguments
 * back in the same order and calls the implementation. Each call waits for the service's reply, so
 * a caller blocks until the method has returned there.
 */
package cn.jalvirex.dalletra3g;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote interface of the notification widget service (SmallWidgetService), in the form the AIDL
 * compiler gives: the service returns a Stub from onBind, and clients turn the bound IBinder into
 * this interface with Stub.asInterface.
 */
public interface DalletraNotificationInterface extends IInterface {

    /**
     * Across processes every method here blocks the caller until the service has run it, since the
     * Proxy transacts without the one-way flag.
     */
    void showNotification(String macAddress) throws RemoteException;

    void cancelNotification(String macAddress) throws RemoteException;

    void startTracking() throws RemoteException;

    void stopTracking() throws RemoteException;

    void pauseTracking() throws RemoteException;

    void resumeTracking() throws RemoteException;

    void setWidgetSize(int mac, int scale) throws RemoteException;

    void updateLocation(double latitude, double longitude, int radius, int macHashCode) throws RemoteException;

    /** Service side: unpacks each call from its parcel and runs it. */
    abstract class Stub extends Binder implements DalletraNotificationInterface {
        /**
         * Proxy.start writes this as the interface token, onTransact checks it, and the
         * constructor attaches the Stub under it, so all three must use the same string.
         */
        private static final String DESCRIPTOR = "cn.jalvirex.dalletra3g.DalletraNotificationInterface";

        /**
         * Stub and Proxy share these codes; the range check in onTransact relies on their being
         * consecutive, from showNotification first to updateLocation last.
         */
        static final int TRANSACTION_showNotification = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_cancelNotification = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_startTracking = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_stopTracking = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_pauseTracking = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_resumeTracking = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setWidgetSize = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_updateLocation = IBinder.FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            // Attaching lets queryLocalInterface in asInterface return this Stub directly when
            // client and service share a process, so those calls skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local Stub itself when in the same process, else a proxy that sends each call. */
        public static DalletraNotificationInterface asInterface(IBinder obj) {
            // A null binder, as before a connection is made, gives null rather than a Proxy.
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DalletraNotificationInterface) {
                return (DalletraNotificationInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The system's interface query is answered with the descriptor alone, before any token
            // check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this interface's range are left to Binder's default handling.
            if (code < TRANSACTION_showNotification || code > TRANSACTION_updateLocation) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws a SecurityException when the parcel's token is not this descriptor, so a
            // parcel written for another interface never reaches the methods.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_showNotification:
                    showNotification(data.readString());
                    break;
                case TRANSACTION_cancelNotification:
                    cancelNotification(data.readString());
                    break;
                case TRANSACTION_startTracking:
                    startTracking();
                    break;
                case TRANSACTION_stopTracking:
                    stopTracking();
                    break;
                case TRANSACTION_pauseTracking:
                    pauseTracking();
                    break;
                case TRANSACTION_resumeTracking:
                    resumeTracking();
                    break;
                case TRANSACTION_setWidgetSize: {
                    int mac = data.readInt();
                    int scale = data.readInt();
                    setWidgetSize(mac, scale);
                    break;
                }
                // After the range check only TRANSACTION_updateLocation can reach here; the reads
                // follow Proxy.updateLocation's writes: two doubles, then radius, then
                // macHashCode.
                default: {
                    double latitude = data.readDouble();
                    double longitude = data.readDouble();
                    int radius = data.readInt();
                    int macHashCode = data.readInt();
                    updateLocation(latitude, longitude, radius, macHashCode);
                    break;
                }
            }
            // Marks success in the reply, which Proxy.call reads with readException before
            // returning to its caller.
            reply.writeNoException();
            return true;
        }

        /** Client side in another process: writes each call into a parcel for the service. */
        private static class Proxy implements DalletraNotificationInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends synchronously (flags 0) and recycles both parcels afterwards, even when
             * transact or readException throws, so a caller must not touch data once it has passed
             * it in.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply instead of returning
                    // normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Every call's parcel starts with the token that enforceInterface in onTransact
             * checks.
             */
            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void showNotification(String macAddress) throws RemoteException {
                Parcel data = start();
                data.writeString(macAddress);
                call(TRANSACTION_showNotification, data);
            }

            @Override
            public void cancelNotification(String macAddress) throws RemoteException {
                Parcel data = start();
                data.writeString(macAddress);
                call(TRANSACTION_cancelNotification, data);
            }

            @Override
            public void startTracking() throws RemoteException {
                call(TRANSACTION_startTracking, start());
            }

            @Override
            public void stopTracking() throws RemoteException {
                call(TRANSACTION_stopTracking, start());
            }

            @Override
            public void pauseTracking() throws RemoteException {
                call(TRANSACTION_pauseTracking, start());
            }

            @Override
            public void resumeTracking() throws RemoteException {
                call(TRANSACTION_resumeTracking, start());
            }

            @Override
            public void setWidgetSize(int mac, int scale) throws RemoteException {
                Parcel data = start();
                data.writeInt(mac);
                data.writeInt(scale);
                call(TRANSACTION_setWidgetSize, data);
            }

            @Override
            public void updateLocation(double latitude, double longitude, int radius, int macHashCode) throws RemoteException {
                Parcel data = start();
                // The write order must match the reads in onTransact's default case; swapping two
                // writes of the same type would pass the values to the wrong parameters without
                // any error.
                data.writeDouble(latitude);
                data.writeDouble(longitude);
                data.writeInt(radius);
                data.writeInt(macHashCode);
                call(TRANSACTION_updateLocation, data);
            }
        }
    }
}
