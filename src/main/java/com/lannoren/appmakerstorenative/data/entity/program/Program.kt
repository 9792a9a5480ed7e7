/*
 * A program with its title and its ordered step ids, plus a list type.
 */
package com.lannoren.appmakerstorenative.data.entity.program

class Program(
    var id: Long? = null,
    var title: String? = null,
    var steps: List<Long>? = null
) {
    class ProgramsList : ArrayList<Program>()
}
