// Stand-in for Google Play games' RoomUpdateListener (only the connected answer, the one the stand-in gives).
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomUpdateListener {
    void onRoomConnected(int statusCode, Room room);
}
