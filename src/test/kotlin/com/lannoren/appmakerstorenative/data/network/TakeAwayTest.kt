/*
 * Exercises the take-away shop: catalog browsing, product search, cart changes by session token,
 * checkout with points or an invoice, payment providers, order history and promo carts. A cart is
 * keyed by the apiSessionToken that the first add returns. Passing the token back keeps adding to
 * the same cart.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import stubs.obj

class TakeAwayTest : StubTest() {
    /**
     * Adds product 2 to the token's cart, or to a new cart when the token is null, and places the
     * order with a full form. It returns the token.
     */
    private fun placeOrder(token: String? = null, quantity: Int = 2) =
        api.takeAwayAddToCart(1, TakeAwayAddToCartEntity(2, quantity, token)).apiSessionToken!!.also {
            api.takeAwayProcessOrder(1, mapOf("api_session_token" to it, "name" to "Ann", "phone" to "+47", "address" to "Main St"))
        }

    @Test
    fun catalogTabsCategoriesAndSteps() {
        assertEquals(listOf("Pizza", "Drinks"), api.getTakeAwayTabsItems(1).tabs!!.map { it.title })
        // Category 1 holds products 1 and 2.
        assertEquals(listOf(1L, 2L), api.getTakeAwaCategoryById(1, 1).items!!.map { it.id })
        // The category after 1 holds product 3; category 2 has no category after it.
        assertEquals(listOf(3L), api.getTakeAwayNextCategoryItems(1, 1, "next", 5).items!!.map { it.id })
        fails(404) { api.getTakeAwayNextCategoryItems(1, 2, "next", null) }
        val page = api.getTakeAwayGadgetItems(1, 1, 2, 1, "E", null, null)
        // Two items match in all, and this page holds product 2.
        assertEquals(2 to listOf(2L), page.totalCount to page.items!!.map { it.id })
        assertEquals(9.5, api.getTakeAwayGadgetItem(1, 2).price)
        // The product after 2 is product 3, and there is none before product 1.
        assertEquals(3L, api.getTakeAwayNextItem(1, 2, "next").id)
        fails(404) { api.getTakeAwayNextItem(1, 1, "prev") }
    }

    @Test
    fun productSearchSpansTakeAwayGadgets() {
        // With no gadget or category, the query searches every take-away gadget.
        assertEquals(listOf("Pizza bread"), api.getTakeAwayGadgetItems(null, null, "pizza").items!!.map { it.title })
        assertEquals(listOf(3L, 4L), api.getTakeAwayGadgetItems(2, 2, null).items!!.map { it.id })
    }

    @Test
    fun cartAddsRemovesAndUpdatesLines() {
        val token = api.takeAwayAddToCart(1, TakeAwayAddToCartEntity(productId = 1, quantity = 2)).apiSessionToken
        // A fast add puts product 3 into the same cart, so the cart holds 3 items with a total of
        // 19.5.
        val fast = api.takeAwayAddToCartFast(1, 3, TakeAwayAddToCartEntity(apiSessionToken = token))
        assertEquals(3 to 19.5, fast.itemsCount to fast.total)
        // Fast removal takes one unit of product 1 out, leaving 2 items.
        assertEquals(2, api.takeAwayRemoveFromCartFast(1, 1, token).itemsCount)
        // A quantity of zero is refused, and product 4, which belongs to gadget 15, gives 404 in
        // gadget 1.
        fails(422) { api.takeAwayAddToCart(1, TakeAwayAddToCartEntity(1, 0, token)) }
        fails(404) { api.takeAwayAddToCart(1, TakeAwayAddToCartEntity(4, 1, token)) }
        // Setting the lines by id changes product 1 to a quantity of 3.
        api.takeAwayUpdateCartItems(1, TakeAwayUpdateCartEntity(token, listOf(RealmTakeAwayItem(id = 1, quantity = 3))))
        // Removing product 3 by type and id empties its line, so a later fast removal of it gets
        // 404.
        api.takeAwayRemoveItemFromCart(1, "products", 3, token)
        fails(404) { api.takeAwayRemoveFromCartFast(1, 3, token) }
        // Only product 1, with a quantity of 3, is left.
        assertEquals(listOf(1L to 3), api.takeAwayShowCartItems(1, token).items!!.map { it.id to it.quantity })
    }

    @Test
    fun checkoutPaysWithPointsOrAsksForAnInvoice() {
        val token = api.takeAwayAddToCart(1, TakeAwayAddToCartEntity(2, 2)).apiSessionToken!!
        val form = mapOf("api_session_token" to token, "name" to "Ann", "phone" to "+47")
        // The error text names the missing field.
        assertEquals("address is required", fails(422) { api.takeAwayProcessOrder(1, form) })
        // The new order gets number 2, after the seeded order 1.
        assertEquals("Order 2 placed", api.takeAwayProcessOrder(1, form + ("address" to "Main St")).message)
        signIn()
        // Once Ann is signed in, her points pay the token's placed order, and 21 points are left
        // after that.
        assertEquals("Order 2 paid", api.takeAwayPointsPurchase(1, token).message)
        assertEquals(21, api.getLoginUserItem().points)
        // The next order, 3 × 9.5 = 28.5 on the same token, cannot be paid with the points that
        // are left, so an invoice is asked for instead.
        placeOrder(token, 3)
        fails(422) { api.takeAwayPointsPurchase(1, token) }
        api.takeAwayRequestInvoice(1, token)
        assertEquals(listOf("E-mail: invoice for order 3, total 28.5"), stub.outbox)
        // A second invoice request for the token finds no open order.
        fails(404) { api.takeAwayRequestInvoice(1, token) }
    }

    @Test
    fun paymentProvidersDeclineUntilATestAcceptsPayments() {
        val token = placeOrder()
        // Stripe needs a card token, and PayPal declines with 402 while the stub is not accepting
        // payments.
        fails(422) { api.takeAwayStripePurchase(1, null, token) }
        assertEquals("payment declined", fails(402) { api.takeAwayConfirmPaypalOrder(1, "PAY-1", token) })
        // Vipps returns a link for order 2 with the fallback URL added to it.
        assertEquals("/vipps/2?fallback=app://back", api.takeAwayVippsPurchase(1, token, "app://back")!!.url)
        // Once the stub accepts payments, Stripe pays order 2.
        stub.paymentsAccepted = true
        assertEquals("Order 2 paid", api.takeAwayStripePurchase(1, "tok_1", token).message)
        // The Midtrans call yields null here.
        assertNull(api.takeAwayGetMidtransToken(1, token))
    }

    @Test
    fun orderHistoryByPeriodAndReorder() {
        signIn()
        val token = placeOrder()
        // The "year" period holds only the new order 2; "all" adds the seeded order 1, newest
        // first.
        assertEquals(listOf(2L), api.getOrderHistory("year").orders!!.map { it.id })
        assertEquals(listOf(2L, 1L), api.getOrderHistory("all").orders!!.map { it.id })
        // An unknown period is refused.
        fails(422) { api.getOrderHistory("decade") }
        // Reordering order 1 into the token's cart gives a total of 17.0, and an unknown order
        // gives 404.
        assertEquals(17.0, api.takeAwayReorder(1, 1, obj("api_session_token" to token)).total)
        fails(404) { api.takeAwayReorder(1, 9, obj()) }
    }

    @Test
    fun promoContentAndTheTokensCarts() {
        // Promo gadget 2 lists its deal, and an unknown promo gadget gives 404.
        assertEquals(listOf("Two pizzas for 15"), api.getPromoContent(2).datas!!.map { it.title })
        val token = api.takeAwayAddToCart(1, TakeAwayAddToCartEntity(productId = 1)).apiSessionToken
        // The same token gets a second cart in gadget 15, so the promo view shows one total per
        // gadget: 8.5 and 4.0.
        api.takeAwayAddToCart(15, TakeAwayAddToCartEntity(4, 1, token))
        assertEquals(listOf(8.5, 4.0), api.promoShowCartItems(2, token).carts!!.map { it.total })
        fails(404) { api.getPromoContent(99) }
    }
}
