/*
 * Only the string "1" parses to true; null and anything else give false.
 */
package evlebex.com.br.gogame.data.extensions

private const val BOOLEAN_TRUE = "1"

fun String?.parseBoolean(): Boolean {
    return this == BOOLEAN_TRUE
}
