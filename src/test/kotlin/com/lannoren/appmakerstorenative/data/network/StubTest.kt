/*
 * Base class for the API tests. Each instance starts a stub platform seeded from stubs/seed.json
 * and builds a Retrofit 1 client on the stub's URL. JUnit stops the stub after every test.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.assertThrows
import retrofit.RestAdapter
import retrofit.RetrofitError
import stubs.PlatformStub
import java.io.File

abstract class StubTest {
    val stub = PlatformStub(File("stubs/seed.json"))
    val api: LannorenApi = RestAdapter.Builder().setEndpoint(stub.url).build().create(LannorenApi::class.java)

    @AfterEach
    fun stop() = stub.stop()

    /**
     * Asserts that the call throws RetrofitError with this HTTP status. It returns the error text
     * from the body, or null when the body has none.
     */
    fun fails(status: Int, call: () -> Any?): String? {
        val e = assertThrows<RetrofitError> { call() }
        assertEquals(status, e.response?.status, e.toString())
        return (e.getBodyAs(ErrorResponse::class.java) as ErrorResponse?)?.error
    }

    fun signIn(email: String = "ann@example.com", password: String = "secret1") = api.endUserLogin(LoginModel(email, password))
}
