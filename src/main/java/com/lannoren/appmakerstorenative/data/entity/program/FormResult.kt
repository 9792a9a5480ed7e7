/*
 * A saved form answer for one program step; data keeps the sent JSON fields as they are.
 */
package com.lannoren.appmakerstorenative.data.entity.program

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class FormResult(
    var id: Long? = null,
    @SerializedName("step_id") var stepId: Long? = null,
    var data: JsonObject? = null
)
