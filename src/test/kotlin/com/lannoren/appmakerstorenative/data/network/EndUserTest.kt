/*
 * Covers end-user accounts against the stub: sign-up and sign-in, profile and password changes,
 * SMS confirmation, password reset, access requests, social links and delivery locations. Messages
 * the stub sends end up in stub.outbox as text lines. The tests cut the SMS code and the reset
 * token out of those lines.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.RequestAccessModel
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import stubs.obj

class EndUserTest : StubTest() {
    @Test
    fun signUpSignsInAndSignInChecksThePair() {
        // Without a session the user call fails with 401.
        fails(401) { api.getLoginUserItem() }
        // A five-character password is refused, while the seven-character ones used below pass.
        fails(422) { api.endUserSignUp(SignUpModel("dan@example.com", "short")) }
        // An email that Bob already uses is refused.
        fails(422) { api.endUserSignUp(SignUpModel("bob@example.com", "secret9")) }
        // Sign-up also signs the new user in, so the next call sees Dan with id 4 and zero points.
        api.endUserSignUp(SignUpModel("dan@example.com", "secret4", "Dan"))
        assertEquals(4L to 0, api.getLoginUserItem().let { it.id to it.points })
        assertTrue(api.isUserExists()["exists"].asBoolean)
        // Bob's password does not sign Ann in; the call gets 401.
        fails(401) { signIn(password = "secret2") }
    }

    @Test
    fun profileUpdateAndPasswordChange() {
        signIn()
        // Taking Bob's email in a profile update is refused.
        fails(422) { api.endUserUpdate(SignUpModel(email = "bob@example.com")) }
        // Fields left null are kept, so Ann's phone number survives the change of name.
        assertEquals("+4790000001", api.endUserUpdate(SignUpModel(email = "ann@example.com", name = "Annie")).phone)
        // The current password must match, or the change is refused.
        fails(422) { api.changePassword(obj("current_password" to "secret2", "password" to "secret9")) }
        api.changePassword(obj("current_password" to "secret1", "password" to "secret9"))
        // Signing in with the new password returns the renamed profile.
        assertEquals("Annie", signIn(password = "secret9").name)
    }

    @Test
    fun smsCodeConfirmsTheUser() {
        signIn("bob@example.com", "secret2")
        api.requestNewSmsCode(obj())
        // The code is cut from the SMS the stub sent to Bob's phone.
        val code = stub.outbox.single().removePrefix("SMS to +4790000002: ")
        // A code with an extra character in front is refused.
        fails(422) { api.confirmUserSms(obj("code" to "x$code")) }
        api.confirmUserSms(obj("code" to code))
        assertTrue(api.getLoginUserItem().confirmed!!)
    }

    @Test
    fun passwordResetTokenWorksOnce() {
        // An email with no account gives 404.
        fails(404) { api.restorePassword(obj("email" to "nobody@example.com")) }
        api.restorePassword(obj("email" to "bob@example.com"))
        // The reset token is cut from the e-mail the stub sent.
        val token = stub.outbox.single().substringAfter("E-mail to bob@example.com: reset token ")
        api.resetPassword(obj("token" to token, "password" to "newpass"))
        // A token that has been used once is refused the second time.
        fails(422) { api.resetPassword(obj("token" to token, "password" to "newpass2")) }
        assertEquals("Bob", signIn("bob@example.com", "newpass").name)
    }

    @Test
    fun requestAccessOncePerEmail() {
        assertEquals("Access requested", api.requestAccess(RequestAccessModel("eve@example.com", "Eve")).message)
        // Asking again with the same email is refused, even without a name.
        fails(422) { api.requestAccess(RequestAccessModel("eve@example.com")) }
    }

    @Test
    fun socialLinks() {
        signIn()
        // A blank uid is refused.
        fails(422) { api.linkEndUserAuthentication("facebook", SocialModel(uid = " ")) }
        api.linkEndUserAuthentication("facebook", SocialModel("facebook", "fb-1", "t"))
        // Unlinking returns the link it removed, so a second unlink finds nothing and gets 404.
        assertEquals("fb-1", api.unlinkEndUserAuthentication("facebook").uid)
        fails(404) { api.unlinkEndUserAuthentication("facebook") }
    }

    @Test
    fun deliveryLocationsOfTheSignedInUser() {
        signIn()
        fails(422) { api.createDeliveryLocation(obj("name" to "Work", "address" to " ")) }
        // A blank address was refused above; a valid create returns the id of the new location.
        val work = api.createDeliveryLocation(obj("name" to "Work", "address" to "Dock Road")).id!!
        // This partial update changes only the name and keeps the address, as the removal below
        // shows.
        api.updateDeliveryLocation(work, obj("name" to "Office"))
        // Ann's list keeps her seeded Home entry first.
        assertEquals(listOf("Home", "Office"), api.getDeliveryLocations().map { it.name })
        assertEquals("Dock Road", api.removeDeliveryLocation(work).address)
        signIn("bob@example.com", "secret2")
        // Another user's location is reported as not found.
        fails(404) { api.updateDeliveryLocation(1, obj("name" to "Mine")) }
    }
}
