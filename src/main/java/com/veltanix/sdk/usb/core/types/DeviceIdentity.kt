/*
 * Holds a USB device's vendor and product ids with optional names, serial and version, and tests
 * whether a fuller identity agrees with this one.
 */
package com.veltanix.sdk.usb.core.types

data class DeviceIdentity(
    val vendor: UShort,
    val vendorName: String?,
    val product: UShort,
    val productName: String?,
    val serial: String?,
    val version: UShort?
) {

    /**
     * Null fields here act as wildcards, so the test runs one way: a sparse identity is
     * supplemented by a full one, not the reverse.
     */
    fun supplementedBy(other: DeviceIdentity): Boolean {

        // Check hard conditions
        if (vendor != other.vendor || product != other.product) {
            return false
        }

        // Check softer conditions
        if (vendorName != null && vendorName != other.vendorName) {
            return false
        }

        if (productName != null && productName != other.productName) {
            return false
        }

        if (serial != null && serial != other.serial) {
            return false
        }

        if (version != null && version != other.version) {
            return false
        }

        return true
    }
}
