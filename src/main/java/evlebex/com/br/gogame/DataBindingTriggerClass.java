/*
 * Declares an empty public class with no fields or methods.
 */
package evlebex.com.br.gogame;

public class DataBindingTriggerClass { }
