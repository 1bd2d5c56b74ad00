/*
 * Marks an enum whose code is a Double, for decodeDouble.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

interface DoubleCEnum : CEnum<Double>
