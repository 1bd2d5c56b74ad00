/*
 * The example's C-style enum: a motor mode sent as a one-byte unsigned code.
 */
package com.veltanix.sdk.usb.example

import com.veltanix.sdk.usb.core.serializer.cEnum.UByteCEnum

enum class MotorMode(override val code: UByte) : UByteCEnum {
    IDLE(0u),
    SPIN(1u),
    BRAKE(0xC8u),
}
