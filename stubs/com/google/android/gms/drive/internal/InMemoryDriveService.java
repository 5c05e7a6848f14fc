/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the Drive service, kept in memory. It holds the files and folders under a root
 * folder, with their metadata, contents and parents, the open contents, the event listeners, the
 * pending actions and the upload preferences, and answers each request through the callback it is
 * handed.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.FileUploadPreferences;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class InMemoryDriveService {

    static final Status ERROR = new Status(13);

    private static final class Node {
        final boolean folder;
        final MetadataBundle metadata = new MetadataBundle();
        final Set<DriveId> parents = new LinkedHashSet<>();
        byte[] contents = new byte[0];

        Node(boolean folder) {
            this.folder = folder;
        }
    }

    private static final class Listener {
        final DriveId driveId;
        final int eventType;
        final aa callback;

        Listener(DriveId driveId, int eventType, aa callback) {
            this.driveId = driveId;
            this.eventType = eventType;
            this.callback = callback;
        }
    }

    private final Map<DriveId, Node> nodes = new LinkedHashMap<>();
    private final Map<Integer, Contents> openContents = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, DriveId> pendingActions = new LinkedHashMap<>();
    private final DriveId rootId;
    /** Until set: network type 1, no roaming. */
    private FileUploadPreferences uploadPreferences = new FileUploadPreferencesImpl(1, false);
    private long lastId;
    private int lastRequestId;

    public InMemoryDriveService() {
        rootId = new DriveId(++lastId);
        nodes.put(rootId, new Node(true));
    }

    public DriveId getRootFolderId() {
        return rootId;
    }

    public synchronized void a(CreateFileRequest request, c callback) {
        create(request.parentId, request.metadata, false, request.options, callback);
    }

    public synchronized void a(CreateFolderRequest request, c callback) {
        create(request.parentId, request.metadata, true, null, callback);
    }

    private void create(DriveId parentId, MetadataBundle metadata, boolean folder,
            ExecutionOptions options, c callback) {
        Node parent = nodes.get(parentId);
        if (parent == null || !parent.folder) {
            callback.n(ERROR);
            return;
        }
        DriveId id = new DriveId(++lastId);
        Node node = new Node(folder);
        node.metadata.putAll(metadata);
        node.parents.add(parentId);
        nodes.put(id, node);
        track(options, id);
        callback.a(new OnDriveIdResponse(id));
    }

    public synchronized void a(GetMetadataRequest request, c callback) {
        Node node = nodes.get(request.driveId);
        if (node == null) {
            callback.n(ERROR);
            return;
        }
        callback.a(new Metadata(request.driveId, node.metadata));
    }

    public synchronized void a(UpdateMetadataRequest request, c callback) {
        Node node = nodes.get(request.driveId);
        if (node == null) {
            callback.n(ERROR);
            return;
        }
        node.metadata.putAll(request.metadata);
        changed(request.driveId);
        callback.a(new Metadata(request.driveId, node.metadata));
    }

    public synchronized void a(ListParentsRequest request, c callback) {
        Node node = nodes.get(request.driveId);
        if (node == null) {
            callback.n(ERROR);
            return;
        }
        List<Metadata> parents = new ArrayList<>();
        for (DriveId parentId : node.parents) {
            parents.add(new Metadata(parentId, nodes.get(parentId).metadata));
        }
        callback.a(parents);
    }

    public synchronized void a(SetResourceParentsRequest request, c callback) {
        Node node = nodes.get(request.driveId);
        boolean valid = node != null;
        for (DriveId parentId : request.parentIds) {
            Node parent = nodes.get(parentId);
            valid &= parent != null && parent.folder;
        }
        if (valid) {
            node.parents.clear();
            node.parents.addAll(request.parentIds);
            changed(request.driveId);
        }
        callback.n(valid ? Status.Kw : ERROR);
    }

    /** Opens a file's contents, reporting the download before handing them over. */
    public synchronized void a(OpenContentsRequest request, c callback) {
        Node node = nodes.get(request.driveId);
        if (node == null || node.folder) {
            callback.n(ERROR);
            return;
        }
        // The request's open mode is ignored here, so the contents always hold the file's current
        // bytes, whereas the Drive API opens contents in the read-only, write-only or read-write
        // mode it is asked for.
        int requestId = request.requestId != 0 ? request.requestId : ++lastRequestId;
        Contents contents = new Contents(request.driveId, requestId, node.contents);
        openContents.put(requestId, contents);
        callback.a(node.contents.length, node.contents.length);
        callback.a(contents);
    }

    public synchronized void a(CloseContentsRequest request, c callback) {
        if (openContents.get(request.contents.getRequestId()) != request.contents) {
            callback.n(ERROR);
            return;
        }
        openContents.remove(request.contents.getRequestId());
        if (request.save) {
            save(request.contents);
        }
        callback.n(Status.Kw);
    }

    public synchronized void a(CloseContentsAndUpdateMetadataRequest request, c callback) {
        Node node = nodes.get(request.driveId);
        if (node == null || openContents.get(request.contents.getRequestId()) != request.contents) {
            callback.n(ERROR);
            return;
        }
        openContents.remove(request.contents.getRequestId());
        node.metadata.putAll(request.metadata);
        save(request.contents);
        track(request.options, request.driveId);
        callback.n(Status.Kw);
    }

    private void save(Contents contents) {
        nodes.get(contents.getDriveId()).contents = contents.getInputStream().readAllBytes();
        changed(contents.getDriveId());
    }

    private void track(ExecutionOptions options, DriveId driveId) {
        if (options != null && options.getTrackingTag() != null) {
            // A tagged action is never completed here, so it stays pending until it is cancelled,
            // whereas the Drive service ends it once the change has reached the server.
            pendingActions.put(options.getTrackingTag(), driveId);
        }
    }

    /** Cancels the pending actions; fails if any of the tags was not pending. */
    public synchronized void a(CancelPendingActionsRequest request, c callback) {
        boolean allPending = true;
        for (String tag : request.trackingTags) {
            allPending &= pendingActions.remove(tag) != null;
        }
        callback.n(allPending ? Status.Kw : ERROR);
    }

    public synchronized void a(AddEventListenerRequest request, aa listener, Object unused,
            c callback) {
        if (!nodes.containsKey(request.driveId)) {
            callback.n(ERROR);
            return;
        }
        listeners.add(new Listener(request.driveId, request.eventType, listener));
        callback.n(Status.Kw);
    }

    public synchronized void a(RemoveEventListenerRequest request, aa listener, Object unused,
            c callback) {
        Iterator<Listener> it = listeners.iterator();
        while (it.hasNext()) {
            Listener registered = it.next();
            if (registered.driveId.equals(request.driveId)
                    && registered.eventType == request.eventType
                    && Objects.equals(registered.callback, listener)) {
                it.remove();
                callback.n(Status.Kw);
                return;
            }
        }
        callback.n(ERROR);
    }

    /** Tells the listeners of a file or folder that it changed. */
    private void changed(DriveId driveId) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener.driveId.equals(driveId) && listener.callback != null) {
                listener.callback.a(driveId, listener.eventType);
            }
        }
    }

    public synchronized void a(SetFileUploadPreferencesRequest request, c callback) {
        uploadPreferences = request.preferences;
        callback.n(Status.Kw);
    }

    public synchronized void h(c callback) {
        callback.a(new OnDeviceUsagePreferenceResponse(uploadPreferences));
    }
}
