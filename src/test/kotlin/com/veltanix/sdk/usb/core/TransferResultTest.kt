/*
 * Transfer outcomes as Kotlin Results.
 */
package com.veltanix.sdk.usb.core

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs

class TransferResultTest {
    @Test
    fun successAndFailureBecomeResults() {
        // toResult drops the byte count and gives Unit; toIntResult keeps the count.
        assertEquals(Result.success(Unit), TransferResult.Success(12).toResult())
        assertEquals(Result.success(64), TransferResult.Success(64).toIntResult())

        // ErrorTimeout is passed directly to Result.failure, so the Failure is itself a Throwable.
        // The loop then checks it the same way as the converted results.
        val failures = listOf(
            TransferResult.Failure.ErrorTimeout.toResult(),
            TransferResult.Failure.ErrorTimeout.toIntResult(),
            Result.failure<String>(TransferResult.Failure.ErrorTimeout),
        )
        for (failure in failures) {
            val exception = assertIs<TransferException>(failure.exceptionOrNull())
            assertEquals(TransferResult.Failure.ErrorTimeout, exception.transferResult)
            // The message is "Transfer fail: " followed by the failure's own text.
            assertEquals("Transfer fail: Operation timed out", exception.message)
        }
    }
}
