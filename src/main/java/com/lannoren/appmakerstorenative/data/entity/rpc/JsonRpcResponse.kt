/*
 * JSON-RPC reply whose result and error stay raw JSON; on failure, error is an object holding a
 * numeric code.
 */
package com.lannoren.appmakerstorenative.data.entity.rpc

import com.google.gson.JsonElement

class JsonRpcResponse(
    var jsonrpc: String? = null,
    var id: Long? = null,
    var result: JsonElement? = null,
    var error: JsonElement? = null
)
