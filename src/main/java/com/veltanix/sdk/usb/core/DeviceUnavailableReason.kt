/*
 * Lists the reasons a USB device can be reported unavailable to connection listeners.
 */
package com.veltanix.sdk.usb.core

enum class DeviceUnavailableReason {
    BUSY,
    ACCESS_DENIED,
    DRIVER_UNAVAILABLE,
}
