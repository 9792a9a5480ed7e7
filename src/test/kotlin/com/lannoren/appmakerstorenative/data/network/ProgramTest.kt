/*
 * Covers the programs of gadget 13, with their step-by-step participations and form results, and
 * also the Aparat, Twitter, forecast and captcha calls. A participation belongs to the user who
 * started it, and each move call advances it by one step.
 */
package com.lannoren.appmakerstorenative.data.network

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import stubs.obj

class ProgramTest : StubTest() {
    @Test
    fun programsPublicCodedAndTheUsers() {
        // Only the public program is listed; the coded one is found through its code.
        assertEquals(listOf("Puppy training"), api.getPrograms(13).map { it.title })
        assertEquals(2L, api.getProgramByCode(13, "VIP").id)
        // A wrong code for program 2 gives 404.
        fails(404) { api.getProgramDetails(13, 2, "nope") }
        signIn()
        // Starting program 2 makes it one of Ann's programs.
        api.moveProgramToNextStep(13, 2, obj())
        assertEquals(listOf("Members club"), api.getUserPrograms(13).map { it.title })
    }

    @Test
    fun participationStepsFormsAndResults() {
        // Moving a step needs a signed-in user.
        fails(401) { api.moveProgramToNextStep(13, 1, obj()) }
        signIn()
        // The first move creates the participation; the next move reaches step 12, and the one
        // after that marks it completed.
        val part = api.moveProgramToNextStep(13, 1, obj()).id!!
        assertEquals(12L, api.moveProgramToNextStep(13, 1, obj()).stepId)
        assertTrue(api.moveProgramToNextStep(13, 1, obj()).completed!!)
        // Sending results before the step is saved is refused.
        fails(422) { api.sendProgramFormResultsToUser(13, part, 11, obj()) }
        // Step 21 is not a step of this program.
        fails(404) { api.saveProgramStep(13, part, 21, obj("weight" to 12)) }
        api.saveProgramStep(13, part, 11, obj("weight" to 12))
        api.sendProgramFormResultsToUser(13, part, 11, obj())
        // The saved JSON reaches Ann's e-mail exactly as it was sent.
        assertEquals(listOf("E-mail to ann@example.com: {\"weight\":12}"), stub.outbox)
        assertEquals(listOf(part), api.getProgramParticipations(13).map { it.id })
        signIn("bob@example.com", "secret2")
        // Bob cannot see Ann's participation.
        fails(404) { api.getProgramParticipation(13, part) }
    }

    @Test
    fun aparatChannelVideos() {
        assertEquals(listOf("Store tour"), api.getAparatVideos(14, 100).videos!!.map { it.title })
        // An unknown channel gives 404.
        fails(404) { api.getAparatVideos(14, 101) }
    }

    @Test
    fun twitterTimelineNewestFirst() {
        // The timeline path is passed through as given. user_timeline returns the tweets newest
        // first, while home_timeline gives 404.
        assertEquals(listOf(2L, 1L), api.getTwitterItemResponseList("statuses/user_timeline.json", "cornerstore").map { it.id })
        fails(404) { api.getTwitterItemResponseList("statuses/home_timeline.json", "cornerstore") }
    }

    @Test
    fun forecastNearestThePoint() {
        // Latitude -6 and longitude 107 resolve to Jakarta, and a null locale is accepted.
        assertEquals("Jakarta", api.getForecastItem("-6", "107", null).city)
        // A latitude that is not a number is refused.
        fails(422) { api.getForecastItem("north", "10", "en") }
    }

    @Test
    fun captchaKeyIsFreshEachCall() {
        val captcha = api.getCaptcha(null)
        // The image path embeds the key, and each call yields a new key, with or without a token.
        assertEquals("/api_captcha/${captcha.key}.png", captcha.image)
        assertNotEquals(captcha.key, api.getCaptcha("token").key)
    }
}
