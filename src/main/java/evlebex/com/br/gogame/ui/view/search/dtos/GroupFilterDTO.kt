/*
 * Holds an optional groups string, which defaults to empty when omitted.
 */
package evlebex.com.br.gogame.ui.view.search.dtos

data class GroupFilterDTO(
    private val groups: String? = ""
)
