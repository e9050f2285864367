/*
 * Application.onCreate runs before any activity is created, so these four FontLoader registrations
 * are in place from the start: rubik.ttf under DEFAULT, MONOSPACE and SERIF, and alexbrush.ttf
 * under SANS_SERIF.
 */
package com.elrivel.musicplayers.gestureplayer.Application;

import com.elrivel.musicplayers.gestureplayer.Library.FontLoader;

public final class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FontLoader.registerFont(this, "DEFAULT", "fonts/rubik.ttf");
        FontLoader.registerFont(this, "MONOSPACE", "fonts/rubik.ttf");
        FontLoader.registerFont(this, "SERIF", "fonts/rubik.ttf");
        FontLoader.registerFont(this, "SANS_SERIF", "fonts/alexbrush.ttf");

    }
}
