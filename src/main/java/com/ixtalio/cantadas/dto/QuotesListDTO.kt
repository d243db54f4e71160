/*
 * Wraps a list of quotes in one Serializable value so it can be put into a Bundle.
 */
package com.ixtalio.cantadas.dto

import com.ixtalio.cantadas.model.Quote
import java.io.Serializable

class QuotesListDTO(val quotes: List<Quote>) : Serializable
