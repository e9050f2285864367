package com.elrivel.musicplayers.gestureplayer.Library;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * App-wide font override: puts a font from assets into one of Typeface's static default fields.
 */
public class FontLoader {

    /**
     * Loads fontAssetName from assets and stores it in the static Typeface field named
     * staticTypefaceFieldName (DEFAULT, MONOSPACE, SERIF or SANS_SERIF). Failures are logged and
     * leave the field as it was.
     */
    public static void registerFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (Exception e) {
            Log.w("FontLoader", "Font " + fontAssetName + " not set as " + staticTypefaceFieldName, e);
        }
    }
}
