// Stand-in for Google Play games' realtime multiplayer service: a room is auto-matched and connected at once.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class RealTimeMultiplayer {
    private static final String TAG = "PlayGames";
    private final Map<String, Room> rooms = new HashMap<String, Room>();

    public void create(GoogleApiClient apiClient, RoomConfig config) {
        Bundle criteria = config.autoMatchCriteria;
        int opponents = criteria == null ? 0 : criteria.getInt(RoomConfig.MAX_AUTOMATCH_PLAYERS);
        final Room room = new Room("room_" + (rooms.size() + 1), apiClient, config.messageReceivedListener, opponents);
        rooms.put(room.getRoomId(), room);
        Log.d(TAG, room.getRoomId() + " auto-matched and connected, participants " + room.getParticipantIds());
        final RoomUpdateListener listener = config.roomUpdateListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRoomConnected(0, room); // 0: STATUS_OK
            }
        });
    }

    /** 0 when sent, -1 (REAL_TIME_MESSAGE_FAILED) when the room is unknown or the player is not in it. */
    public int sendUnreliableMessageToOthers(GoogleApiClient apiClient, byte[] messageData, String roomId) {
        Room room = rooms.get(roomId);
        String sender = room == null ? null : room.participantOf(apiClient);
        if (sender == null) {
            Log.d(TAG, "not in room " + roomId + ", nothing sent");
            return -1;
        }
        return room.relay(sender, messageData);
    }
}
