/*
 * Maps USB class code bytes to named constants and back.
 */
package com.veltanix.sdk.usb.core.usbstandard

enum class DeviceInterfaceClassCode(val value: Byte) {
    CLASS_PER_INTERFACE(0x00),
    CLASS_AUDIO(0x01),
    CLASS_COMM(0x02),
    CLASS_HID(0x03),
    CLASS_PHYSICAL(0x05),
    CLASS_PTP(0x06),
    CLASS_IMAGE(0x06),
    CLASS_PRINTER(0x07),
    CLASS_MASS_STORAGE(0x08),
    CLASS_HUB(0x09),
    CLASS_DATA(0x0A),
    CLASS_SMART_CARD(0x0B),
    CLASS_CONTENT_SECURITY(0x0D),
    CLASS_VIDEO(0x0E),
    CLASS_PERSONAL_HEALTHCARE(0x0F),
    /**
     * Negative literals store unsigned codes as signed bytes, so -0x24 is 0xDC and -0x01 is 0xFF.
     */
    CLASS_DIAGNOSTIC_DEVICE(-0x24),
    CLASS_WIRELESS(-0x20),
    CLASS_APPLICATION(-0x02),
    CLASS_VENDOR_SPEC(-0x01),
    ;

    companion object {
        fun fromByte(value: Byte): DeviceInterfaceClassCode {
            // find returns the first entry that matches, so 0x06 gives CLASS_PTP and never
            // CLASS_IMAGE; an unlisted byte throws IllegalArgumentException.
            return entries.find { it.value == value } ?: throw IllegalArgumentException("Invalid class code: $value")
        }
    }
}
