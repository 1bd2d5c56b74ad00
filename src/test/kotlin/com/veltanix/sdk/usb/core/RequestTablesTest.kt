/*
 * The bmRequestType table, the class codes and wIndexCreator.
 */
package com.veltanix.sdk.usb.core

import com.veltanix.sdk.usb.core.usbstandard.DeviceInterfaceClassCode
import com.veltanix.sdk.usb.core.usbstandard.StdRequest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class RequestTablesTest {
    @Test
    fun stdRequestsGiveTheirBmRequestTypeAndDirection() {
        // Each byte is masked to 0..255 so that, for example, 0xC0 compares as 192 rather than
        // -64. In order: vendor to device OUT and IN, then class to interface OUT and IN.
        val bytes = StdRequest.entries.map { it.value.bmRequestByte().toInt() and 0xFF }
        assertEquals(listOf(0x40, 0xC0, 0x21, 0xA1), bytes)
        // isIn follows bit 7 of each byte: 0xC0 and 0xA1 have it set, 0x40 and 0x21 do not.
        assertEquals(listOf(false, true, false, true), StdRequest.entries.map { it.value.isIn() })
    }

    @Test
    fun classCodesFromByte() {
        assertEquals(DeviceInterfaceClassCode.CLASS_PTP, DeviceInterfaceClassCode.fromByte(0x06))
        assertEquals(DeviceInterfaceClassCode.CLASS_APPLICATION, DeviceInterfaceClassCode.fromByte(0xFE.toByte()))
        // 0x04 is not in the class code table, so fromByte throws rather than returning null.
        assertFailsWith<IllegalArgumentException> { DeviceInterfaceClassCode.fromByte(0x04) }
    }

    @Test
    fun wIndexFromLowAndHighBytes() {
        assertEquals(0x1234.toShort(), wIndexCreator(low = 0x34, high = 0x12))
        // Each argument keeps only its low 8 bits: 0x101 becomes 0x01 and 0x1FF becomes 0xFF,
        // giving 0xFF01.
        assertEquals(0xFF01.toShort(), wIndexCreator(low = 0x101, high = 0x1FF))
    }
}
