/* Stand-in for the step-counter library's service interface (not served): today's steps and the daily list. */
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISportStepInterface extends IInterface {

    int getCurrentTimeSportStep() throws RemoteException;

    /** JSON list of TodayStepData, newest day first. */
    String getStepListByStartDateAndDays() throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {
        static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISportStepInterface asInterface(IBinder binder) {
            return binder == null ? null : (ISportStepInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
