/*
 * Mutable holder, filled through setters, of a saved gesture's target name and type, its numeric
 * id, its name in the gesture library and the gesture itself as JSON.
 */
package com.elrivel.musicplayers.gestureplayer.Helper;

/**
 * A row of the floating gesture pad's strip, copied from a saved GestureEntry.
 */
public class GestureItem {
    private String name;
    private String type;
    private long id;
    private String gestureName;
    private String gestureJson;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * type holds the entry's type, one of Album, Artist, Playlist or Genre, as SaveClickListener
     * writes them.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGestureName() {
        return gestureName;
    }

    public void setGestureName(String gestureName) {
        this.gestureName = gestureName;
    }

    /**
     * The Gson form of the drawn gesture, as SaveClickListener stores it.
     */
    public String getGestureJson() {
        return gestureJson;
    }

    public void setGestureJson(String gestureJson) {
        this.gestureJson = gestureJson;
    }
}
