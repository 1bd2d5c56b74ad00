/*
 * DFU detection, identity matching and the descriptors' describe(), on the stand-in device.
 */
package com.veltanix.sdk.usb.core

import com.veltanix.sdk.usb.core.types.DeviceIdentityStr
import com.veltanix.sdk.usb.core.usbstandard.describe
import com.veltanix.sdk.usb.stubs.StandInDeviceDescriptor
import com.veltanix.sdk.usb.stubs.StandInInterfaceDescriptor
import com.veltanix.sdk.usb.stubs.StandInUsbDevice
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class DeviceDescriptionTest {
    /**
     * 0xFF00 does not fit in a Short, so the id is stored as -256.
     */
    private val descriptor = StandInDeviceDescriptor(0xFF00.toShort(), 0x0042)

    /**
     * The port list is empty and the name strings are fixed; only the interfaces vary between
     * cases.
     */
    private fun deviceWith(vararg interfaces: StandInInterfaceDescriptor) =
        StandInUsbDevice(descriptor, interfaces.toList(), emptyList(), "Veltanix", "Arm", "SN1")

    @Test
    fun deviceIsDfuWhenOneInterfaceIs() {
        val vendor = StandInInterfaceDescriptor(0, 0xFF.toByte())
        val application = StandInInterfaceDescriptor(1, 0xFE.toByte())
        // One interface of application class 0xFE with subclass 1 is enough to make the device
        // DFU, even next to a vendor interface.
        assertTrue(deviceWith(vendor, StandInInterfaceDescriptor(2, 0xFE.toByte(), 1)).isDfu)
        // Application class with subclass 0 does not count as DFU.
        assertFalse(deviceWith(vendor, application).isDfu)
    }

    @Test
    fun identityMatchesDescriptorOnVendorAndProduct() {
        // The hex strings are parsed and compared with the descriptor's ids. 0x0043 differs only
        // in the product id, and that alone makes the match fail.
        assertTrue(DeviceIdentityStr("0xFF00", "0x0042").matches(descriptor))
        assertFalse(DeviceIdentityStr("0xFF00", "0x0043").matches(descriptor))
    }

    @Test
    fun descriptorsDescribeThemselves() {
        val text = descriptor.describe()
        // idVendor prints as 65280, the unsigned value, not -256; idProduct 0x0042 prints as
        // decimal 66.
        assertContains(text, "\n    idVendor: 65280\n    idProduct: 66\n")
        // 15 lines: the 14 descriptor fields plus one more line.
        assertEquals(15, text.lines().size)

        val iface = StandInInterfaceDescriptor(3, 0xFE.toByte(), 1).describe()
        assertContains(iface, "\n    bInterfaceNumber: 3\n")
        // Class bytes print signed, so 0xFE shows as -2, unlike the ids above.
        assertContains(iface, "\n    bInterfaceClass: -2\n    bInterfaceSubClass: 1\n")
    }
}
