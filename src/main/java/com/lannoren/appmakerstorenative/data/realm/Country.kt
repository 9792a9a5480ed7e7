/*
 * A country with its code, plus a list type for array responses.
 */
package com.lannoren.appmakerstorenative.data.realm

class Country(
    var id: Long? = null,
    var name: String? = null,
    var code: String? = null
) {
    class CountryList : ArrayList<Country>()
}
