/*
 * Holds three menu identifiers as compile-time int constants; the class cannot be instantiated
 * from outside.
 */
package com.example.module_my;

public final class R$menu {
    public static final int example_menu = 2131558400;
    public static final int example_menu2 = 2131558401;
    public static final int ucrop_menu_activity = 2131558403;

    private R$menu() {
    }
}
