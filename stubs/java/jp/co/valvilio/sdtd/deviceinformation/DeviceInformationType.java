// Stand-in for the maker's device information SDK part (jp.co.valvilio.sdtd.deviceinformation), which
// cannot be had: where the legacy device id comes from.
package jp.co.valvilio.sdtd.deviceinformation;

public enum DeviceInformationType {
    ANDROID_ID
}
