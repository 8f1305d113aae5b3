/*
 * Holds int identifiers for three menu resources as compile-time constants; never instantiated.
 */
package com.example.module_home;

public final class R$menu {
    private R$menu() {
    }

    public static final int example_menu = 2131558400;
    public static final int example_menu2 = 2131558401;
    public static final int ucrop_menu_activity = 2131558403;
}
