// Stand-in for the maker's in-app messaging event base (com.valvilio.tech.mobile.inappmessaging.runtime),
// which cannot be had: an event name and its attributes.
package com.valvilio.tech.mobile.inappmessaging.runtime.data.models.appevents;

import java.util.HashMap;
import java.util.Map;

public abstract class Event {

    private final String mEventName;
    private final Map<String, Object> mAttributes = new HashMap<>();

    protected Event(String eventName) {
        mEventName = eventName;
    }

    public String getEventName() {
        return mEventName;
    }

    public Map<String, Object> getAttributes() {
        return mAttributes;
    }
}
