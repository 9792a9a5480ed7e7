/*
 * Exercises the dog-owner social feed of gadget 3: members, follows, posts, comments and likes.
 * The calls need a signed-in user. signIn from StubTest logs in as Ann unless it is given another
 * email and password.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedFollowing
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import stubs.obj

class DogPalTest : StubTest() {
    @Test
    fun membersAndFollows() {
        // Listing members before anyone signs in is refused with 401.
        fails(401) { api.getAllMembers(3, 1, 20) }
        signIn()
        assertEquals(listOf("Bob", "Cleo"), api.getAllMembers(3, 1, 20).map { it.name })
        assertEquals(listOf("Cleo"), api.searchMembers(3, "CL", 1, 20).map { it.name })
        assertEquals(mapOf("following" to true), api.toggleFollow(3, NewsfeedFollowing(3, 1)))
        // This toggles the follow of member 2 that already exists, which turns it off, as the
        // isFollowing check then shows.
        api.toggleFollow(3, NewsfeedFollowing(2, 1))
        assertFalse(api.isFollowing(3, 2, 1))
        assertEquals(listOf("Cleo"), api.getAllFollowings(3, 1, 20).map { it.name })
        // A member may not follow themself, so the call gets 422.
        fails(422) { api.toggleFollow(3, NewsfeedFollowing(1, 1)) }
    }

    @Test
    fun postsNewestFirstPaged() {
        signIn("bob@example.com", "secret2")
        api.createNewsfeedPost(3, obj("text" to "Bath day"))
        fails(422) { api.createNewsfeedPost(3, obj("text" to "")) }
        // Posts come newest first, two per page, so the new post leads page 1.
        assertEquals(listOf("Bath day", "New ball"), api.getNewsfeedItems(3, 1, 2).map { it.text })
        // Page 2 with a page size of 1 holds the second-newest of Bob's own posts.
        assertEquals(listOf("Walk in the park"), api.getMyNewsfeedItems(3, 2, 1).map { it.text })
        signIn()
        assertEquals(listOf(3L, 1L), api.getNewsfeedFollowerItems(3, 1, 20).map { it.id })
        // The reply gives how many posts were removed; Gson reads the number in an untyped map as
        // 1.0.
        assertEquals(mapOf("removed" to 1.0), api.removeNewsfeedPost(3, 1))
        // A post that is already gone gives 404.
        fails(404) { api.removeNewsfeedPost(3, 1) }
    }

    @Test
    fun commentsAndLikesAreCountedForTheUser() {
        signIn("cleo@example.com", "secret3")
        assertEquals("Cleo", api.createNewsfeedPostComment(3, obj("post_id" to 1, "text" to "Cute")).author!!.name)
        fails(422) { api.createNewsfeedPostComment(3, obj("post_id" to 1, "text" to " ")) }
        fails(404) { api.createNewsfeedPostComment(3, obj("post_id" to 9, "text" to "Hi")) }
        val post = api.toggleNewsfeedPostLike(3, obj("post_id" to 1)).post!!
        // After Cleo's comment and like, post 1 shows 2 likes and 2 comments, and liked is true
        // for her.
        assertEquals(listOf<Any?>(2, 2, true), listOf(post.likesCount, post.commentsCount, post.liked))
        // A second toggle takes the like back.
        assertFalse(api.toggleNewsfeedPostLike(3, obj("post_id" to 1)).post!!.liked!!)
    }
}
