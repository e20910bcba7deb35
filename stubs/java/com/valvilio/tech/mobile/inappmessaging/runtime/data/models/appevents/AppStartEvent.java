// Stand-in for the maker's in-app messaging app-start event (com.valvilio.tech.mobile.inappmessaging.runtime),
// which cannot be had.
package com.valvilio.tech.mobile.inappmessaging.runtime.data.models.appevents;

public class AppStartEvent extends Event {

    public AppStartEvent() {
        super("app_start");
    }
}
