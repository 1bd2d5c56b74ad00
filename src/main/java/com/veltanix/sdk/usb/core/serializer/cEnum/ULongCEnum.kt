/*
 * Marks an enum whose code is a ULong, for decodeULong.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

interface ULongCEnum : CEnum<ULong>
