/*
 * One phrase from the database, Serializable so a list of quotes can travel in a Bundle.
 */
package com.ixtalio.cantadas.model

import java.io.Serializable

data class Quote(
    val id: Int,
    val text: String,
    val category: String,
    var favorite: Boolean
) : Serializable
