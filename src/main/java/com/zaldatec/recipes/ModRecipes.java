/*
 * Holds a register() hook whose body currently registers no recipes.
 */
package com.zaldatec.recipes;

public class ModRecipes {

    public static void register() {}

}
