// Stand-in for the maker's device information SDK part (jp.co.valvilio.sdtd.deviceinformation.internal),
// which cannot be had: holds the application that DeviceInformation reads from.
package jp.co.valvilio.sdtd.deviceinformation.internal;

import android.app.Application;

public final class ApplicationHolder {

    private static Application sApplication;

    private ApplicationHolder() {
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }
}
