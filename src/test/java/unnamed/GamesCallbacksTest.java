/*
 * Calls the Games callback classes directly with hand-built DataHolders, the way the service
 * would, and checks what they pass on. Listener events are recorded by the two anonymous listeners
 * below, and results are recorded by results(). Both append to the shared received list in call
 * order, so the assertions index it by position. The tests also check when each holder ends up
 * closed and how a snapshot conflict, a missing request type and empty holders are handled.
 * Robolectric supplies the Android Bundle and Parcel classes that the holders and callbacks use.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.common.api.BaseImplementation$b;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.games.leaderboard.LeaderboardEntity;
import com.google.android.gms.games.leaderboard.Leaderboards$LoadScoresResult;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.QuestUpdateListener;
import com.google.android.gms.games.request.Requests$LoadRequestsResult;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.Snapshots$OpenSnapshotResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Games callbacks, called the way the service answers (only their public API is used),
 * and the events and results they deliver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GamesCallbacksTest {

    /**
     * JUnit makes a new instance for each test method, so this list starts empty in each test;
     * clear() is needed only between the parts of one test.
     */
    private final List<Object> received = new ArrayList<>();
    /**
     * One empty Contents (DriveId 1, request id 1, no bytes) shared by every snapshot call, since
     * only the holder rows are checked.
     */
    private final Contents contents = new Contents(new DriveId(1), 1, new byte[0]);

    /** A holder with one column and one row for each value. */
    private static DataHolder holder(int statusCode, String column, Object... values) {
        // Each value becomes a one-cell row, so holder(5, "title", "save") has one row with status
        // 5, and holder(0, "match_id") with no values has zero rows, which the empty-holder test
        // relies on.
        Object[][] rows = new Object[values.length][];
        for (int i = 0; i < values.length; i++) {
            rows[i] = new Object[] {values[i]};
        }
        return new DataHolder(new String[] {column}, rows, statusCode, null);
    }

    /**
     * A lambda is enough because BaseImplementation$b declares the single method b, and the type
     * parameter lets one helper serve every result type.
     */
    private <R> BaseImplementation$b<R> results() {
        return result -> received.add(result);
    }

    /**
     * Throws ClassCastException if a callback hands over anything other than a SnapshotEntity.
     */
    private static String title(Object snapshot) {
        return ((SnapshotEntity) snapshot).getMetadata().getString("title");
    }

    private final OnTurnBasedMatchUpdateReceivedListener matches = new OnTurnBasedMatchUpdateReceivedListener() {
        @Override
        public void onTurnBasedMatchReceived(TurnBasedMatch match) {
            // Reads the match_id column while the callback runs, so the holder has to be open
            // during delivery.
            received.add(match.getString("match_id"));
        }

        @Override
        public void onTurnBasedMatchRemoved(String matchId) {
            received.add("removed " + matchId);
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
            // Only this callback reads the room, and roomData is asserted closed afterwards, so
            // the read has to happen before the event is released.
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
    public void callbacksDeliverEventsAndResults() {
        TurnBasedCallbacks turnBased = new TurnBasedCallbacks(new d<>(matches));
        // The match in the single row arrives as "m1"; the removal in the next call needs no
        // holder.
        turnBased.t(holder(0, "match_id", "m1"));
        turnBased.onTurnBasedMatchRemoved("m2");
        RoomStatusCallbacks room = new RoomStatusCallbacks(new d<>(rooms));
        DataHolder roomData = holder(0, "room_id", "r1");
        room.onPeerJoined(roomData, new String[] {"a", "b"});
        room.onPeerInvitedToRoom(holder(0, "room_id", "r1"), new String[] {"c"});
        room.onPeerDeclined(holder(0, "room_id", "r1"), new String[] {"c"});
        room.onPeersConnected(holder(0, "room_id", "r1"), new String[] {"a"});
        room.onPeersDisconnected(holder(0, "room_id", "r1"), new String[] {"a"});
        room.onPeerLeft(holder(0, "room_id", "r1"), new String[] {"b"});
        room.onP2PConnected("a");
        room.onP2PDisconnected("a");
        // Each list prints through List.toString, so ids {"a", "b"} become "[a, b]"; the order
        // matches the calls above one for one.
        assertEquals(Arrays.asList("m1", "removed m2", "r1 joined[a, b]", "invited[c]", "declined[c]",
                "connected[a]", "disconnected[a]", "left[b]", "p2p+a", "p2p-a"), received);
        // The stub d calls gG in a finally block after delivery, and here the event is expected to
        // have closed its holder by then.
        assertTrue(roomData.isClosed());

        received.clear();
        RealTimeMessage message = new RealTimeMessage("a", new byte[] {1});
        new RealTimeMessageCallbacks(new d<RealTimeMessageReceivedListener>(received::add))
                .onRealTimeMessageReceived(message);
        new QuestUpdateCallbacks(new d<QuestUpdateListener>(received::add))
                .onQuestCompleted(holder(0, "quest_id", "q1"));
        assertEquals(message, received.get(0));
        // The Quest is read after its event has been delivered and released, so the callback must
        // hand over a quest that stays readable after that point.
        assertEquals("q1", ((Quest) received.get(1)).getString("quest_id"));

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
        new RequestSummariesCallback(results()).R(holder(5, "request_id"));
        new SnapshotsLoadCallback(results()).S(holder(5, "title", "save"));
        // This is the 15th call, so its result sits at index 14.
        new SnapshotOpenCallback(results()).a(holder(5, "title", "save"), contents);
        // The leaderboard holder has status 0 and two rows, and the scores holder has status 5 and
        // one row. The result is expected to take status 5 from the scores holder and "weekly"
        // from the first leaderboard row.
        new LeaderboardScoresCallback(results())
                .b(holder(0, "name", "weekly", "all time"), holder(5, "score", 10L));
        Bundle requests = new Bundle();
        requests.putParcelable("GIFT", holder(0, "request_id", "g1", "g2"));
        // The status comes from the int argument, and getRequests(1) is expected to return the
        // two-row buffer stored under "GIFT".
        new RequestsCallback(results()).f(5, requests);
        assertEquals(17, received.size());
        for (Object result : received) {
            assertEquals(5, ((Result) result).getStatus().getStatusCode());
        }
        assertEquals("save", title(((Snapshots$OpenSnapshotResult) received.get(14)).getSnapshot()));
        Leaderboards$LoadScoresResult scores = (Leaderboards$LoadScoresResult) received.get(15);
        assertEquals("weekly", ((LeaderboardEntity) scores.getLeaderboard()).getString("name"));
        assertEquals(1, scores.getScores().getCount());
        assertEquals(2, ((Requests$LoadRequestsResult) received.get(16)).getRequests(1).getCount());
    }

    @Test
    public void snapshotConflictNeedsTwoRows() {
        SnapshotOpenCallback open = new SnapshotOpenCallback(results());
        // Status 4004 with two rows: the first row is expected as the snapshot and the second as
        // the conflicting one, together with the conflict id "c1".
        open.a(holder(4004, "title", "mine", "theirs"), "c1", contents, contents, null);
        Snapshots$OpenSnapshotResult conflict = (Snapshots$OpenSnapshotResult) received.get(0);
        assertEquals("mine", title(conflict.getSnapshot()));
        assertEquals("theirs", title(conflict.getConflictingSnapshot()));
        assertEquals("c1", conflict.getConflictId());
        try {
            // A 4004 holder with one row cannot give both snapshots, so the call must throw before
            // anything reaches received; the size stays 1 from the first call.
            open.a(holder(4004, "title", "save"), contents);
            fail("one row with a conflict status");
        } catch (IllegalStateException expected) {
            assertEquals(1, received.size());
        }
    }

    @Test
    public void requestTypeWithoutHolderGivesNullAndReleaseClosesEveryHolder() {
        DataHolder gifts = holder(0, "request_id", "g1");
        DataHolder other = holder(0, "request_id");
        Bundle holders = new Bundle();
        holders.putParcelable("GIFT", gifts);
        holders.putParcelable("other", other);
        // The "other" key is stored alongside "GIFT" to check that release also reaches a holder
        // that no request type reads.
        new RequestsCallback(results()).f(0, holders);
        Requests$LoadRequestsResult result = (Requests$LoadRequestsResult) received.get(0);
        // No holder is stored for type 2, so the lookup is expected to give null rather than
        // throw.
        assertNull(result.getRequests(2));
        result.release();
        assertTrue(gifts.isClosed());
        assertTrue(other.isClosed());
    }

    @Test
    public void emptyHoldersSendNoEventAndNoLeaderboard() {
        DataHolder noMatch = holder(0, "match_id");
        DataHolder noQuest = holder(0, "quest_id");
        new TurnBasedCallbacks(new d<>(matches)).t(noMatch);
        new QuestUpdateCallbacks(new d<QuestUpdateListener>(received::add)).onQuestCompleted(noQuest);
        assertTrue(received.isEmpty());
        assertTrue(noMatch.isClosed() && noQuest.isClosed());

        DataHolder roomData = holder(0, "room_id", "r1");
        // With a null listener, the stub d skips delivery but still calls gG in its finally block,
        // so the holder is still expected to close.
        new RoomStatusCallbacks(new d<RoomStatusUpdateListener>(null))
                .onPeerLeft(roomData, new String[] {"a"});
        assertTrue(roomData.isClosed());

        // A leaderboard holder with no rows is expected to give a result whose leaderboard is null
        // instead of failing.
        new LeaderboardScoresCallback(results()).b(holder(0, "name"), holder(0, "score"));
        assertNull(((Leaderboards$LoadScoresResult) received.get(0)).getLeaderboard());
    }
}
