/*
 * Writes a MotorMode as its code through EnumSerializer and reads it back with EnumDecoder.
 */
package com.veltanix.sdk.usb.example

import com.veltanix.sdk.usb.core.serializer.cEnum.CEnum
import com.veltanix.sdk.usb.core.serializer.cEnum.EnumDecoder
import com.veltanix.sdk.usb.core.serializer.cEnum.EnumSerializer
import kotlinx.serialization.encoding.Decoder

object MotorModeSerializer : EnumSerializer() {
    override fun deserialize(decoder: Decoder): CEnum<*> = EnumDecoder.decodeUByte<MotorMode>(decoder)
}
