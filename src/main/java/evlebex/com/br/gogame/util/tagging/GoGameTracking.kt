/*
 * Contract for tagging clicks by component name and tagging a page.
 */
package evlebex.com.br.gogame.util.tagging

interface GoGameTracking {
    fun tagClick(componentName: String)
    fun tagPage()
}
