/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): what the Games service answers through; each callback overrides the answers it
 * expects and leaves the others doing nothing.
 */
package com.google.android.gms.games.internal;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;

public class AbstractGamesCallbacks {

    public AbstractGamesCallbacks() {
    }

    public void C(DataHolder data) {
    }

    public void E(DataHolder data) {
    }

    public void K(DataHolder data) {
    }

    public void L(DataHolder data) {
    }

    public void P(DataHolder data) {
    }

    public void Q(DataHolder data) {
    }

    public void g(DataHolder data) {
    }

    public void h(DataHolder data) {
    }

    public void R(DataHolder data) {
    }

    public void S(DataHolder data) {
    }

    public void t(DataHolder data) {
    }

    public void b(DataHolder leaderboardData, DataHolder scoreData) {
    }

    public void a(DataHolder snapshotData, Contents contents) {
    }

    public void a(DataHolder snapshotData, String conflictId, Contents contents, Contents oldContents,
                  Contents newContents) {
    }

    public void d(int statusCode, Bundle data) {
    }

    public void e(int statusCode, Bundle data) {
    }

    public void f(int statusCode, Bundle holders) {
    }

    public void dO(int statusCode) {
    }

    public void dQ(int statusCode) {
    }

    public void onTurnBasedMatchRemoved(String matchId) {
    }

    public void onQuestCompleted(DataHolder questData) {
    }

    public void onRealTimeMessageReceived(RealTimeMessage message) {
    }

    public void onP2PConnected(String participantId) {
    }

    public void onP2PDisconnected(String participantId) {
    }

    public void onPeerInvitedToRoom(DataHolder roomData, String[] participantIds) {
    }

    public void onPeerJoined(DataHolder roomData, String[] participantIds) {
    }

    public void onPeerLeft(DataHolder roomData, String[] participantIds) {
    }

    public void onPeerDeclined(DataHolder roomData, String[] participantIds) {
    }

    public void onPeersConnected(DataHolder roomData, String[] participantIds) {
    }

    public void onPeersDisconnected(DataHolder roomData, String[] participantIds) {
    }
}
