/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the Fitness service, kept in memory. It holds the data points of each data
 * source, the data types created, each package's subscriptions, the claimed BLE devices, the
 * sessions and the listener transports of each source, and answers each request through the
 * callback it is handed.
 */
package com.google.android.gms.internal;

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
import com.google.android.gms.fitness.request.af;
import com.google.android.gms.fitness.request.ah;
import com.google.android.gms.fitness.request.aj;
import com.google.android.gms.fitness.request.b;
import com.google.android.gms.fitness.request.e;
import com.google.android.gms.fitness.request.j;
import com.google.android.gms.fitness.request.m;
import com.google.android.gms.fitness.request.o;
import com.google.android.gms.fitness.request.q;
import com.google.android.gms.fitness.request.w;
import com.google.android.gms.fitness.request.y;
import com.google.android.gms.fitness.result.BleDevicesResult;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.fitness.result.DataTypeResult;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.fitness.result.SessionStopResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InMemoryFitnessService {

    static final Status ERROR = new Status(13);

    private final Map<DataSource, List<DataPoint>> points = new LinkedHashMap<>();
    private final Map<DataSource, Set<l>> transports = new HashMap<>();
    private final Map<String, DataType> dataTypes = new HashMap<>();
    private final Map<String, String> dataTypeOwners = new HashMap<>();
    private final Map<String, Set<DataType>> subscriptions = new HashMap<>();
    private final Map<String, BleDevice> bleDevices = new LinkedHashMap<>();
    private final List<Session> sessions = new ArrayList<>();

    /** Claims a BLE device. */
    public synchronized void a(b request, md.a callback, String packageName) {
        bleDevices.put(request.device.getAddress(), request.device);
        callback.j(Status.Kw);
    }

    /** Unclaims the BLE device at an address. */
    public synchronized void a(ah request, md.a callback, String packageName) {
        callback.j(bleDevices.remove(request.deviceAddress) != null ? Status.Kw : ERROR);
    }

    /** Lists the claimed BLE devices. */
    public synchronized void a(mp.a callback, String packageName) {
        callback.a(new BleDevicesResult(new ArrayList<>(bleDevices.values()), Status.Kw));
    }

    /** Stores a data set's points and hands each to the listeners of its source. */
    public synchronized void a(e request, md.a callback, String packageName) {
        DataSource source = request.dataSet.getDataSource();
        List<DataPoint> stored = points.get(source);
        if (stored == null) {
            stored = new ArrayList<>();
            points.put(source, stored);
        }
        stored.addAll(request.dataSet.getDataPoints());
        Set<l> listeners = transports.get(source);
        if (listeners != null) {
            for (DataPoint point : request.dataSet.getDataPoints()) {
                for (l transport : listeners) {
                    transport.a(point);
                }
            }
        }
        callback.j(Status.Kw);
    }

    /** Deletes the points of a data type in the request's time span. */
    public synchronized void a(DataDeleteRequest request, md.a callback, String packageName) {
        for (Map.Entry<DataSource, List<DataPoint>> entry : points.entrySet()) {
            if (entry.getKey().getDataType().equals(request.dataType)) {
                Iterator<DataPoint> it = entry.getValue().iterator();
                while (it.hasNext()) {
                    long time = it.next().getTimeMillis();
                    if (time >= request.startMillis && time < request.endMillis) {
                        it.remove();
                    }
                }
            }
        }
        callback.j(Status.Kw);
    }

    /** Answers a read in one batch for each data type asked for. */
    public synchronized void a(DataReadRequest request, lw.a callback, String packageName) {
        int batches = Math.max(1, request.dataTypes.size());
        if (request.dataTypes.isEmpty()) {
            callback.a(new DataReadResult(new ArrayList<DataSet>(), Status.Kw, batches));
        }
        for (DataType type : request.dataTypes) {
            List<DataSet> sets = new ArrayList<>();
            for (Map.Entry<DataSource, List<DataPoint>> entry : points.entrySet()) {
                if (entry.getKey().getDataType().equals(type)) {
                    DataSet set = new DataSet(entry.getKey());
                    for (DataPoint point : entry.getValue()) {
                        long time = point.getTimeMillis();
                        if (time >= request.startMillis && time < request.endMillis) {
                            set.add(point);
                        }
                    }
                    sets.add(set);
                }
            }
            callback.a(new DataReadResult(sets, Status.Kw, batches));
        }
    }

    /** Lists the data sources of the data types asked for. */
    public synchronized void a(DataSourcesRequest request, lx.a callback, String packageName) {
        List<DataSource> found = new ArrayList<>();
        for (DataSource source : points.keySet()) {
            if (request.dataTypes.contains(source.getDataType())) {
                found.add(source);
            }
        }
        callback.a(new DataSourcesResult(found, Status.Kw));
    }

    /** Unregisters a data source, with its points and listeners. */
    public synchronized void a(o request, md.a callback, String packageName) {
        transports.remove(request.dataSource);
        callback.j(points.remove(request.dataSource) != null ? Status.Kw : ERROR);
    }

    /** Registers a listener transport on a source, or removes it from every source. */
    public synchronized void a(q request, md.a callback, String packageName) {
        if (request.dataSource != null) {
            Set<l> listeners = transports.get(request.dataSource);
            if (listeners == null) {
                listeners = new LinkedHashSet<>();
                transports.put(request.dataSource, listeners);
            }
            listeners.add(request.transport);
            callback.j(Status.Kw);
            return;
        }
        boolean removed = false;
        for (Set<l> listeners : transports.values()) {
            removed |= listeners.remove(request.transport);
        }
        callback.j(removed ? Status.Kw : ERROR);
    }

    /** Creates a data type owned by the calling package. */
    public synchronized void a(DataTypeCreateRequest request, ly.a callback, String packageName) {
        if (dataTypes.containsKey(request.name)) {
            callback.a(DataTypeResult.E(ERROR));
            return;
        }
        DataType type = new DataType(request.name);
        dataTypes.put(request.name, type);
        dataTypeOwners.put(request.name, packageName);
        callback.a(new DataTypeResult(Status.Kw, type));
    }

    /** Reads a data type by name. */
    public synchronized void a(j request, ly.a callback, String packageName) {
        DataType type = dataTypes.get(request.name);
        callback.a(type != null ? new DataTypeResult(Status.Kw, type) : DataTypeResult.E(ERROR));
    }

    /** Drops the data types that the calling package created. */
    public synchronized void a(md.a callback, String packageName) {
        Iterator<Map.Entry<String, String>> it = dataTypeOwners.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> owner = it.next();
            if (owner.getValue().equals(packageName)) {
                dataTypes.remove(owner.getKey());
                it.remove();
            }
        }
        callback.j(Status.Kw);
    }

    /** Subscribes the calling package to a data type. */
    public synchronized void a(af request, md.a callback, String packageName) {
        Set<DataType> types = subscriptions.get(packageName);
        if (types == null) {
            types = new LinkedHashSet<>();
            subscriptions.put(packageName, types);
        }
        types.add(request.dataType);
        callback.j(Status.Kw);
    }

    /** Cancels the calling package's subscription to a data type. */
    public synchronized void a(aj request, md.a callback, String packageName) {
        Set<DataType> types = subscriptions.get(packageName);
        callback.j(types != null && types.remove(request.dataType) ? Status.Kw : ERROR);
    }

    /** Lists the calling package's subscriptions, to one data type or to all. */
    public synchronized void a(m request, ma.a callback, String packageName) {
        List<DataType> found = new ArrayList<>();
        Set<DataType> types = subscriptions.get(packageName);
        if (types != null) {
            for (DataType type : types) {
                if (request.dataType == null || request.dataType.equals(type)) {
                    found.add(type);
                }
            }
        }
        callback.a(new ListSubscriptionsResult(found, Status.Kw));
    }

    /** Stores a session. */
    public synchronized void a(w request, md.a callback, String packageName) {
        sessions.add(request.session);
        callback.j(Status.Kw);
    }

    /** Ends the running sessions that match the request, now. */
    public synchronized void a(y request, mq.a callback, String packageName) {
        List<Session> stopped = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < sessions.size(); i++) {
            Session session = sessions.get(i);
            if (session.getEndMillis() == 0
                    && (request.identifier == null
                        || request.identifier.equals(session.getIdentifier()))
                    && (request.name == null || request.name.equals(session.getName()))) {
                Session ended = new Session(session.getIdentifier(), session.getName(),
                        session.getStartMillis(), now);
                sessions.set(i, ended);
                stopped.add(ended);
            }
        }
        callback.a(new SessionStopResult(stopped, Status.Kw));
    }
}
