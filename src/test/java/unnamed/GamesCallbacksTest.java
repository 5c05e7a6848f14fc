package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.games.leaderboard.LeaderboardEntity;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.QuestUpdateListener;
import com.google.android.gms.games.snapshot.SnapshotEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 23: the Games callbacks, results and events, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GamesCallbacksTest {

    private final List<Object> received = new ArrayList<>();

    /** A holder with one column and one row for each value. */
    private static DataHolder holder(int statusCode, String column, Object... values) {
        Object[][] rows = new Object[values.length][];
        for (int i = 0; i < values.length; i++) {
            rows[i] = new Object[] {values[i]};
        }
        return new DataHolder(new String[] {column}, rows, statusCode, null);
    }

    private <R> BaseImplementation$b<R> results() {
        return result -> received.add(result);
    }

    private final OnTurnBasedMatchUpdateReceivedListener matches = new OnTurnBasedMatchUpdateReceivedListener() {
        @Override
        public void onTurnBasedMatchReceived(TurnBasedMatch match) {
            received.add(match);
        }

        @Override
        public void onTurnBasedMatchRemoved(String matchId) {
            received.add(matchId);
        }
    };

    private final RoomStatusUpdateListener rooms = new RoomStatusUpdateListener() {
        @Override
        public void onP2PConnected(String participantId) {
            received.add("p2p+" + participantId);
        }

        @Override
        public void onP2PDisconnected(String participantId) {
            received.add("p2p-" + participantId);
        }

        @Override
        public void onPeerDeclined(Room room, List<String> ids) {
            received.add("declined" + ids);
        }

        @Override
        public void onPeerInvitedToRoom(Room room, List<String> ids) {
            received.add("invited" + ids);
        }

        @Override
        public void onPeerJoined(Room room, List<String> ids) {
            received.add(room.getString("room_id") + " joined" + ids);
        }

        @Override
        public void onPeerLeft(Room room, List<String> ids) {
            received.add("left" + ids);
        }

        @Override
        public void onPeersConnected(Room room, List<String> ids) {
            received.add("connected" + ids);
        }

        @Override
        public void onPeersDisconnected(Room room, List<String> ids) {
            received.add("disconnected" + ids);
        }
    };

    @Test
    public void callbacksAndEventsReachTheirListeners() {
        TurnBasedCallbacks turnBased = new TurnBasedCallbacks(new d<>(matches));
        DataHolder matchData = holder(0, "match_id", "m1");
        turnBased.t(matchData);
        assertTrue(matchData.isClosed());
        assertEquals("m1", ((TurnBasedMatch) received.get(0)).getString("match_id"));
        turnBased.onTurnBasedMatchRemoved("m2");
        assertEquals("m2", received.get(1));

        received.clear();
        DataHolder roomData = holder(0, "room_id", "r1");
        d<RoomStatusUpdateListener> roomListener = new d<>(rooms);
        roomListener.a(new PeerJoinedEvent(roomData, new String[] {"a", "b"}));
        roomListener.a(new PeerInvitedEvent(holder(0, "room_id", "r1"), new String[] {"c"}));
        roomListener.a(new PeerDeclinedEvent(holder(0, "room_id", "r1"), new String[] {"c"}));
        roomListener.a(new PeersConnectedEvent(holder(0, "room_id", "r1"), new String[] {"a"}));
        roomListener.a(new PeersDisconnectedEvent(holder(0, "room_id", "r1"), new String[] {"a"}));
        roomListener.a(new PeerLeftEvent(holder(0, "room_id", "r1"), new String[] {"b"}));
        roomListener.a(new P2PConnectedEvent("a"));
        roomListener.a(new P2PDisconnectedEvent("a"));
        assertEquals(Arrays.asList("r1 joined[a, b]", "invited[c]", "declined[c]", "connected[a]",
                "disconnected[a]", "left[b]", "p2p+a", "p2p-a"), received);
        assertTrue(roomData.isClosed());

        received.clear();
        RealTimeMessage message = new RealTimeMessage("a", new byte[] {1});
        new d<RealTimeMessageReceivedListener>(received::add).a(new RealTimeMessageEvent(message));
        Quest quest = new Quest() { };
        new d<QuestUpdateListener>(received::add).a(new QuestCompletedEvent(quest));
        assertEquals(Arrays.asList(message, quest), received);

        received.clear();
        new AcceptQuestCallback(results()).L(holder(5, "quest_id", "q1"));
        new AclLoadCallback(results()).C(holder(5, "acl"));
        new ClaimMilestoneCallback(results(), "ms1").K(holder(5, "quest_id"));
        new PlayerScoreCallback(results()).E(holder(5, "score"));
        new PlayersCallback(results()).g(holder(5, "player_id"));
        new PlayersCallback(results()).h(holder(5, "player_id"));
        new ProfileSettingsCallback(results()).Q(holder(5, "visible"));
        new XpStreamCallback(results()).P(holder(5, "xp"));
        new CoverPhotoUrisCallback(results()).d(5, new Bundle());
        new XpCategoriesCallback(results()).e(5, new Bundle());
        new SimpleStatusCallback(results()).dO(5);
        new StatusOnlyCallback(results()).dQ(5);
        assertEquals(12, received.size());
        for (Object result : received) {
            assertEquals(5, ((Result) result).getStatus().getStatusCode());
        }
    }

    @Test
    public void turnBasedCallbacksSendNothingForAnEmptyBuffer() {
        DataHolder empty = holder(0, "match_id");
        new TurnBasedCallbacks(new d<>(matches)).t(empty);
        assertTrue(received.isEmpty());
        assertTrue(empty.isClosed());
    }

    @Test
    public void roomEventWithoutListenerStillReleasesItsHolder() {
        DataHolder roomData = holder(0, "room_id", "r1");
        new d<RoomStatusUpdateListener>(null).a(new PeerLeftEvent(roomData, new String[] {"a"}));
        assertTrue(received.isEmpty());
        assertTrue(roomData.isClosed());
    }

    @Test
    public void callbacksRefuseMissingHolderOrMilestone() {
        try {
            new AcceptQuestCallback(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Holder must not be null", e.getMessage());
        }
        try {
            new ClaimMilestoneCallback(results(), null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("MilestoneId must not be null", e.getMessage());
        }
    }

    @Test
    public void requestsResultGivesNullForAnAbsentTypeAndReleasesEveryHolder() {
        DataHolder gifts = holder(0, "request_id", "g1", "g2");
        DataHolder unread = holder(0, "request_id");
        Bundle holders = new Bundle();
        holders.putParcelable("GIFT", gifts);
        holders.putParcelable("other", unread);
        RequestsResult result = new RequestsResult(Status.Kw, holders);
        assertEquals(2, result.getRequests(1).getCount());
        assertNull(result.getRequests(2));
        result.release();
        assertTrue(gifts.isClosed());
        assertTrue(unread.isClosed());
    }

    @Test
    public void snapshotOpenResultByMetadataRows() {
        Contents contents = new Contents(new DriveId(1), 1, new byte[0]);
        SnapshotOpenResult none = new SnapshotOpenResult(holder(0, "title"), contents);
        assertNull(none.getSnapshot());
        assertNull(none.getConflictingSnapshot());
        assertNotNull(none.getResolutionSnapshotContents());

        SnapshotOpenResult one = new SnapshotOpenResult(holder(0, "title", "save"), contents);
        assertEquals("save", ((SnapshotEntity) one.getSnapshot()).getMetadata().getString("title"));
        assertNull(one.getConflictingSnapshot());
        try {
            new SnapshotOpenResult(holder(4004, "title", "save"), contents);
            fail("one row with a conflict status");
        } catch (IllegalStateException expected) {
            // A conflict must come with two rows.
        }

        SnapshotOpenResult two = new SnapshotOpenResult(holder(4004, "title", "mine", "theirs"), "c1", contents,
                contents, null);
        assertEquals("mine", ((SnapshotEntity) two.getSnapshot()).getMetadata().getString("title"));
        assertEquals("theirs", ((SnapshotEntity) two.getConflictingSnapshot()).getMetadata().getString("title"));
        assertEquals("c1", two.getConflictId());
    }

    @Test
    public void leaderboardScoresKeepTheFirstLeaderboardFrozen() {
        DataHolder boards = holder(0, "name", "weekly", "all time");
        LeaderboardScoresResult result = new LeaderboardScoresResult(boards, holder(0, "score", 10L));
        assertTrue(boards.isClosed());
        assertEquals("weekly", ((LeaderboardEntity) result.getLeaderboard()).getString("name"));
        assertEquals(1, result.getScores().getCount());
        assertNull(new LeaderboardScoresResult(holder(0, "name"), holder(0, "score")).getLeaderboard());
    }
}
