/*
 * Describes the platform's HTTP API for Retrofit 1, with each method mapping one endpoint to the
 * model its JSON reply is parsed into. The calls cover app content and gadgets, the take-away
 * catalogue, cart and payments, end-user accounts, the social newsfeed, events, information items,
 * stamps, notificator templates and logs, delivery locations, calendar data, bookings and
 * programs. The interface keeps no state. Session context travels with each call as a session_id
 * or api_session_token argument. Ids returned by one call, such as gadget, item, participation or
 * step ids, are passed back into later calls. The companion holds base URLs and identifiers, which
 * the paths repeat as literal text.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel
import com.lannoren.appmakerstorenative.data.entity.Captcha
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.EventsAllAttendsResponse
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse
import com.lannoren.appmakerstorenative.data.entity.EventsRefuseAttendResponse
import com.lannoren.appmakerstorenative.data.entity.PromoCarts
import com.lannoren.appmakerstorenative.data.entity.RequestAccessModel
import com.lannoren.appmakerstorenative.data.entity.SearchItem
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrdersResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel
import com.lannoren.appmakerstorenative.data.entity.program.FormResult
import com.lannoren.appmakerstorenative.data.entity.program.Participation
import com.lannoren.appmakerstorenative.data.entity.program.Program
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcRequest
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcResponse
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.request.CreateEmailListItemRequest
import com.lannoren.appmakerstorenative.data.realm.AppPublishData
import com.lannoren.appmakerstorenative.data.realm.Country
import com.lannoren.appmakerstorenative.data.realm.InfoRating
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.booking.BookingDayJson
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedComment
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedFollowing
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedMember
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem
import com.lannoren.appmakerstorenative.gadgets.notificator.model.NotificatorLog
import com.lannoren.appmakerstorenative.gadgets.notificator.model.NotificatorTemplate
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayGadgetItemWrapper
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.TakeAwayPaymentFragment
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse
import com.google.gson.JsonObject

import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.Field
import retrofit.http.FieldMap
import retrofit.http.FormUrlEncoded
import retrofit.http.GET
import retrofit.http.Headers
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query
import retrofit.http.QueryMap
import retrofit.mime.MultipartTypedOutput

interface LannorenApi {

    /**
     * Push registration uses a JSON-RPC path outside the versioned native API. The request object
     * is sent as the body, and the reply is read as a JsonRpcResponse.
     */
    @POST("/pm_api/gcm_registration")
    fun registerForPushes(@Body entity: JsonRpcRequest): JsonRpcResponse


    /**
     * Both query values are optional, and null drops that key; with two nulls the request carries
     * no query string at all. The "your_app_uid" segment here and in later paths is literal text
     * equal to APP_UID, so changing APP_UID alone leaves every path unchanged.
     */
    @GET("/native/api/v19/apps/your_app_uid.json")
    fun getAppContent(@Query("session_id") session_id: String?, @Query("added_widget_ids") added_widget_ids: String?): RealmAppContent

    /**
     * App status has its own endpoint with no parameters, separate from the full content fetched
     * by getAppContent.
     */
    @GET("/native/api/v19/apps/your_app_uid/status.json")
    fun getAppStatusRequest(): RealmAppStatus

    /**
     * The country list path has no app uid segment, so the same list is returned whichever app is
     * calling.
     */
    @GET("/native/api/v19/countries.json")
    fun getCountryItems(): Country.CountryList


    /**
     * gadget_id fills the path, and each map entry becomes a query parameter. For example,
     * gadget_id 42 with params page=2 requests gadgets/42.json?page=2. A null map adds nothing.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{gadget-id}.json")
    fun getGadget(@Path("gadget-id") gadget_id: Long, @QueryMap params: Map<String?, String?>?): RealmGadget

    /**
     * Promo data is read per added widget; the widget id is the only input.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/promo/datas.json")
    fun getPromoContent(@Path("added-widget-id") added_widget_id: Long): RealmPromoContent

    /**
     * Both ids go into the path. For example, widget 5 and category 9 request
     * gadgets/5/take_away/categories/9.json.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/categories/{category-id}.json")
    fun getTakeAwaCategoryById(@Path("added-widget-id") addedWidgetId: Long,
                               @Path("category-id") id: Long): RealmTakeAwayItem

    /**
     * Tabs for one take-away widget are parsed into TakeAwayTabsGadgetItems rather than the item
     * wrapper used by the listings.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/tabs.json")
    fun getTakeAwayTabsItems(@Path("added-widget-id") addedWidgetId: Long): TakeAwayTabsGadgetItems

    /**
     * Paged listing for one take-away widget. Each of the six query values may be null to leave it
     * out, so passing only page 1 and per_page 20 sends just those two keys.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/datas.json")
    fun getTakeAwayGadgetItems(@Path("added-widget-id") addedWidgetId: Long,
                               @Query("category_id") category_id: Long?,
                               @Query("page") page: Int?,
                               @Query("per_page") per_page: Int?,
                               @Query("search[text]") search: String?,
                               @Query("scope") scope: String?,
                               @Query("load") load: String?): TakeAwayGadgetItemWrapper

    /**
     * Overload without a widget id that hits the app-level ta_datas_search endpoint but parses
     * into the same TakeAwayGadgetItemWrapper. Kotlin picks it when exactly page, per_page and
     * search are passed.
     */
    @GET("/native/api/v19/apps/your_app_uid/ta_datas_search.json")
    fun getTakeAwayGadgetItems(@Query("page") page: Int?,
                               @Query("per_page") per_page: Int?,
                               @Query("search[text]") search: String?): TakeAwayGadgetItemWrapper

    /**
     * nextPrev is inserted verbatim as the segment before ".json". For example, "next" with widget
     * 5 and category 9 requests categories/9/next.json. per_page is optional.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/categories/{category-id}/{next-or-prev}.json")
    fun getTakeAwayNextCategoryItems(@Path("added-widget-id") addedWidgetId: Long,
                                     @Path("category-id") id: Long,
                                     @Path("next-or-prev") nextPrev: String,
                                     @Query("per_page") per_page: Int?): RealmTakeAwayItem

    /**
     * This shares its path with getInformationGadgetItem. Only the declared return type differs,
     * so the model the body is parsed into depends on which method the caller uses.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/datas/{item-id}.json")
    fun getTakeAwayGadgetItem(@Path("added-widget-id") addedWidgetId: Long,
                              @Path("item-id") itemId: Long): RealmTakeAwayItem

    /**
     * Uses the same nextPrev segment scheme as getTakeAwayNextCategoryItems, but for an item under
     * take_away/datas and without a per_page parameter.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/datas/{item-id}/{next-or-prev}.json")
    fun getTakeAwayNextItem(@Path("added-widget-id") addedWidgetId: Long,
                            @Path("item-id") itemId: Long,
                            @Path("next-or-prev") nextPrev: String): RealmTakeAwayItem

    /**
     * The dog_pal endpoints declare JSON Accept and Content-type headers and have no ".json"
     * suffix. page and per_page are non-null Ints here, so both are sent on every call.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/all_members")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getAllMembers(@Path("added-widget-id") added_widget_id: Long,
                @Query("page") page: Int, @Query("per_page") per_page: Int): List<NewsfeedMember>

    /**
     * Reads the current_user_followers path with the same paging as getAllMembers and the same
     * NewsfeedMember list result.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/current_user_followers")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getAllFollowings(@Path("added-widget-id") added_widget_id: Long,
                @Query("page") page: Int, @Query("per_page") per_page: Int): List<NewsfeedMember>

    /**
     * name is nullable, and null drops the name key, leaving only page and per_page in the query.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/search_users")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun searchMembers(@Path("added-widget-id") added_widget_id: Long,
                @Query("name") name: String?,
                @Query("page") page: Int, @Query("per_page") per_page: Int): List<NewsfeedMember>

    /**
     * Takes the same optional name and required paging as searchMembers, but queries the
     * search_followers path.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/search_followers")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun searchFollowings(@Path("added-widget-id") added_widget_id: Long,
                      @Query("name") name: String?,
                      @Query("page") page: Int, @Query("per_page") per_page: Int): List<NewsfeedMember>

    /**
     * The NewsfeedFollowing object is sent as the JSON body. The reply is declared as Any, so
     * callers get no typed result and learn of success only because the call did not throw.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/toggle_follow")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun toggleFollow(@Path("added-widget-id") added_widget_id: Long,
                     @Body entity: NewsfeedFollowing): Any

    /**
     * Both ids are required query values, and the reply body is parsed straight into a Boolean.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/is_following")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun isFollowing(@Path("added-widget-id") added_widget_id: Long,
                    @Query("followed_by_id") followed_by_id: Long,
                    @Query("follower_id") follower_id: Long): Boolean

    /**
     * Current user's own posts, paged with required page and per_page.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/current_user_posts")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getMyNewsfeedItems(@Path("added-widget-id") added_widget_id: Long,
                            @Query("page") page: Int, @Query("per_page") per_page: Int): List<NewsfeedItem>


    /**
     * The unfiltered post feed; it has the same paging and result type as getMyNewsfeedItems.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/all_posts")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getNewsfeedItems(@Path("added-widget-id") added_widget_id: Long,
                                             @Query("page") page: Int, @Query("per_page") per_page: Int): List<NewsfeedItem>

    /**
     * Posts read from the followers_posts path, with the same paging and item list as the other
     * feeds.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/followers_posts")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getNewsfeedFollowerItems(@Path("added-widget-id") added_widget_id: Long,
                                              @Query("page") page: Int, @Query("per_page") per_page: Int): List<NewsfeedItem>

    /**
     * The post to delete is named by the post_id query parameter, not by a path segment. The reply
     * is untyped.
     */
    @DELETE("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/remove_post")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun removeNewsfeedPost(@Path("added-widget-id") added_widget_id: Long,
                             @Query("post_id") post_id: Long): Any

    /**
     * The body is a JsonObject built by the caller, so its keys are not checked at compile time.
     * The Void return means no model is read from the reply.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/create_post")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun createNewsfeedPost(@Path("added-widget-id") added_widget_id: Long, @Body entity: JsonObject): Void

    /**
     * The path holds only the widget id, so the post being updated must be identified inside the
     * JsonObject body.
     */
    @PUT("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/update_post")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun updateNewsfeedPost(@Path("added-widget-id") added_widget_id: Long,
                             @Body entity: JsonObject ): Any

    /**
     * The created comment comes back parsed as NewsfeedComment; its content is defined only by the
     * caller's JsonObject.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/create_comment")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun createNewsfeedPostComment(@Path("added-widget-id") added_widget_id: Long,
                           @Body entity: JsonObject): NewsfeedComment

    /**
     * The reply is parsed into NewsfeedItem.RealmNewsfeedItemWrapper rather than a bare
     * NewsfeedItem. Callers unwrap it to reach the post.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/dog_pal/toggle_like")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun toggleNewsfeedPostLike(@Path("added-widget-id") added_widget_id: Long,
                                @Body entity: JsonObject):
            NewsfeedItem.RealmNewsfeedItemWrapper

    /**
     * year, month and day are each optional, and a null drops that key. Passing only month and day
     * sends two query values.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/booking/day.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getBooking(@Path("added-widget-id") added_widget_id: Long, @Query("year") year: Int?,
                   @Query("month") month: Int?, @Query("day") day: Int?): BookingDayJson


    /**
     * Same endpoint as getTakeAwayGadgetItem, with the body parsed into RealmInformationItem
     * instead.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/datas/{item-id}.json")
    fun getInformationGadgetItem(@Path("added-widget-id") addedWidgetId: Long,
                                 @Path("item-id") id: Long): RealmInformationItem



    /**
     * sessionId is optional and omitted when null; the widget id alone still selects the stamp
     * list.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/stamp/items.json")
    fun getStampItems(@Path("added-widget-id") added_widget_id: Long, @Query("session_id") sessionId: String?): StampResponse

    /**
     * stampId is a required query value and sessionId an optional one. The JsonObject body is sent
     * as well, and the reply is StampResponse.StampCreate.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/stamp/create.json")
    fun createStamp(@Path("added-widget-id") addedWidgetId: Long,
                                  @Query("stamp_data_id") stampId: Long,
                                  @Query("session_id") sessionId: String?, @Body entity: JsonObject): StampResponse.StampCreate

    /**
     * Unlike createStamp, the stamp_data_id value here is nullable and is left out of the query
     * when null. The reply type is the same.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/stamp/clear.json")
    fun clearStamp(@Path("added-widget-id") addedWidgetId: Long,
                           @Query("stamp_data_id") id: Long?,
                           @Query("session_id") sessionId: String?,
                           @Body entity: JsonObject): StampResponse.StampCreate

    /** end user request */

    @PUT("/native/api/v19/apps/your_app_uid/end_users/authentications/link/{provider}.json")
    fun linkEndUserAuthentication(@Path("provider") provider: String,
                                  @Body entity: SocialModel): SocialModel

    /**
     * Unlinking takes only the provider path segment and no body, and returns a SocialModel like
     * linkEndUserAuthentication.
     */
    @DELETE("/native/api/v19/apps/your_app_uid/end_users/authentications/unlink/{provider}.json")
    fun unlinkEndUserAuthentication(@Path("provider") provider: String): SocialModel


    /**
     * Reads the signed-in end user into RealmUser without any arguments.
     */
    @GET("/native/api/v19/apps/your_app_uid/end_users/me.json")
    fun getLoginUserItem(): RealmUser

    /**
     * The reply stays a raw JsonObject, so callers read its fields by name.
     */
    @GET("/native/api/v19/apps/your_app_uid/end_users/me/check.json")
    fun isUserExists(): JsonObject

    /**
     * Sign-up sends a SignUpModel and, like sign-in and update, returns the user as RealmUser.
     */
    @POST("/native/api/v19/apps/your_app_uid/end_users/signup.json")
    fun endUserSignUp(@Body entity: SignUpModel): RealmUser

    /**
     * Update reuses SignUpModel as its PUT body and returns the refreshed RealmUser.
     */
    @PUT("/native/api/v19/apps/your_app_uid/end_users/me/update.json")
    fun endUserUpdate(@Body body: SignUpModel): RealmUser

    /**
     * Password change takes a caller-built JsonObject and reads nothing back.
     */
    @PUT("/native/api/v19/apps/your_app_uid/end_users/me/change_password.json")
    fun changePassword(@Body entity: JsonObject): Void

    /**
     * Sign-in posts a LoginModel and returns the user as RealmUser.
     */
    @POST("/native/api/v19/apps/your_app_uid/end_users/signin.json")
    fun endUserLogin(@Body body: LoginModel): RealmUser

    /**
     * The two SMS calls use neighbouring paths: this one posts to me/confirm and confirmUserSms
     * posts to me/confirm/sms. Both return Void.
     */
    @POST("/native/api/v19/apps/your_app_uid/end_users/me/confirm.json")
    fun requestNewSmsCode(@Body entity: JsonObject): Void

    /**
     * forgot_password and reset_password sit outside the me/ prefix, so they do not depend on a
     * current user path.
     */
    @POST("/native/api/v19/apps/your_app_uid/end_users/forgot_password.json")
    fun restorePassword(@Body entity: JsonObject): Void

    /**
     * SMS confirmation posts its code inside a caller-built JsonObject and reads nothing back.
     */
    @POST("/native/api/v19/apps/your_app_uid/end_users/me/confirm/sms.json")
    fun confirmUserSms(@Body entity: JsonObject): Void

    /**
     * The reset payload is a JsonObject, and no model is parsed from the reply.
     */
    @POST("/native/api/v19/apps/your_app_uid/end_users/reset_password.json")
    fun resetPassword(@Body entity: JsonObject): Void

    /**
     * The access request sends a RequestAccessModel with JSON headers, and the reply is parsed
     * into ErrorResponse.
     */
    @POST("/native/api/v19/apps/your_app_uid/end_users/request_access.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun requestAccess(@Body entity: RequestAccessModel): ErrorResponse


    /** orders request */


    @GET("/native/api/v19/apps/your_app_uid/end_users/orders/period/{period}.json")
    fun getOrderHistory(@Path("period") period: String?): TakeAwayOrdersResponse

    /**
     * Reorder needs both the widget id and the earlier order id in the path, and the result is a
     * TakeAwayOrder.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/orders/{order-id}/reorder.json")
    fun takeAwayReorder(@Path("added-widget-id") addedWidgetId: Long,
                      @Path("order-id") orderId: Long,
                          @Body jsonObject: JsonObject
    ): TakeAwayOrder


    /** cart request  */

    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart/items.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun takeAwayAddToCart(@Path("added-widget-id") addedWidgetId: Long,
                          @Body request: TakeAwayAddToCartEntity): TakeAwayAddToCartResponse

    /**
     * This fast add puts the product id in the path and still sends a TakeAwayAddToCartEntity.
     * takeAwayAddToCart posts the entity alone with explicit JSON headers.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart/products/{product-id}/add.json")
    fun takeAwayAddToCartFast(@Path("added-widget-id") addedWidgetId: Long,
                              @Path("product-id") productId: Long,
                              @Body request: TakeAwayAddToCartEntity): TakeAwayAddToCartResponse

    /**
     * Fast removal is a DELETE that passes the session token as a query value, and the token is
     * dropped when null. The reply is the same TakeAwayAddToCartResponse as the fast add.
     */
    @DELETE("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart/products/{product-id}/remove.json")
    fun takeAwayRemoveFromCartFast(@Path("added-widget-id") addedWidgetId: Long,
                                   @Path("product-id") productId: Long,
                                   @Query("api_session_token") apiSessionToken: String?):
            TakeAwayAddToCartResponse

    /**
     * type becomes a path segment. For example, type "products" with id 7 requests
     * cart/products/7.json. The reply is parsed as ErrorResponse.
     */
    @DELETE("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart/{item-type}/{item-id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun takeAwayRemoveItemFromCart(@Path("added-widget-id") addedWidgetId: Long,
                                   @Path("item-type") type: String,
                                   @Path("item-id") id: Long,
                                   @Query("api_session_token") apiSessionToken: String?):
            ErrorResponse

    /**
     * Cart contents come back as a TakeAwayOrder. The token is optional and omitted when null.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart.json")
    fun takeAwayShowCartItems(@Path("added-widget-id") addedWidgetId: Long,
                   @Query("api_session_token") ApiSessionToken: String?): TakeAwayOrder


    /**
     * Sends the whole TakeAwayUpdateCartEntity as the JSON body with PUT, and reads no model back.
     */
    @PUT("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart.json")
    fun takeAwayUpdateCartItems(@Path("added-widget-id") addedWidgetId: Long,
                                @Body entity: TakeAwayUpdateCartEntity): Void


    /**
     * Form-encoded call in which the email is sent under the key email_data[email]; a null email
     * leaves that field out. The reply is parsed into CreateEmailListItemRequest.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/email/datas.json")
    @FormUrlEncoded
    fun createEmailListItem(@Path("added-widget-id") added_widget_id: Long,
                             @Field("email_data[email]") email: String?): CreateEmailListItemRequest

    /**
     * App-wide search sends the text under q[text], and a null query drops it. The result list is
     * SearchItem.SearchItemsList.
     */
    @GET("/native/api/v19/apps/your_app_uid/datas_search.json")
    @Headers("Accept: application/json",
            "Content-type: application/json")
    fun getSearchItems(@Query("q[text]") query: String?
    ): SearchItem.SearchItemsList


    /**
     * App credentials have a fixed path with no parameters.
     */
    @GET("/native/api/v19/apps/your_app_uid/credentials.json")
    fun getAppCredentials(): AppCredentials

    /*
    Promo section
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/promo/carts.json")
    fun promoShowCartItems(@Path("added-widget-id") added_widget_id: Long, @Query("api_session_token") apiSessionToken: String?): PromoCarts

    /**
     * Publish data is read from the android-specific path with no parameters.
     */
    @GET("/native/api/v19/apps/your_app_uid/publish_datas/android.json")
    fun getAppPublishData(): AppPublishData

    /*
    Events section
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/guestlist.json")
    fun createEventsItem(@Path("added-widget-id") added_widget_id: Long, @Body entity: JsonObject): RealmEventsItem

    /**
     * updateEventsItem and updateEventsItemImage PUT to the same guestlist path. The first sends a
     * JSON body and the second multipart data, and both replies parse into RealmEventsItem.
     */
    @PUT("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/guestlist/{item-id}.json")
    fun updateEventsItem(@Path("added-widget-id") added_widget_id: Long,
                      @Path("item-id") id: Long,
                      @Body entity: JsonObject): RealmEventsItem

    /**
     * A MultipartTypedOutput body is written as multipart content with its own boundary, so this
     * variant carries file parts instead of JSON.
     */
    @PUT("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/guestlist/{item-id}.json")
    fun updateEventsItemImage(@Path("added-widget-id") added_widget_id: Long,
                         @Path("item-id") id: Long,
                         @Body file: MultipartTypedOutput): RealmEventsItem

    /**
     * id is required, and uuid is optional and dropped when null. The reply is the list type
     * nested in EventsCheckGuestStatusResponse.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/events/check_status.json")
    fun eventsCheckGuestStatus(@Path("added-widget-id") added_widget_id: Long,
                                 @Query("id") id: Long,
                                 @Query("uuid") uuid: String?): EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList

    /**
     * The event id is in the path and uuid is an optional query value.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/events/{eventId}/attends.json")
    fun eventsAllAttends(@Path("added-widget-id") added_widget_id: Long,
                              @Path("eventId") eventId: Long,
                              @Query("uuid") uuid: String?): EventsAllAttendsResponse

    /**
     * Form-encoded refusal: both fields are nullable, and each is left out of the form when null.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/events/refuse.json")
    @FormUrlEncoded
    fun eventsRefusedAttend(@Path("added-widget-id") added_widget_id: Long,
                              @Field("id") id: Long?,
                              @Field("uuid") uuid: String?): EventsRefuseAttendResponse

    /**
     * Each map entry becomes a form field. The path has no ".json" suffix, and the Void return
     * means no reply model is read.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/events/create")
    @FormUrlEncoded
    fun eventsCreateAttendee(@Path("added-widget-id") added_widget_id: Long,
                                @FieldMap fields: Map<String, String>?
    ): Void

    /*
        Information
     */

    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/information.json")
    fun createInformationItem(@Path("added-widget-id") added_widget_id: Long, @Body entity: JsonObject): RealmInformationItem

    /**
     * Information items are updated with POST to an update.json path, unlike events, which use
     * PUT. The JSON variant is here and the multipart variant is below.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/information/{item-id}/update.json")
    fun updateInformationItem(@Path("added-widget-id") added_widget_id: Long,
                              @Path("item-id") id: Long,
                              @Body entity: JsonObject): RealmInformationItem

    /**
     * Same path as updateInformationItem, but sends a multipart body for image data. Both return
     * RealmInformationItem.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/information/{item-id}/update.json")
    fun updateInformationItemImage(@Path("added-widget-id") added_widget_id: Long,
                              @Path("item-id") id: Long,
                              @Body file: MultipartTypedOutput): RealmInformationItem

    /**
     * Ratings hang under a specific item id, and the created rating comes back as InfoRating.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/information/{item-id}/ratings/create.json")
    fun createRating(@Path("added-widget-id") added_widget_id: Long,
                              @Path("item-id") id: Long,
                              @Body entity: JsonObject): InfoRating

    /*
        Form Editor
     */

    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/form_editor/create_result.json")
    @FormUrlEncoded
    fun formEditorSendRequest(@Path("added-widget-id") added_widget_id: Long,
                              @FieldMap fields: Map<String?, String?>?): Void

    /*
        Aparat
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/aparat/channel/{id}.json")
    fun getAparatVideos(@Path("added-widget-id") added_widget_id: Long, @Path("id") channelId: Long):
            RealmAparatItem.RealmAparatItemsWrapper

    /*
        Twitter
     */
    @GET("/proxy/twitter")
    fun getTwitterItemResponseList(@Query("twitter_api[path]") twitter_api_path: String?,
            @Query("twitter_api[params][screen_name]") twitter_api_params_screen_name: String?):
            TwitterResponse.TwitterResponseList

    /*
        Weather Forecast
     */
    @GET("/native/api/v19/forecast/ten_days.json")
    fun getForecastItem(@Query("latitude") latitude: String?,
            @Query("longitude") longitude: String?, @Query("locale") locale: String?): ForecastItem


    /*
        CAPTCHA
     */

    @GET("/api_captcha/new.json")
    @Headers("Accept: application/json",
            "Content-type: application/json")
    /**
     * The captcha path is global, with no app uid. The token is optional and omitted when null.
     */
    fun getCaptcha(@Query("api_session_token") api_session_token: String?): Captcha

    /* === Take Away api == */

    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart/process.json")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun takeAwayProcessOrder(@Path("added-widget-id") added_widget_id: Long,
            @FieldMap fields: Map<String, String>
    ): ErrorResponse

    /**
     * PayPal confirmation sends identifier and api_session_token as form fields. Either one is
     * dropped when null, and the reply is parsed as ErrorResponse.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart/confirm.json")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun takeAwayConfirmPaypalOrder(@Path("added-widget-id") added_widget_id: Long,
                                @Field("identifier") identifier: String?,
                                @Field("api_session_token") api_session_token: String?): ErrorResponse

    /**
     * The invoice request needs only the session token as a form field. Like the other purchase
     * calls, it returns ErrorResponse.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart/request_invoice.json")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun takeAwayRequestInvoice(@Path("added-widget-id") added_widget_id: Long,
                       @Field("api_session_token") api_session_token: String?): ErrorResponse

    /**
     * The points purchase has the same shape as the invoice request; only the path segment
     * purchase/points differs.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart/purchase/points.json")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun takeAwayPointsPurchase(@Path("added-widget-id") added_widget_id: Long,
                               @Field("api_session_token") api_session_token: String?): ErrorResponse

    /**
     * The Stripe purchase adds stripe_token beside the session token in the form body.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart/purchase/stripe.json")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    fun takeAwayStripePurchase(@Path("added-widget-id") added_widget_id: Long,
                               @Field("stripe_token") stripeToken: String?,
                               @Field("api_session_token") api_session_token: String?): ErrorResponse


    /**
     * A GET that returns a nullable TakeAwayPaymentFragment.MidtransResponse, with the session
     * token sent as a query value.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart/midtrans/token.json")
    fun takeAwayGetMidtransToken(@Path("added-widget-id") added_widget_id: Long,
                @Query("api_session_token") session_token: String?):
            TakeAwayPaymentFragment.MidtransResponse?

    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/take_away/cart/purchase/vipps.json")
    @FormUrlEncoded
    fun takeAwayVippsPurchase(@Path("added-widget-id") added_widget_id: Long,
                @Field("api_session_token") session_token: String?,
                @Field("[vipps]fallback") vipps_fallback: String?):
            TakeAwayPaymentFragment.VippsResponse?



    /*
        Notificator
    */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/notificator/message_templates")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun createNotificatorTemplate(@Path("added-widget-id") added_widget_id: Long, @Body entity: JsonObject): NotificatorTemplate

    /**
     * Templates are paged with required page and per_page values, and the endpoint declares JSON
     * headers and has no ".json" suffix.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/notificator/message_templates")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getAllNotificatorTemplates(@Path("added-widget-id") added_widget_id: Long,
                         @Query("page") page: Int, @Query("per_page") per_page: Int): List<NotificatorTemplate>
    /**
     * The template id is a path segment, and the reply is untyped.
     */
    @DELETE("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/notificator/message_templates/{id}")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun removeNotificatorTemplate(@Path("added-widget-id") added_widget_id: Long,
                                   @Path("id") id: Long): Any

    /**
     * The log entry is sent as a caller-built JsonObject and comes back as NotificatorLog.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/notificator/message_logs")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun createNotificatorLog(@Path("added-widget-id") added_widget_id: Long, @Body entity: JsonObject): NotificatorLog

    /**
     * Logs are paged like templates, and the reply is a plain List of NotificatorLog.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/notificator/message_logs")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getAllNotificatorLogs(@Path("added-widget-id") added_widget_id: Long,
                                   @Query("page") page: Int, @Query("per_page") per_page: Int)
            : List<NotificatorLog>

    /*
        Delivery Location
     */
    @GET("/native/api/v19/apps/your_app_uid/end_users/locations.json")
    fun getDeliveryLocations(): DeliveryLocation.DeliveryLocationList

    /**
     * Creating a location sends a caller-built JsonObject to the same path that
     * getDeliveryLocations reads. The reply is a single DeliveryLocation.
     */
    @POST("/native/api/v19/apps/your_app_uid/end_users/locations.json")
    fun createDeliveryLocation(@Body deliveryLocation: JsonObject): DeliveryLocation

    /**
     * The location id is in the path and the new fields are in the JsonObject body.
     */
    @PUT("/native/api/v19/apps/your_app_uid/end_users/locations/{id}.json")
    fun updateDeliveryLocation(@Path("id") id: Long, @Body deliveryLocation: JsonObject): DeliveryLocation

    /**
     * Deletion still declares a DeliveryLocation return, so the reply body is parsed into one.
     */
    @DELETE("/native/api/v19/apps/your_app_uid/end_users/locations/{id}.json")
    fun removeDeliveryLocation(@Path("id") id: Long): DeliveryLocation

    /*
        Calendar Request
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/calendar/datas.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun calendarListData(@Path("added-widget-id") widgetId: Long,
                        @Query("search[start_at]") start: String?,
                        @Query("search[end_at]") end: String?)
            : CalendarDataModel.CalendarDataList

    /**
     * Headers come before the verb annotation here, and Retrofit ignores that order. The calendar
     * entry id is a Long in this call.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    fun calendarGetData(@Path("added-widget-id") widgetId: Long,
                        @Path("calendar-data-id") calendarId: Long)
            : CalendarDataModel.CalendarData

    /**
     * Creation posts a CalendarDataModel to the same datas.json path that calendarListData reads,
     * and the reply is a single CalendarData.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/calendar/datas.json")
    fun calendarCreateData(@Path("added-widget-id") widgetId: Long,
                          @Body entity: CalendarDataModel)
            : CalendarDataModel.CalendarData

    /**
     * Retrofit binds parameters by annotation, not position, so the body coming before the path id
     * is fine. calendarId is a String here, while calendarGetData takes a Long.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    fun calendarEditData(@Path("added-widget-id") widgetId: Long,
                            @Body entity: CalendarDataModel,
                            @Path("calendar-data-id") calendarId: String)
            : CalendarDataModel.CalendarData

    /**
     * calendarId is declared nullable, but it fills a path segment, so it must be non-null when
     * called.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @DELETE("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    fun calendarRemoveData(@Path("added-widget-id") widgetId: Long,
                            @Path("calendar-data-id") calendarId: String?)
            : Void

    /*
          Bookings
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/booking/create.json")
    fun createBooking(@Path("added-widget-id") added_widget_id: Long, @Body entity: JsonObject): Void


    /* Programs */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/program/datas.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getPrograms(@Path("added-widget-id") added_widget_id: Long): Program.ProgramsList

    /**
     * The program is looked up by code alone, which is sent as an optional query value.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/program/datas/by_code.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getProgramByCode(@Path("added-widget-id") added_widget_id: Long,
                         @Query("code") code: String?): Program

    /**
     * The program id is in the path and code is an optional query value, dropped when null.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/program/datas/{program_data_id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getProgramDetails(@Path("added-widget-id") added_widget_id: Long,
                        @Path("program_data_id") program_data_id: Long,
                        @Query("code") code: String?): Program

    /**
     * The user's own programs come from the my_list.json path and use the same ProgramsList type
     * as getPrograms.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/program/datas/my_list.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getUserPrograms(@Path("added-widget-id") added_widget_id: Long): Program.ProgramsList

    /**
     * Participations for the widget are listed without any paging parameters.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/program/participations.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getProgramParticipations(@Path("added-widget-id") added_widget_id: Long): Participation.ParticipationsList

    /**
     * program_data_id fills the participation_id segment despite its name. It is declared Long?
     * but must be non-null when called.
     */
    @GET("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/program/participations/{participation_id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getProgramParticipation(@Path("added-widget-id") added_widget_id: Long,
                                @Path("participation_id") program_data_id: Long?): Participation

    /**
     * Saving a step needs both the participation id and the step id in the path, and the form
     * values travel in the JsonObject body. The reply is FormResult.
     */
    @PUT("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/program/participations/{participation_id}/steps/{step_id}/save_form.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun saveProgramStep(@Path("added-widget-id") added_widget_id: Long,
                        @Path("participation_id") program_data_id: Long,
                        @Path("step_id") step_id: Long,
                        @Body entity: JsonObject): FormResult

    /**
     * Uses the same path shape as saveProgramStep but with POST to send_form.json, and reads
     * nothing back.
     */
    @POST("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/program/participations/{participation_id}/steps/{step_id}/send_form.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun sendProgramFormResultsToUser(@Path("added-widget-id") added_widget_id: Long,
                        @Path("participation_id") program_data_id: Long,
                        @Path("step_id") step_id: Long,
                        @Body entity: JsonObject): Void

    /**
     * Advancing uses the program data id, not a participation id, and returns the updated
     * Participation.
     */
    @PUT("/native/api/v19/apps/your_app_uid/gadgets/{added-widget-id}/program/datas/{program_data_id}/next_step.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun moveProgramToNextStep(@Path("added-widget-id") added_widget_id: Long,
                        @Path("program_data_id") program_data_id: Long,
                        @Body entity: JsonObject): Participation
/**
 * The constants live on the interface's companion, so they are reachable as
 * LannorenApi.BASE_URL without any instance.
 */
companion object {
    /**
     * A plain val rather than const, so it cannot appear in annotation arguments or in const
     * string templates. It is read at runtime.
     */
    val BASE_HTTPS_URL = "https://platform.example"
    /**
     * As a const, this value can be combined into other compile-time strings such as
     * BASE_APPM_DOMAIN.
     */
    const val BASE_URL = "http://api.example"
    /**
     * Equals the literal app segment written into the paths above, but those paths do not
     * reference this constant.
     */
    const val APP_UID = "your_app_uid"
    /**
     * Built at compile time as BASE_URL followed by "/appm/" and APP_UID, so with the current
     * APP_UID it ends in /appm/your_app_uid.
     */
    const val BASE_APPM_DOMAIN = "${BASE_URL}/appm/${APP_UID}"
    /**
     * Matches the v19 written in each path, but the paths are literals, so changing this value
     * does not change any request.
     */
    const val API_VERSION = 19
}

}
