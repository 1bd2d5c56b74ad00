/*
 * Device identities from JSON config.
 */
package com.veltanix.sdk.usb.core

import com.veltanix.sdk.usb.core.types.DeviceIdentity
import com.veltanix.sdk.usb.core.types.DeviceIdentityStr
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.serialization.json.Json

class DeviceIdentityTest {
    @Test
    fun identityFromJsonIsSupplementedByAFullerOne() {
        // The vendor id has a 0x prefix but the product id "00FF" does not; both are read as hex.
        // short_version is a plain number.
        val json = """{"vendor_id": "0x1A2B", "product_id": "00FF", "product_name": "Arm", "short_version": 2}"""
        val sparse = Json.decodeFromString<DeviceIdentityStr>(json).toDeviceIdentity()
        // Strings the JSON leaves out come through as null; the version becomes 2u.
        assertEquals(DeviceIdentity(0x1A2Bu, null, 0xFFu, "Arm", null, 2u), sparse)

        val full = DeviceIdentity(0x1A2Bu, "Veltanix", 0xFFu, "Arm", "SN1", 2u)
        // full agrees on every field sparse has and also fills sparse's two nulls. The reverse
        // fails, because sparse lacks those two values.
        assertTrue(sparse.supplementedBy(full))
        assertFalse(full.supplementedBy(sparse))
    }

    @Test
    fun nonHexIdThrows() {
        // "0xZZ" is not hex, so the conversion throws instead of giving a partial identity.
        assertFailsWith<NumberFormatException> { DeviceIdentityStr("0xZZ", "1").toDeviceIdentity() }
    }
}
