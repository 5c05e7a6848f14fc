package unnamed;

import android.content.Context;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.api.ClientAsynchronous;
import com.obmevex.ps4daily.api.GroupObj;
import com.obmevex.ps4daily.api.GroupResponse;
import com.obmevex.ps4daily.api.content.GroupParser;
import com.obmevex.ps4daily.ui.BaseActivity;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Callback for the group sync request
 */
public final class GroupsCallback implements Callback {

    final Context context;
    final ClientAsynchronous client;

    /**
     * Create a group callback with the references to the client and context
     *
     * @param client  The calling client
     * @param context The calling context
     */
    public GroupsCallback(ClientAsynchronous client, Context context) {
        this.client = client;
        this.context = context;
    }

    @Override
    public void success(Object body, Response rawResponse) {

        // A null response skips both parsing and the error dialog, but still runs the handler,
        // tracking and posts steps below.
        GroupResponse response = (GroupResponse) body;

        if (response != null) {
            String errorMessage;

            boolean success = response.success;

            if (success && response.value != null) {
                String total = response.value.total;
                // total arrives as a string; a non-numeric value throws NumberFormatException and
                // skips every step after it.
                int count = Integer.parseInt(total);

                // parse it, if we have at least one group
                if (count > 0) {
                    List<GroupObj> groups = response.value.items;
                    new GroupParser().parseGroupsToDB(context, groups);
                }

                // Indicate we've fetched the groups
                client.groupsFetched = true;
            } else {
                // Covers both a failed response and a success with no value. The context must be a
                // BaseActivity or the cast throws.
                errorMessage = context.getResources().getString(R.string.dialog_error_generic);
                ((BaseActivity) context).onClientServerFail(errorMessage);
            }
        }

        // Post an empty message to the client's handler
        ClientAsynchronous.getHandler(client).sendEmptyMessageDelayed(-1, 0);

        client.tracker.trackStop(context.getString(R.string.analytics_syncgroups));

        // Now get the Posts
        String[] request = new String[] {"0", "0"};
        // Posts are requested after every success callback, even when the group response was null
        // or reported failure.
        client.getPosts(context, request, true);
    }


    @Override
    public void failure(RetrofitError error) {
        client.handleError(error);

        // Unlike success, the failure path does not go on to request posts.
        ClientAsynchronous.getHandler(client).sendEmptyMessageDelayed(-1, 0);

        client.tracker.trackStop(context.getString(R.string.analytics_syncgroups));
    }
}
