/*
 * Marks an enum whose code is a Float, for decodeFloat.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

interface FloatCEnum : CEnum<Float>
