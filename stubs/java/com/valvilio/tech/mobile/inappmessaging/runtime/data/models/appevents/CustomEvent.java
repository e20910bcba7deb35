// Stand-in for the maker's in-app messaging custom event (com.valvilio.tech.mobile.inappmessaging.runtime),
// which cannot be had: a named event with attributes.
package com.valvilio.tech.mobile.inappmessaging.runtime.data.models.appevents;

public class CustomEvent extends Event {

    public CustomEvent(String eventName) {
        super(eventName);
    }

    public CustomEvent addAttribute(String key, boolean value) {
        getAttributes().put(key, value);
        return this;
    }
}
