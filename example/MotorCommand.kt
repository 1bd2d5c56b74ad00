/*
 * The example's device struct, sent and read back as a typed request: 8 bytes on the wire.
 */
package com.veltanix.sdk.usb.example

import kotlinx.serialization.Serializable

@Serializable
data class MotorCommand(
    val motor: Byte,
    val speed: UShort,
    val position: Int,
    @Serializable(with = MotorModeSerializer::class) val mode: MotorMode,
)
