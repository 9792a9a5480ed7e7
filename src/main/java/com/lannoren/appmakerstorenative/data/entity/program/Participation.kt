/*
 * A user's progress through a program: the id of the current step, and whether all steps are done.
 * The nested list type parses arrays of these.
 */
package com.lannoren.appmakerstorenative.data.entity.program

import com.google.gson.annotations.SerializedName

class Participation(
    var id: Long? = null,
    @SerializedName("program_id") var programId: Long? = null,
    @SerializedName("step_id") var stepId: Long? = null,
    var completed: Boolean? = null
) {
    class ParticipationsList : ArrayList<Participation>()
}
