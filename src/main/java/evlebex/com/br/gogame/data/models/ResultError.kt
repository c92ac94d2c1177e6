/*
 * Carries an error's numeric code and message, both defaulting to empty values.
 */
package evlebex.com.br.gogame.data.models

data class ResultError(
    var code: Int = 0,
    var message: String = ""
)
