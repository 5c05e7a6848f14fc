/*
 * Runs Fitness operation classes by executing each on a GoogleApiClient over one lu instance and
 * checking the single result its callback receives. Two fixed data sources, a pedometer of steps
 * and a watch of heart data, feed inserts that later reads, deletes and source listings see.
 * Helper objects such as mj are made new for each call, so data inserted through one is read back
 * through another. Further tests cover listener registration and removal, custom data types,
 * sessions, subscriptions and claimed BLE devices.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.l;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.af;
import com.google.android.gms.fitness.request.aj;
import com.google.android.gms.fitness.request.j;
import com.google.android.gms.fitness.request.m;
import com.google.android.gms.fitness.request.o;
import com.google.android.gms.fitness.request.q;
import com.google.android.gms.fitness.result.BleDevicesResult;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.fitness.result.DataTypeResult;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.fitness.result.SessionStopResult;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mh;
import com.google.android.gms.internal.mi;
import com.google.android.gms.internal.mj;
import com.google.android.gms.internal.ml;
import com.google.android.gms.internal.mm;
import com.google.android.gms.internal.mn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Fitness operations on the stand-in Fitness client, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FitnessOperationsTest {

    private static final DataType STEPS = new DataType("steps");
    private static final DataType HEART = new DataType("heart");
    private static final DataSource PEDOMETER = new DataSource(STEPS, "pedometer");
    private static final DataSource WATCH = new DataSource(HEART, "watch");

    /**
     * JUnit builds a new instance per test, so each test gets its own lu and client.
     */
    private final GoogleApiClient client = new GoogleApiClient(new lu(RuntimeEnvironment.getApplication()));

    /** Runs the operation and returns the one result that reached its callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> T run(BaseImplementation.a operation) {
        // The list is checked right after setResultCallback, so the callback must have run
        // synchronously, and exactly once.
        List<Result> results = new ArrayList<>();
        client.execute(operation).setResultCallback(results::add);
        assertEquals(1, results.size());
        return (T) results.get(0);
    }

    /**
     * Inserts a single point and fails the test unless the insert succeeds, so later reads start
     * from known data.
     */
    private void insert(DataSource source, long time, float value) {
        Status status = run(new DataInsert(new mj(), client, new DataSet(source).add(new DataPoint(time, value))));
        assertTrue(status.isSuccess());
    }

    @Test
    public void insertedDataIsReadBackInOneMergedResult() {
        insert(PEDOMETER, 10, 120);
        insert(WATCH, 20, 60);
        // One request for two types returns one data set per type in the order requested: steps
        // first, holding the 120 point, then heart from the watch.
        DataReadResult result = run(new DataRead(new mj(), client, new DataReadRequest(0, 100, STEPS, HEART)));
        assertTrue(result.getStatus().isSuccess());
        assertEquals(2, result.getDataSets().size());
        assertEquals(120f, result.getDataSets().get(0).getDataPoints().get(0).getValue(), 0);
        assertEquals(WATCH, result.getDataSets().get(1).getDataSource());
    }

    @Test
    public void dataReadCallbackAnswersOnceWhenAllBatchesArrived() {
        List<Result> answers = new ArrayList<>();
        // Three partial results are fed in by hand; the operation's callback, set beforehand, must
        // stay silent until the third arrives and then get one result that merges all three data
        // sets.
        DataRead operation = new DataRead(new mj(), client, new DataReadRequest(0, 100, STEPS, HEART));
        operation.setResultCallback(answers::add);
        DataReadCallback callback = new DataReadCallback(operation, (byte) 0);
        for (DataSource source : Arrays.asList(PEDOMETER, WATCH, PEDOMETER)) {
            assertTrue(answers.isEmpty());
            callback.a(new DataReadResult(Collections.singletonList(new DataSet(source)), Status.Kw, 3));
        }
        assertEquals(1, answers.size());
        assertEquals(3, ((DataReadResult) answers.get(0)).getDataSets().size());
    }

    @Test
    public void deleteRemovesOnlyPointsInTheSpan() {
        // Deleting over 0 to 50 removes the point at 10 but keeps the one at 50, so the end of the
        // span is not included.
        insert(PEDOMETER, 10, 1);
        insert(PEDOMETER, 50, 2);
        assertTrue(((Status) run(new DataDelete(new mj(), client, new DataDeleteRequest(STEPS, 0, 50)))).isSuccess());
        DataReadResult result = run(new DataRead(new mj(), client, new DataReadRequest(0, 100, STEPS)));
        assertEquals(1, result.getDataSets().get(0).getDataPoints().size());
        assertEquals(50, result.getDataSets().get(0).getDataPoints().get(0).getTimeMillis());
    }

    @Test
    public void dataSourcesAreListedUntilUnregistered() {
        insert(PEDOMETER, 10, 1);
        insert(WATCH, 10, 1);
        // Listing by steps returns only the pedometer; unregistering it succeeds once, the second
        // attempt fails, and the list then comes back empty.
        DataSourcesResult listed = run(new DataSourcesList(new mm(), client, new DataSourcesRequest(STEPS)));
        assertEquals(Collections.singletonList(PEDOMETER), listed.getDataSources());
        assertTrue(((Status) run(new DataSourceUnregister(new mm(), client, new o(PEDOMETER)))).isSuccess());
        assertFalse(((Status) run(new DataSourceUnregister(new mm(), client, new o(PEDOMETER)))).isSuccess());
        listed = run(new DataSourcesList(new mm(), client, new DataSourcesRequest(STEPS)));
        assertTrue(listed.getDataSources().isEmpty());
    }

    @Test
    public void dataPointListenerHearsInsertsUntilItsRemovalSucceeds() {
        List<DataPoint> heard = new ArrayList<>();
        OnDataPointListener listener = heard::add;
        l transport = l.a.jG().b(listener);
        // Registration passes no removal and the pedometer source, and the single insert that
        // follows must reach heard.
        Status registered = run(new ListenerRegister(new mm(), client, null, new q(PEDOMETER, transport)));
        assertTrue(registered.isSuccess());
        insert(PEDOMETER, 10, 7);
        assertEquals(1, heard.size());

        DataPointListenerRemoval removal = new DataPointListenerRemoval(new mm(), listener);
        // Removal goes through the same ListenerRegister class, now with a
        // DataPointListenerRemoval and no source; once it succeeds, a later insert is not heard
        // and c gives null for the listener.
        Status removed = run(new ListenerRegister(new mm(), client, removal, new q(null, transport)));
        assertTrue(removed.isSuccess());
        insert(PEDOMETER, 20, 8);
        assertEquals(1, heard.size());
        assertNull(l.a.jG().c(listener));

        // A removal the service refuses leaves the local transport in place.
        OnDataPointListener other = point -> { };
        l otherTransport = l.a.jG().b(other);
        Status refused = run(new ListenerRegister(new mm(), client, new DataPointListenerRemoval(new mm(), other),
                new q(null, otherTransport)));
        assertFalse(refused.isSuccess());
        assertNotNull(l.a.jG().c(other));
    }

    @Test
    public void dataTypesAreCreatedReadAndDroppedPerPackage() {
        // A second create with the same name fails, a read returns a type equal to the created
        // one, and after DataTypeOperation succeeds the read fails with a null type.
        DataTypeResult created = run(new DataTypeCreate(new mi(), client, new DataTypeCreateRequest("com.example.laps")));
        assertEquals("com.example.laps", created.getDataType().getName());
        DataTypeResult duplicate = run(new DataTypeCreate(new mi(), client, new DataTypeCreateRequest("com.example.laps")));
        assertFalse(duplicate.getStatus().isSuccess());
        DataTypeResult read = run(new DataTypeRead(new mi(), client, new j("com.example.laps")));
        assertEquals(created.getDataType(), read.getDataType());

        assertTrue(((Status) run(new DataTypeOperation(new mi(), client))).isSuccess());
        DataTypeResult gone = run(new DataTypeRead(new mi(), client, new j("com.example.laps")));
        assertFalse(gone.getStatus().isSuccess());
        assertNull(gone.getDataType());
    }

    @Test
    public void sessionsInsertedRunningAreStoppedByName() {
        // Stopping by the activity name run returns only s1, with an end time above 0, and a
        // repeat stop returns no sessions.
        assertTrue(((Status) run(new SessionInsert(new mn(), client, new Session("s1", "run", 5, 0)))).isSuccess());
        run(new SessionInsert(new mn(), client, new Session("s2", "walk", 5, 0)));
        SessionStopResult stopped = run(new SessionStop(new mn(), client, "run"));
        assertEquals(1, stopped.getSessions().size());
        assertEquals("s1", stopped.getSessions().get(0).getIdentifier());
        assertTrue(stopped.getSessions().get(0).getEndMillis() > 0);
        SessionStopResult again = run(new SessionStop(new mn(), client, "run"));
        assertTrue(again.getSessions().isEmpty());
    }

    @Test
    public void subscriptionsStartListAndCancel() {
        // Subscriptions are expected back in start order: a null type in the list request yields
        // both, steps yields one, and a second cancel of steps fails.
        assertTrue(((Status) run(new SubscriptionStart(new ml(), client, new af(STEPS)))).isSuccess());
        run(new SubscriptionStart(new ml(), client, new af(HEART)));
        ListSubscriptionsResult all = run(new ListSubscriptions(new ml(), client, new m(null)));
        assertEquals(Arrays.asList(STEPS, HEART), all.getSubscriptions());
        ListSubscriptionsResult steps = run(new ListSubscriptions(new ml(), client, new m(STEPS)));
        assertEquals(Collections.singletonList(STEPS), steps.getSubscriptions());
        assertTrue(((Status) run(new SubscriptionCancel(new ml(), client, new aj(STEPS)))).isSuccess());
        assertFalse(((Status) run(new SubscriptionCancel(new ml(), client, new aj(STEPS)))).isSuccess());
    }

    @Test
    public void bleDevicesClaimListAndUnclaim() {
        // The device is unregistered by the address string it was created with; a second
        // unregister fails and the claimed list comes back empty.
        BleDevice band = new BleDevice("00:11", "band");
        assertTrue(((Status) run(new BleDeviceRegister(new mh(), client, band))).isSuccess());
        BleDevicesResult listed = run(new ListBleDevices(new mh(), client));
        assertEquals(Collections.singletonList(band), listed.getClaimedBleDevices());
        assertTrue(((Status) run(new BleDeviceUnregister(new mh(), client, "00:11"))).isSuccess());
        assertFalse(((Status) run(new BleDeviceUnregister(new mh(), client, "00:11"))).isSuccess());
        listed = run(new ListBleDevices(new mh(), client));
        assertTrue(listed.getClaimedBleDevices().isEmpty());
    }
}
