/*
 * Holder for payment-provider replies: a Midtrans token with a redirect URL, and a Vipps payment
 * URL to open.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import com.google.gson.annotations.SerializedName

class TakeAwayPaymentFragment {
    class MidtransResponse(
        var token: String? = null,
        @SerializedName("redirect_url") var redirectUrl: String? = null
    )

    class VippsResponse(
        var url: String? = null
    )
}
