/*
 * Lets callers build a failed Result of any type directly from a Failure.
 */
@file:JvmName("TransferResultKt")

package com.veltanix.sdk.usb.core

fun <T> Result.Companion.failure(result: TransferResult.Failure): Result<T> =
    failure(TransferException(result))
