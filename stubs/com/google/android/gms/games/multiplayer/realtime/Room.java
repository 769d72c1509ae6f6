// Stand-in for Google Play games' realtime Room: its creator (the first participant) and auto-matched
// stand-in opponents; a message is relayed, on the main looper, to the other participants that listen.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Room {
    private static final String TAG = "PlayGames";

    private final String roomId;
    private final GoogleApiClient creator;
    private final ArrayList<String> participantIds = new ArrayList<String>();
    private final Map<String, RealTimeMessageReceivedListener> listeners = new HashMap<String, RealTimeMessageReceivedListener>();

    Room(String roomId, GoogleApiClient creator, RealTimeMessageReceivedListener creatorListener, int opponents) {
        this.roomId = roomId;
        this.creator = creator;
        // Ids run p_1 for the creator, then p_2 and upward, one per opponent. With 2 opponents
        // they are p_1, p_2 and p_3. The real service assigns its own participant ids.
        for (int i = 1; i <= opponents + 1; i++) {
            participantIds.add("p_" + i);
        }
        if (creatorListener != null) {
            listeners.put(participantIds.get(0), creatorListener);
        }
    }

    public String getRoomId() {
        return roomId;
    }

    /** The creator (this player) first, then the stand-in opponents. */
    public ArrayList<String> getParticipantIds() {
        return new ArrayList<String>(participantIds);
    }

    /** Stand-in only: plays participant participantId, sending data to the room's other participants. */
    public void sendFromParticipant(String participantId, byte[] data) {
        relay(participantId, data);
    }

    String participantOf(GoogleApiClient apiClient) {
        // Only the creating client counts as in the room, as p_1. No other client can join here,
        // unlike a real room shared by several players.
        return apiClient == creator ? participantIds.get(0) : null;
    }

    int relay(final String senderId, byte[] data) {
        if (!participantIds.contains(senderId)) {
            Log.d(TAG, roomId + ": " + senderId + " is not in the room, nothing sent");
            return -1;
        }
        final byte[] message = data.clone();
        for (String id : participantIds) {
            final RealTimeMessageReceivedListener listener = listeners.get(id);
            if (id.equals(senderId)) {
                continue;
            }
            if (listener == null) {
                Log.d(TAG, roomId + ": \"" + new String(message) + "\" from " + senderId + " to " + id + " (stand-in opponent, not listening)");
                continue;
            }
            Log.d(TAG, roomId + ": \"" + new String(message) + "\" from " + senderId + " relayed to " + id);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onRealTimeMessageReceived(new RealTimeMessage(senderId, message));
                }
            });
        }
        return 0;
    }
}
