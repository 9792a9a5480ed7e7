/*
 * JSON-RPC 2.0 request body. The jsonrpc field defaults to "2.0", and params is a JSON object.
 */
package com.lannoren.appmakerstorenative.data.entity.rpc

import com.google.gson.JsonObject

class JsonRpcRequest(
    var jsonrpc: String? = "2.0",
    var method: String? = null,
    var params: JsonObject? = null,
    var id: Long? = null
)
