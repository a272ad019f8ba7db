/*
 * Builds a dialog from the layout named game_dialog, makes the view named game_dialog_close
 * dismiss it, and shows it. Both names are resolved at run time, so the app must contain both
 * resources.
 */
package com.yd.sdk.vivo.utils;

import android.app.Activity;
import android.app.Dialog;

import com.oo.sdk.utils.IdentifierGetter;

/**
 * The dialog the floating game button opens.
 */
public class DialogService {
    public static void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(IdentifierGetter.getLayoutIndentifier(activity, "game_dialog"));
        dialog.findViewById(IdentifierGetter.getIDIndentifier(activity, "game_dialog_close"))
                .setOnClickListener((view) -> dialog.dismiss());
        dialog.show();
    }
}
