/*
 * Checks the app-level calls against the stub platform: app content filtered by gadget ids, status
 * and gadget lookup, countries, credentials, publish data, search, and push registration over
 * JSON-RPC. JUnit makes a new instance for each test, so each test starts from freshly seeded
 * data.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcRequest
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.net.URI
import stubs.obj

class AppTest : StubTest() {
    @Test
    fun appContentKeepsTheAddedGadgets() {
        // The second argument is a comma string of gadget ids, so "1,4" yields gadgets 1 and 4 in
        // that order.
        assertEquals(listOf(1L, 4L), api.getAppContent("s1", "1,4").gadgets!!.map { it.id })
        assertEquals("published", api.getAppStatusRequest().status)
        assertEquals("booking", api.getGadget(4, mapOf("locale" to "en")).type)
        // An unknown gadget id answers 404.
        fails(404) { api.getGadget(99, null) }
        assertEquals("/appm/your_app_uid", URI(LannorenApi.BASE_APPM_DOMAIN).path)
    }

    @Test
    fun countries() = assertEquals(listOf("NO", "ID"), api.getCountryItems().map { it.code })

    @Test
    fun appData() {
        assertEquals("corner-sandbox", api.getAppCredentials().paypalClientId)
        assertEquals("2.4.0", api.getAppPublishData().version)
    }

    @Test
    fun searchMatchesTitlesInAnyCase() {
        assertEquals(listOf("Pizza bread", "Two pizzas for 15"), api.getSearchItems("PIZZA").map { it.title })
        // A null query returns an empty list, not an error.
        assertEquals(0, api.getSearchItems(null).size)
    }

    @Test
    fun pushRegistrationKeepsATokenOnce() {
        val register = JsonRpcRequest(method = "register", params = obj("token" to "dev-1"), id = 7)
        // Registering the same token twice gives the same result and stores only one device.
        assertEquals(api.registerForPushes(register).result, api.registerForPushes(register).result)
        assertEquals(1, stub.t("devices").size)
        register.method = "unregister"
        // Unregister is answered with the JSON-RPC error code -32602, invalid params.
        assertEquals(-32602, api.registerForPushes(register).error!!.asJsonObject["code"].asInt)
    }
}
