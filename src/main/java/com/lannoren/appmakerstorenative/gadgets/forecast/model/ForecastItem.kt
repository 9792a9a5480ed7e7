/*
 * Forecast for the city nearest a point: the city name and a list of temperatures.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast.model

class ForecastItem(
    var city: String? = null,
    var temperatures: List<Double>? = null
)
