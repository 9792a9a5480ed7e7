/*
 * Command-line smoke run against the platform API. It builds a Retrofit 1 client for the endpoint
 * given as the first argument, or LannorenApi.BASE_URL when none is given. It then prints the app
 * content, countries, a search, a cart add and a forecast. Each call is synchronous and throws
 * RetrofitError on an HTTP error.
 */
package example

import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity
import com.lannoren.appmakerstorenative.data.network.LannorenApi
import retrofit.RestAdapter

fun main(args: Array<String>) {
    val api = RestAdapter.Builder().setEndpoint(args.getOrElse(0) { LannorenApi.BASE_URL }).build().create(LannorenApi::class.java)
    val app = api.getAppContent(null, null)
    println("App ${app.name}: " + app.gadgets.orEmpty().joinToString { "${it.name} (${it.type})" })
    println("Countries: " + api.getCountryItems().joinToString { "${it.name} ${it.code}" })
    println("Search \"pizza\": " + api.getSearchItems("pizza").joinToString { "${it.title} (gadget ${it.gadgetId})" })
    val cart = api.takeAwayAddToCart(1, TakeAwayAddToCartEntity(productId = 1, quantity = 2))
    println("Cart ${cart.apiSessionToken}: ${cart.itemsCount} items, total ${cart.total}")
    val forecast = api.getForecastItem("59.9", "10.7", "en")
    println("Forecast for ${forecast.city}: ${forecast.temperatures}")
}
