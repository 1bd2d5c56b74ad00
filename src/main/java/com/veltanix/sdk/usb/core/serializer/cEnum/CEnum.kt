/*
 * Gives each enum constant a code of type T that EnumSerializer writes.
 */
package com.veltanix.sdk.usb.core.serializer.cEnum

interface CEnum<T> {
    val code: T
}
