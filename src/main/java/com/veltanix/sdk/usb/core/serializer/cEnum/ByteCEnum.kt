/*
 * Marks an enum whose code is a Byte, for decodeByte.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

interface ByteCEnum : CEnum<Byte>
