/*
 * Builds one GoogleApiClient over r and lu, both made from the Robolectric application, then runs
 * three flows and prints what reaches each callback. A file is created in the folder r reports as
 * root through CreateFileOperation. A steps point is inserted and then read back over a span that
 * covers it. Finally a TurnBasedCallbacks is handed a one-row data holder and forwards it to an
 * anonymous listener. Each flow runs to completion before the next starts, so the printed lines
 * come out in this order.
 */
package example;

import android.app.Application;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.MetadataBundle;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.internal.r;
import com.google.android.gms.drive.internal.v;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.internal.lu;
import com.google.android.gms.internal.mj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CreateFileOperation;
import unnamed.DataInsert;
import unnamed.DataRead;
import unnamed.TurnBasedCallbacks;

/**
 * The example of README.md's Play Services section: a Drive file creation, a Fitness data read and a
 * Games callback on the Play Services stand-in, printing what reached each callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayServicesExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        r drive = new r(app);
        lu fitness = new lu(app);
        GoogleApiClient client = new GoogleApiClient(drive, fitness);

        MetadataChangeSet title = new MetadataChangeSet(new MetadataBundle().put("title", "notes.txt"));
        // The callback prints only the status of the creation, not the created file.
        client.execute(new CreateFileOperation(new v(drive.iG().getRootFolderId()), client, title, 0, null))
                .setResultCallback(result -> System.out.println("Drive: " + result.getStatus()));

        DataSource pedometer = new DataSource(new DataType("steps"), "pedometer");
        // The point at time 1000 lies inside the read span 0 to 2000 used next, so the read can
        // return it; the insert's own result is not watched.
        client.execute(new DataInsert(new mj(), client, new DataSet(pedometer).add(new DataPoint(1000, 42))));
        client.execute(new DataRead(new mj(), client, new DataReadRequest(0, 2000, new DataType("steps"))))
                .setResultCallback(result -> System.out.println("Fitness: " + result.getStatus() + " "
                        + ((DataReadResult) result).getDataSets()));

        // t is handed a holder of one row whose match_id column holds m1, and the listener prints
        // whichever of its two methods the callback invokes, reading the match id from the match
        // it gets.
        new TurnBasedCallbacks(new d<OnTurnBasedMatchUpdateReceivedListener>(new OnTurnBasedMatchUpdateReceivedListener() {
            @Override
            public void onTurnBasedMatchReceived(TurnBasedMatch match) {
                System.out.println("Games: match " + match.getString("match_id"));
            }

            @Override
            public void onTurnBasedMatchRemoved(String matchId) {
                System.out.println("Games: removed " + matchId);
            }
        })).t(new DataHolder(new String[] {"match_id"}, new Object[][] {{"m1"}}, 0, null));
    }
}
