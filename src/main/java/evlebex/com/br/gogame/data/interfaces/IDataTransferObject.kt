/*
 * Contract for transfer objects that convert themselves into a model of type T.
 */
package evlebex.com.br.gogame.data.interfaces

interface IDataTransferObject<T> {

    fun toModel(): T
}
