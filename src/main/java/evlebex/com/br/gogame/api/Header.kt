/*
 * Holds HTTP header names; AUTHORIZATION is also used for log redaction.
 */
package evlebex.com.br.gogame.api

abstract class Header {

    companion object {

        const val LANGUAGE: String = "Language"
        const val AUTHORIZATION: String = "Authorization"

    }


}
