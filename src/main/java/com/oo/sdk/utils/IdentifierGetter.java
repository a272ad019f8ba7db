/*
 * Thin wrappers over Resources.getIdentifier that search the context's own package, so layouts and
 * views can be found by name at run time. getIdentifier returns 0 when no resource of that name
 * and type exists.
 */
package com.oo.sdk.utils;

import android.content.Context;

/**
 * Resource ids looked up by name in the context's package.
 */
public class IdentifierGetter {
    public static int getLayoutIndentifier(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getIDIndentifier(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
