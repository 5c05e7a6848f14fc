/*
 * Runs Drive operation classes by executing each on a GoogleApiClient over one r instance and
 * checking the single result delivered to its callback. Helpers create files under the root folder
 * and open their contents. The tests then write, close, read metadata, move files between folders,
 * attach and remove event listeners, discard contents, cancel tagged pending actions and store
 * upload preferences. They also check the failure results for unknown ids, repeated removals and
 * refused parents.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DrivePreferencesApi;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.MetadataBundle;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.FileUploadPreferencesImpl;
import com.google.android.gms.drive.internal.InMemoryDriveService;
import com.google.android.gms.drive.internal.aa;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.s;
import com.google.android.gms.drive.internal.t;
import com.google.android.gms.drive.internal.v;
import com.google.android.gms.drive.internal.x;
import com.google.android.gms.drive.internal.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The Drive operations on the stand-in Drive client, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriveOperationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test method, so every test gets its own r, client and
     * root, and root wraps the root folder id that this r reports.
     */
    private final r drive = new r(app);
    private final GoogleApiClient client = new GoogleApiClient(drive);
    private final v root = new v(drive.iG().getRootFolderId());

    /** Runs the operation and returns the one result that reached its callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> T run(BaseImplementation.a operation) {
        // The list is checked right after setResultCallback, so the callback must have run
        // synchronously and exactly once; the unchecked cast lets callers assign the result to the
        // result type they expect, failing at that assignment if it is another.
        List<Result> results = new ArrayList<>();
        client.execute(operation).setResultCallback(results::add);
        assertEquals(1, results.size());
        return (T) results.get(0);
    }

    private static MetadataChangeSet changes(String key, Object value) {
        return new MetadataChangeSet(new MetadataBundle().put(key, value));
    }

    /**
     * Fails the test unless creation succeeds, and casts the file to t so later operations can
     * take it directly.
     */
    private t createFile(v folder, String title) {
        DriveFolder.DriveFileResult result = run(new CreateFileOperation(folder, client, changes("title", title), 0, null));
        assertTrue(result.getStatus().isSuccess());
        return (t) result.getDriveFile();
    }

    private Contents open(t file) {
        DriveApi.ContentsResult result = run(new OpenContentsWithProgressOperation(file, client, 0, null));
        return result.getContents();
    }

    @Test
    public void createsAFileWritesItAndReadsItBack() throws Exception {
        t file = createFile(root, "notes.txt");
        Contents contents = open(file);
        contents.getOutputStream().write("hello".getBytes());
        // Closing with a metadata change both commits the written bytes and sets starred, so the
        // metadata read next sees starred alongside the title given at creation.
        Status closed = run(new CloseContentsAndUpdateMetadataOperation(new s(contents), client,
                changes("starred", true), null));
        assertTrue(closed.isSuccess());

        DriveApi.MetadataResult metadata = run(new GetMetadataOperation(new y(file.getDriveId()), client));
        assertEquals("notes.txt", metadata.getMetadata().get("title"));
        assertEquals(true, metadata.getMetadata().get("starred"));
        List<long[]> progress = new ArrayList<>();
        // The forwarder wraps a listener that records each done and total pair; reopening the five
        // written bytes must report 5 of 5 in its first update.
        DownloadProgressForwarder forwarder = new DownloadProgressForwarder(
                new d<DriveFile.DownloadProgressListener>((done, total) -> progress.add(new long[] {done, total})));
        DriveApi.ContentsResult reopened = run(new OpenContentsWithProgressOperation(file, client, 0, forwarder));
        assertEquals("hello", new String(reopened.getContents().getInputStream().readAllBytes()));
        assertArrayEquals(new long[] {5, 5}, progress.get(0));
    }

    @Test
    public void failedCreationsHoldNoFileOrFolder() {
        // No item created in this test has this id, so creating inside it fails and each result
        // must carry null instead of a file or folder.
        v missing = new v(new DriveId(404));
        DriveFolder.DriveFileResult file = run(new CreateFileOperation(missing, client, changes("title", "a"), 0, null));
        assertFalse(file.getStatus().isSuccess());
        assertNull(file.getDriveFile());
        DriveFolder.DriveFolderResult folder = run(new CreateFolderOperation(missing, client, changes("title", "b")));
        assertFalse(folder.getStatus().isSuccess());
        assertNull(folder.getDriveFolder());
        // The result made when the call cannot be made at all.
        Result failed = new CreateFileOperation(root, client, changes("title", "c"), 0, null).c(new Status(8));
        assertNull(((DriveFolder.DriveFileResult) failed).getDriveFile());
        assertEquals(8, failed.getStatus().getStatusCode());
    }

    @Test
    public void statusOnlyOperationIssuesNoServiceCall() {
        // This r throws from iG, so executing a StatusOnlyOperation on a client over it passes
        // only if the operation never asks for the service; the status it was built with, 7 above,
        // goes straight to the callback.
        r unreachable = new r(app) {
            @Override
            public InMemoryDriveService iG() {
                throw new AssertionError("service called");
            }
        };
        StatusOnlyOperation operation = new StatusOnlyOperation(client, new Status(7));
        Status status = run(operation);
        assertEquals(7, status.getStatusCode());
        new GoogleApiClient(unreachable).execute(new StatusOnlyOperation(client, Status.Kw));
    }

    @Test
    public void foldersAndParents() {
        // A file created inside docs lists docs as its sole parent; setting its parents to root
        // and docs then lists two.
        DriveFolder.DriveFolderResult created = run(new CreateFolderOperation(root, client, changes("title", "docs")));
        v docs = (v) created.getDriveFolder();
        t file = createFile(docs, "a.txt");
        DriveApi.MetadataBufferResult parents = run(new ListParentsOperation(new y(file.getDriveId()), client));
        assertEquals(docs.getDriveId(), parents.getMetadataBuffer().get(0).getDriveId());

        Status moved = run(new SetResourceParentsOperation(new y(file.getDriveId()), client,
                Arrays.asList(root.getDriveId(), docs.getDriveId())));
        assertTrue(moved.isSuccess());
        parents = run(new ListParentsOperation(new y(file.getDriveId()), client));
        assertEquals(2, parents.getMetadataBuffer().size());
        // A file cannot be a parent.
        Status refused = run(new SetResourceParentsOperation(new y(docs.getDriveId()), client,
                Collections.singletonList(file.getDriveId())));
        assertFalse(refused.isSuccess());
        // An id no item has gives a null buffer rather than an empty one.
        DriveApi.MetadataBufferResult unknown = run(new ListParentsOperation(new y(new DriveId(404)), client));
        assertNull(unknown.getMetadataBuffer());
    }

    @Test
    public void eventListenersHearChangesUntilRemoved() {
        t file = createFile(root, "watched");
        List<DriveId> events = new ArrayList<>();
        aa listener = (id, type) -> events.add(id);
        // Both the listener-taking and the no-callback add must succeed for the same file, and the
        // rename that follows must put exactly one id into events.
        assertTrue(((Status) run(new AddEventListenerOperation(drive, client, file.getDriveId(), listener))).isSuccess());
        assertTrue(((Status) run(new AddEventListenerNoCallbackOperation(drive, client, file.getDriveId()))).isSuccess());

        DriveApi.MetadataResult updated = run(new UpdateMetadataOperation(new y(file.getDriveId()), client,
                changes("title", "renamed")));
        assertEquals("renamed", updated.getMetadata().get("title"));
        assertEquals(Collections.singletonList(file.getDriveId()), events);

        assertTrue(((Status) run(new RemoveEventListenerOperation(drive, client, file.getDriveId(), listener))).isSuccess());
        assertTrue(((Status) run(new RemoveEventListenerNoCallbackOperation(drive, client, file.getDriveId()))).isSuccess());
        // After both removals a further rename adds nothing, and removing the same listener a
        // second time fails.
        run(new UpdateMetadataOperation(new y(file.getDriveId()), client, changes("title", "again")));
        assertEquals(1, events.size());
        Status again = run(new RemoveEventListenerOperation(drive, client, file.getDriveId(), listener));
        assertFalse(again.isSuccess());
    }

    @Test
    public void discardedContentsAreNotSavedAndCloseOnce() throws Exception {
        t file = createFile(root, "draft");
        Contents contents = open(file);
        contents.getOutputStream().write("lost".getBytes());
        CloseContentsOperation close = new CloseContentsOperation(new s(contents), client);
        // DiscardContentsCallback is expected to log under DriveContentsImpl: a discard for the
        // first close and an error for the second close of the same contents, and the bytes
        // written before closing are not kept, so reopening reads zero bytes.
        client.execute(close).setResultCallback(new DiscardContentsCallback(new s(contents)));
        CloseContentsOperation twice = new CloseContentsOperation(new s(contents), client);
        client.execute(twice).setResultCallback(new DiscardContentsCallback(new s(contents)));
        assertEquals("Contents discarded", ShadowLog.getLogsForTag("DriveContentsImpl").get(0).msg);
        assertEquals("Error discarding contents", ShadowLog.getLogsForTag("DriveContentsImpl").get(1).msg);
        DriveApi.ContentsResult reopened = run(new OpenContentsOperation(new s(contents), client));
        assertEquals(0, reopened.getContents().getInputStream().readAllBytes().length);
    }

    @Test
    public void pendingActionsCancelOnce() throws Exception {
        t file = createFile(root, "upload");
        Contents contents = open(file);
        // Closing with ExecutionOptions tagged tag-1 leaves a pending action under that tag;
        // cancelling it succeeds once, and a second cancel finds nothing and fails.
        run(new CloseContentsAndUpdateMetadataOperation(new s(contents), client, changes("title", "upload"),
                new ExecutionOptions("tag-1")));
        Status cancelled = run(new CancelPendingActionsOperation(drive, client, Collections.singletonList("tag-1")));
        assertTrue(cancelled.isSuccess());
        Status again = run(new CancelPendingActionsOperation(drive, client, Collections.singletonList("tag-1")));
        assertFalse(again.isSuccess());
    }

    @Test
    public void uploadPreferencesAreKept() {
        // One x instance serves both the set and the get, so the values written are the ones read
        // back: 2 and roaming allowed.
        x preferencesApi = new x();
        FileUploadPreferencesImpl preferences = new FileUploadPreferencesImpl(2, true);
        Status set = run(new SetFileUploadPreferencesOperation(preferencesApi, client, preferences));
        assertTrue(set.isSuccess());
        DrivePreferencesApi.FileUploadPreferencesResult got = run(new GetUploadPreferencesOperation(preferencesApi, client));
        assertTrue(got.getStatus().isSuccess());
        assertEquals(2, got.getFileUploadPreferences().getNetworkTypePreference());
        assertTrue(got.getFileUploadPreferences().isRoamingAllowed());
    }
}
