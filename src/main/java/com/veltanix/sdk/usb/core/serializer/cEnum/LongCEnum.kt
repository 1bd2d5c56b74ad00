/*
 * Marks an enum whose code is a Long, for decodeLong.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

interface LongCEnum : CEnum<Long>
