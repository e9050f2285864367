package com.elrivel.musicplayers.gestureplayer.Helper;

/**
 * A saved gesture binding: the gesture's name in the gesture library, the gesture itself as JSON,
 * and the album, artist, playlist or genre (type, name and id) that drawing it plays.
 */
public class GestureEntry {
    private final String gestureName;
    private final String gestureJson;
    private final String type;
    private final String name;
    private final String id;

    public GestureEntry(String gestureName, String gestureJson, String type, String name, String id) {
        this.gestureName = gestureName;
        this.gestureJson = gestureJson;
        this.type = type;
        this.name = name;
        this.id = id;
    }

    public String getGestureName() {
        return gestureName;
    }

    public String getGestureJson() {
        return gestureJson;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
