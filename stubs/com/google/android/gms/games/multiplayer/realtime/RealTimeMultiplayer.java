// Stand-in for Google Play games' realtime multiplayer service: a room is auto-matched and connected at once
// (none without a network).
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

public class RealTimeMultiplayer {
    private static final String TAG = "PlayGames";
    private final Map<String, Room> rooms = new HashMap<String, Room>();

    public void create(GoogleApiClient apiClient, RoomConfig config) {
        final RoomUpdateListener listener = config.roomUpdateListener;
        NetworkInfo network = ((ConnectivityManager) apiClient.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            Log.d(TAG, "no network, no room created");
            answer(listener, GamesStatusCodes.STATUS_NETWORK_ERROR_OPERATION_FAILED, null);
            return;
        }
        Bundle criteria = config.autoMatchCriteria;
        // The room is filled at once with the maximum number of opponents from the criteria. The
        // real service matches players over time and can find fewer.
        int opponents = criteria == null ? 0 : criteria.getInt(RoomConfig.MAX_AUTOMATCH_PLAYERS);
        Room room = new Room("room_" + (rooms.size() + 1), apiClient, config.messageReceivedListener, opponents);
        rooms.put(room.getRoomId(), room);
        Log.d(TAG, room.getRoomId() + " auto-matched and connected, participants " + room.getParticipantIds());
        // Only onRoomConnected is called. The real service first answers through onRoomCreated, or
        // onJoinedRoom.
        answer(listener, GamesStatusCodes.STATUS_OK, room);
    }

    private static void answer(final RoomUpdateListener listener, final int statusCode, final Room room) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRoomConnected(statusCode, room);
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
