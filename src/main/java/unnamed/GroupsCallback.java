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
     * @param c    The calling client
     * @param context The calling context
     */
    public GroupsCallback(ClientAsynchronous c, Context context) {
        this.client = c;
        this.context = context;
    }

    @Override
    public void success(Object arg0, Response arg1) {

        // A null response skips both parsing and the error dialog, but still runs the handler,
        // tracking and posts steps below.
        GroupResponse response = (GroupResponse) arg0;

        if (response != null) {
            String error_msg;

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
                error_msg = context.getResources().getString(R.string.dialog_error_generic);
                ((BaseActivity) context).onClientServerFail(error_msg);
            }
        }

        // Post an empty message to the client's handler
        ClientAsynchronous.getHandler(client).sendEmptyMessageDelayed(-1, 0);

        client.tracker.trackStop(context.getString(R.string.analytics_syncgroups));

        // Now get the Posts
        String[] last = new String[] {"0", "0"};
        // Posts are requested after every success callback, even when the group response was null
        // or reported failure.
        client.getPosts(context, last, true);
    }


    @Override
    public void failure(RetrofitError arg0) {
        client.handleError(arg0);

        // Unlike success, the failure path does not go on to request posts.
        ClientAsynchronous.getHandler(client).sendEmptyMessageDelayed(-1, 0);

        client.tracker.trackStop(context.getString(R.string.analytics_syncgroups));
    }
}
