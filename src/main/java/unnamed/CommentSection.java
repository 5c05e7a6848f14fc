/*
 * Builds and keeps the comment panel of a post detail screen. The constructor finds the panel's
 * views under the root view, colors them from the activity theme, writes the comment count header
 * and wires the open, post and empty-state click handlers. loadComments asks the activity's
 * asynchronous client for a page of Disqus or WordPress comments. addComments turns a list of
 * comments into rows of commentContainer, and addReplyViews recursively inserts each reply read
 * from the local database just below its parent, 20 pixels deeper. Every row carries its
 * CommentObj, index and indent as view tags, which findCommentView, setThreadVisibility and
 * addPostedComment read back to find, collapse or nest rows, while bindCommentView fills a single
 * row.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmevex.ps4daily.AppVariables;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.Utilities;
import com.obmevex.ps4daily.api.CommentObj;
import com.obmevex.ps4daily.api.PostObj;
import com.obmevex.ps4daily.api.disquscomment.Media;
import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.DetailsFragment;
import com.obmevex.ps4daily.ui.widget.BezelImageView;
import com.obmevex.ps4daily.ui.widget.CustomSlidingLayer;
import com.obmevex.ps4daily.ui.widget.LockableScrollView;
import com.obmevex.ps4daily.ui.widget.activetextviews.ActiveTextView;
import com.obmevex.ps4daily.util.ColorUtils;
import com.obmevex.ps4daily.util.DataUtils;
import com.obmevex.ps4daily.util.DateTimeUtils;
import com.obmevex.ps4daily.util.ImageValidator;
import com.obmevex.ps4daily.util.TextUtils;
import com.obmevex.ps4daily.util.TimeElapseUtils;
import com.obmevex.ps4daily.util.UIUtils;
import com.melnykov.fab.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CommentSection {

    /**
     * Owning fragment; its static accessors supply the inflater, the open-comments button and the
     * enabled and loaded flags this class reads.
     */
    final DetailsFragment fragment;

    /**
     * Border colors by nesting depth; a row's entry is its indent in pixels divided by 20, modulo
     * the array length.
     */
    int[] indentColors;

    public DialogInterface.OnClickListener dialogClickListener = new DialogClickHandler(this);
    BaseActivity activity;
    PostObj post;

    private ViewGroup headerView, titleBar;
    /**
     * commentContainer holds all rows, top-level and replies alike, as one flat list in which
     * nesting shows only through left margins and the indent tag; replyFormContainer is the
     * panel-wide form for top-level comments, apart from each row's own reply form.
     */
    ViewGroup commentContainer, replyFormContainer;
    LockableScrollView scrollView;
    View loadingView, emptyView;
    /**
     * Index at which addComments inserts the next new top-level row. addReplyViews also increments
     * it for each new reply row, so after top-level A at 0 (count 1) and its new reply at 1 (count
     * 2), the next new top-level row goes to 2, below A's thread. Rows added by addPostedComment
     * are not counted, so rows loaded later land above them.
     */
    int topLevelCount = 0;
    TextView emptyMessageText;
    private View footerView;

    /**
     * Delegates all setup to the private constructor.
     */
    public CommentSection(DetailsFragment fragment, BaseActivity activity, CustomSlidingLayer commentSlidingLayer, ViewGroup rootView, PostObj post, byte ignored) {
        this(fragment, activity, commentSlidingLayer, rootView, post);
    }

    private CommentSection(DetailsFragment fragment, BaseActivity activity, CustomSlidingLayer commentSlidingLayer, ViewGroup rootView, PostObj post) {
        this.fragment=fragment;
        indentColors = activity.getResources().getIntArray(R.array.indent_colors);
        this.activity = activity;
        this.post = post;
        headerView = (ViewGroup) rootView.findViewById(R.id.bezel_header);
        titleBar = (ViewGroup) rootView.findViewById(R.id.bezel_title);
        commentContainer = (ViewGroup) rootView.findViewById(R.id.comment_container);
        replyFormContainer = (ViewGroup) rootView.findViewById(R.id.reply_form_container);
        scrollView = (LockableScrollView) rootView.findViewById(R.id.bezel_scrollView);
        loadingView = rootView.findViewById(R.id.loading_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyMessageText = (TextView) emptyView.findViewById(R.id.empty_text);
        // Later lines style and use the button through getCommentsOpenButton, including
        // setCommentCountHeader, so it is handed to the fragment first.
        DetailsFragment.setCommentsOpenButton(fragment, (FloatingActionButton) rootView.findViewById(R.id.text_comment_open));
        footerView = rootView.findViewById(R.id.bezel_footer);
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        int lightTitlebar = Color.parseColor(pref.getString("obmevex_light_theme_titlebar_bg", "#666666"));
        int lightTitlebarText = Color.parseColor(pref.getString("obmevex_light_theme_titlebar_text", "#FFFFFF"));
        int lightAccent = Color.parseColor(pref.getString("obmevex_light_theme_accent", "#666666"));


        // Pressed and ripple states use darker and lighter variants of the same accent color.
        DetailsFragment.getCommentsOpenButton(fragment).setColorNormal(((BaseActivity) fragment.getActivity()).mAccentColor);
        DetailsFragment.getCommentsOpenButton(fragment).setColorPressed(ColorUtils.darkenColor(((BaseActivity) fragment.getActivity()).mAccentColor));
        DetailsFragment.getCommentsOpenButton(fragment).setColorRipple(ColorUtils.lightenColor(((BaseActivity) fragment.getActivity()).mAccentColor));


        TextView loadText = (TextView) loadingView.findViewById(R.id.loading_text);
        TextView headerText = (TextView) rootView.findViewById(R.id.bezel_title_text);

        View writeButton = replyFormContainer.findViewById(R.id.comment_post_button);
        EditText replyEdit = (EditText) replyFormContainer.findViewById(R.id.comment_edit);
        TextUtils.setFontText(activity, emptyMessageText, BaseActivity.REG, BaseActivity.MED, activity.mFgPrimaryColor);
        TextUtils.setFontText(activity, loadText, BaseActivity.REG, BaseActivity.MED, activity.mFgPrimaryColor);
        TextUtils.setFontText(activity, headerText, BaseActivity.REG, BaseActivity.LRG, activity.mFgPrimaryColor);
        TextUtils.setFontText(activity, replyEdit, BaseActivity.REG, BaseActivity.MED, activity.mFgPrimaryColor);

        titleBar.setBackgroundColor(activity.mBgPrimaryColor);
        headerView.setBackgroundColor(activity.mBgPrimaryColor);

        loadingView.setBackgroundColor(activity.mBgSecondaryColor);
        emptyView.setBackgroundColor(activity.mBgSecondaryColor);
        replyFormContainer.setBackgroundColor(activity.mBgSecondaryColor);


        DetailsFragment.getCommentsOpenButton(fragment).setVisibility(View.VISIBLE);
        replyFormContainer.setVisibility(View.VISIBLE);

        // Measures the title bar with unconstrained specs so its measured size exists before the
        // first layout pass.
        titleBar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Runs before the closed check so the suffix below is appended to the count text written
        // here.
        setCommentCountHeader(post.commentCount, rootView);


        // Commenting counts as closed when comment_status is null or any value other than "open".
        Boolean locked = !(post.comment_status != null && post.comment_status.equals("open"));
        if (locked) {
            headerText.setText(headerText.getText() + " [commenting closed]");
        }


        DetailsFragment.getCommentsOpenButton(fragment).setOnClickListener(new WriteCommentClickListener(this, fragment, commentSlidingLayer, post));
        writeButton.setOnClickListener(new PostCommentListener(this, fragment, replyEdit, activity, post, writeButton));
        emptyView.setOnClickListener(new EmptyStateClickListener(this, fragment, activity));
    }

    /**
     * Inserts a comment the user has just posted. With a parentView it becomes a reply directly
     * under that row, one indent step deeper; with null it is appended as a top-level row at the
     * end of commentContainer. In both cases the matching reply form is cleared and the keyboard
     * closed.
     */
    static void addPostedComment(CommentSection section, ViewGroup parentView, CommentObj comment) {
        Context context = section.commentContainer.getContext();
        ViewGroup commentView = (ViewGroup) DetailsFragment.getInflater(section.fragment).inflate(R.layout.comment_row, parentView, false);
        View bodyView = commentView.findViewById(R.id.comment_body);
        int position;
        int indent;
        if (parentView != null) {
            // A reply: close the parent's reply form and insert below the parent
            ViewGroup formContainer = (ViewGroup) parentView.findViewById(R.id.reply_form_container);
            EditText replyEdit = (EditText) formContainer.findViewById(R.id.comment_edit);
            formContainer.setVisibility(View.GONE);
            replyEdit.setText("");
            replyEdit.clearFocus();
            Utilities.closeKeyboardOnView(context, replyEdit);
            // parentView must be a row directly inside commentContainer so that parentIndex and
            // parentRow refer to it.
            int parentIndex = section.commentContainer.indexOfChild(parentView);
            // The reply goes directly beneath its parent, above any replies already shown for it.
            position = parentIndex + 1;
            commentView.setTag(R.id.comment_child, comment);
            commentView.setTag(R.id.comment_id, comment.getId());
            View parentRow = section.commentContainer.getChildAt(parentIndex);
            CommentObj parentComment = (CommentObj) parentRow.getTag(R.id.comment_child);
            // Adding the reply to the parent's children lets setThreadVisibility hide and show it
            // together with the parent's thread.
            parentComment.children.add(comment);
            parentRow.setTag(R.id.comment_child, parentComment);
            // Example: a parent at indent 20 gives the reply an indent of 40.
            indent = (Integer) parentView.getTag(R.id.comment_indent) + 20;
        } else {
            EditText replyEdit = (EditText) section.replyFormContainer.findViewById(R.id.comment_edit);
            replyEdit.setText("");
            replyEdit.clearFocus();
            Utilities.closeKeyboardOnView(context, replyEdit);
            commentView.setTag(R.id.comment_child, comment);
            // Looking up the child past the end yields -1, which appends the view
            position = section.commentContainer.indexOfChild(section.commentContainer.getChildAt(section.commentContainer.getChildCount()));
            indent = 0;
        }
        commentView.setTag(R.id.comment_position, position);
        commentView.setTag(R.id.comment_indent, indent);
        if (parentView != null) {
            section.applyIndent(commentView, indent);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bodyView.getLayoutParams();
            // Top-level posted rows get no indent; their body gets a -4 left margin instead of the
            // 0 that addComments sets.
            lp.setMargins(-4, 0, 0, 0);
            bodyView.setLayoutParams(lp);
        }
        if (section.commentContainer != null) {
            section.commentContainer.addView(commentView, position);
            // fakeIt is false, so the author line shows the date parsed from the comment's
            // createdAt, if any.
            section.bindCommentView(false, commentView, bodyView, comment);
            // Example: indent 40 with five colors picks entry 2; top-level rows use entry 0.
            int colorIndex = indent / 20 % section.indentColors.length;
            Utilities.setViewBackground(bodyView,
                    ColorUtils.convertIcon(section.activity.getResources().getDrawable(R.drawable.vertical_border), section.indentColors[colorIndex]));
        }
    }

    /**
     * Adds or refreshes rows for a list of comments and their stored replies. A comment with no
     * row is inserted at topLevelCount; one already shown is rebuilt in place at its old index and
     * indent. A null list changes nothing, not even the loaded flag.
     */
    static void addComments(CommentSection section, List comments) {
        if (comments != null) {
            // The raw list must hold only CommentObj elements, otherwise the loop throws
            // ClassCastException.
            for (CommentObj comment : (List<CommentObj>) comments) {
                LinearLayout existingView = DetailsFragment.getCommentSection(section.fragment).findCommentView(comment);
                LinearLayout commentView;
                int indent;
                if (existingView == null) {
                    commentView = (LinearLayout) DetailsFragment.getInflater(section.fragment).inflate(R.layout.comment_row, section.commentContainer, false);
                    commentView.setTag(R.id.comment_position, section.topLevelCount);
                    commentView.setTag(R.id.comment_child, comment);
                    commentView.setTag(R.id.comment_indent, 0);
                    section.commentContainer.addView(commentView, section.topLevelCount);
                    section.topLevelCount++;
                    indent = 0;
                } else {
                    int pos = section.commentContainer.indexOfChild(existingView);
                    indent = (Integer) existingView.getTag(R.id.comment_indent);
                    section.commentContainer.removeView(existingView);
                    // The row is inflated afresh rather than rebound, since binding an already
                    // bound row would add a second message view.
                    commentView = (LinearLayout) DetailsFragment.getInflater(section.fragment).inflate(R.layout.comment_row, section.commentContainer, false);
                    commentView.setTag(R.id.comment_position, pos);
                    commentView.setTag(R.id.comment_child, comment);
                    commentView.setTag(R.id.comment_indent, indent);
                    // Rows at indent 0 keep the layout params from inflation.
                    if (indent != 0) {
                        section.applyIndent(commentView, indent);
                    }
                    section.commentContainer.addView(commentView, pos);
                }
                View bodyView = commentView.findViewById(R.id.comment_body);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bodyView.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                bodyView.setLayoutParams(lp);
                section.bindCommentView(false, commentView, bodyView, comment);
                // Descends into the comment's replies with its own indent as the base, so they
                // follow directly under it.
                section.addReplyViews(comment, indent, false);
                UIUtils.layoutTrans(commentView, true);
            }
            // Runs only while the fragment's loaded flag is unset: it sets the flag and swaps the
            // loading view for the empty view showing the loaded message.
            if (!DetailsFragment.isCommentsLoaded(section.fragment)) {
                DetailsFragment.markCommentsLoaded(section.fragment);
                DetailsFragment.getCommentSection(section.fragment).loadingView.setVisibility(View.GONE);
                DetailsFragment.getCommentSection(section.fragment).emptyView.setVisibility(View.VISIBLE);
                DetailsFragment.getCommentSection(section.fragment).emptyMessageText.setText(section.fragment.getResources().getString(R.string.comments_loaded_text));
            }
        }
    }

    /**
     * Requests comments for the post when commenting is enabled, from Disqus when that is enabled
     * and otherwise from WordPress, and starts a timing track for the request. With refresh false
     * a Disqus request resumes from the paging position stored for this post; with refresh true it
     * starts from the first page.
     */
    static void loadComments(CommentSection section, boolean refresh) {
        if (DetailsFragment.isCommentsEnabled(section.fragment)) {
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(section.fragment.getActivity());
            if (DetailsFragment.isDisqusEnabled(section.fragment)) {
                String forum = defaultPrefs.getString("disqus_forum_url", null);
                String apiKey = defaultPrefs.getString("disqus_app_api_key", null);
                // Without both the forum and the API key no Disqus request is sent.
                if (apiKey != null && forum != null) {
                    // Disqus thread identifier from the post id and guid, e.g. id 12 and guid G
                    // give "ident:12 G".
                    String thread = "ident:" + section.post.id + " " + section.post.guid;
                    SharedPreferences disqusPrefs = section.fragment.getActivity()
                            .getSharedPreferences(AppVariables.DISQUS_PREF, Context.MODE_PRIVATE);
                    long expireDate = disqusPrefs.getLong("disqus_expire_date", -1L);
                    String accessToken;
                    // The stored token is used only while its saved expiry is present (not -1) and
                    // still valid; otherwise an empty token is sent.
                    if (expireDate != -1L && DateTimeUtils.isTokenValid(expireDate)) {
                        accessToken = disqusPrefs.getString("disqus_access_token", null);
                    } else {
                        accessToken = "";
                    }
                    String cursor = null;
                    String since = null;
                    if (!refresh) {
                        // Continue from the stored paging position of this post
                        String[] commentCursor = DataUtils.getCommentCursor(DetailsFragment.getFragmentContext(section.fragment), section.post.id);
                        // Element 2 equal to "0" means no stored position; otherwise element 3
                        // equal to "1" selects the cursor at element 0, and any other value the
                        // since value at element 1.
                        if (!commentCursor[2].equals("0")) {
                            if (commentCursor[3].equals("1")) {
                                cursor = commentCursor[0];
                            } else {
                                since = commentCursor[1];
                            }
                        }
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("api_key", apiKey);
                    params.put("thread", thread);
                    // Oldest first, at most 50 per page.
                    params.put("order", "asc");
                    params.put("forum", forum);
                    params.put("limit", "50");
                    // accessToken is null only when the expiry is valid but no token string was
                    // stored; the parameter is then left out.
                    if (accessToken != null) {
                        params.put("access_token", accessToken);
                    }
                    if (cursor != null) {
                        params.put("cursor", cursor);
                    }
                    if (since != null) {
                        params.put("since", since);
                    }
                    ((BaseActivity) section.fragment.getActivity()).clientAsynchronous.getDisqusComments(section.activity, section.post.id, params);
                }
                // Timing starts whether or not the request above was sent.
                section.fragment.timeTracker.trackStart(DetailsFragment.getFragmentContext(section.fragment).getString(R.string.analytics_disqus_comments),
                        new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS,
                        DetailsFragment.getFragmentContext(section.fragment).getString(R.string.analytics_category),
                        DetailsFragment.getFragmentContext(section.fragment).getString(R.string.analytics_disqus_comments),
                        DetailsFragment.getFragmentContext(section.fragment).getString(R.string.analytics_label)));
            } else {
                Map<String, String> params = new HashMap<>();
                // The WordPress request carries only the post id.
                params.put("post_id", section.post.id);
                ((BaseActivity) section.fragment.getActivity()).clientAsynchronous.getWordPressComments(section.activity, section.post.id, params);
                section.fragment.timeTracker.trackStart(DetailsFragment.getFragmentContext(section.fragment).getString(R.string.analytics_wordpress_comments),
                        new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS,
                        DetailsFragment.getFragmentContext(section.fragment).getString(R.string.analytics_category),
                        DetailsFragment.getFragmentContext(section.fragment).getString(R.string.analytics_wordpress_comments),
                        DetailsFragment.getFragmentContext(section.fragment).getString(R.string.analytics_label)));
            }
        }
    }

    /**
     * Reports whether the stored WordPress details allow commenting. True when registration is
     * required and the user is logged in, or when name and email are required and either both are
     * stored or the user is logged in. When neither setting is 1 the result is false, even for a
     * logged-in user.
     */
    static boolean hasCommentCredentials(CommentSection section) {
        SharedPreferences wpPrefs = DetailsFragment.getFragmentContext(section.fragment)
                .getSharedPreferences(AppVariables.WORDPRESS_PREF, Context.MODE_PRIVATE);
        String name = wpPrefs.getString("wp_name", null);
        String email = wpPrefs.getString("wp_email", null);
        boolean loggedIn = wpPrefs.getBoolean("wp_logged_in", false);
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(DetailsFragment.getFragmentContext(section.fragment));
        boolean registrationRequired = defaultPrefs.getInt("wp_commenting_reg_reqd", 0) == 1;
        boolean nameEmailRequired = defaultPrefs.getInt("wp_comment_req_name_email", 0) == 1;
        // && binds tighter than ||; e.g. registration not required, name and email required, both
        // stored, not logged in: false || (true && true) gives true.
        return registrationRequired && loggedIn || nameEmailRequired && (name != null && email != null || loggedIn);
    }




    @TargetApi(21)
    final void setCommentCountHeader(int comments, ViewGroup rootView) {
        TextView headerText = (TextView) rootView.findViewById(R.id.bezel_title_text);
        // The header text view is sized to the status bar height.
        headerText.setHeight(UIUtils.calculateStatusBarHeight(fragment.getActivity()));
        String headerString = null;
        if(DetailsFragment.isShowCommentCount(fragment)){

            BitmapDrawable bd = UIUtils.writeOnDrawable(DetailsFragment.getFragmentContext(fragment), R.drawable.ic_chatbubble_black_24dp, String.valueOf(comments), ((BaseActivity)fragment.getActivity()).mAccentColor);

            DetailsFragment.getCommentsOpenButton(fragment).setImageDrawable(bd);

            // Example: 0 gives "Be the first to comment!", 1 gives "1 Comment", 7 gives "7
            // Comments"; a negative count also takes the default branch.
            switch (comments) {
                case 0:
                    headerString = "Be the first to comment!";
                    break;
                case 1:
                    headerString = "1 Comment";
                    break;
                default:
                    headerString = String.valueOf(comments) + " Comments";
            }



        } else {
            // Without the count, any nonzero value gives the plain "Comments" label.
            switch (comments) {
                case 0:
                    headerString = "Be the first to comment!";
                    break;
                default:
                    headerString = "Comments";
            }
        }

        headerText.setText(headerString);
    }

    /**
     * Inserts or rebuilds rows for every reply of comment, depth first. Replies read from the
     * local database are first linked into comment.children; a reply without a row is inserted
     * just below its parent at addIndentPX + 20, and one already shown is rebuilt in place at its
     * stored indent. Because each new sibling goes directly under the parent, new siblings end up
     * in reverse order of the children list, each followed by its own replies.
     */
    private void addReplyViews(CommentObj comment, int addIndentPX, boolean show) {


        // attachChildComments keeps only database entries whose parent matches, at any depth below
        // comment.
        attachChildComments(comment, DataUtils.getCommentsFromDatabase(activity, post.id, comment.getId()));
        for (CommentObj child : comment.children) {
            LinearLayout commentView = findCommentView(child);
            int childIndentPX;
            if (commentView == null) {
                LinearLayout parentView = findCommentView(comment);
                // If the parent has no row, indexOfChild returns -1 and the reply is inserted at
                // index 0.
                int pos = commentContainer.indexOfChild(parentView);
                childIndentPX = addIndentPX + 20;
                commentView = (LinearLayout) DetailsFragment.getInflater(fragment).inflate(R.layout.comment_row, commentContainer, false);
                applyIndent(commentView, childIndentPX);
                commentView.setTag(R.id.comment_position, pos + 1);
                commentView.setTag(R.id.comment_child, child);
                commentView.setTag(R.id.comment_indent, childIndentPX);
                commentContainer.addView(commentView, pos + 1);
                // Counting reply rows keeps the next top-level insertion below this thread.
                topLevelCount++;
            } else {
                int pos = commentContainer.indexOfChild(commentView);
                childIndentPX = (Integer) commentView.getTag(R.id.comment_indent);
                commentContainer.removeView(commentView);
                commentView = (LinearLayout) DetailsFragment.getInflater(fragment).inflate(R.layout.comment_row, commentContainer, false);
                applyIndent(commentView, childIndentPX);
                commentView.setTag(R.id.comment_position, pos);
                commentView.setTag(R.id.comment_child, child);
                commentView.setTag(R.id.comment_indent, childIndentPX);
                commentContainer.addView(commentView, pos);
            }

            View bodyView = commentView.findViewById(R.id.comment_body);
            bindCommentView(false, commentView, bodyView, child);
            // The recursion passes the reply's indent, so a grandchild sits 20 pixels deeper
            // again.
            addReplyViews(child, childIndentPX, show);
        }

    }

    /**
     * Links each comment of a flat list whose parent equals comment's id into its children, then
     * recurses so deeper replies attach to their own parents.
     */
    private void attachChildComments(CommentObj comment, List<CommentObj> comments) {
        for (CommentObj c : comments) {
            // The parent is compared as text, so a parent value printing as 42 matches the id
            // "42".
            if (String.valueOf(c.getParent()).equals(comment.getId())) {
                comment.children.add(c);
                attachChildComments(c, comments);
            }
        }
    }

    /**
     * Linear scan returning the first row whose comment tag equals comment by equals, or null when
     * none does.
     */
    final LinearLayout findCommentView(CommentObj comment) {
        for (int i = 0; i < commentContainer.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) commentContainer.getChildAt(i);
            if (row.getTag(R.id.comment_child) != null && row.getTag(R.id.comment_child).equals(comment)) {
                return (LinearLayout) row;
            }
        }
        return null;
    }


    /**
     * Indents a row by its left margin and colors its body's vertical border by depth.
     */
    private void applyIndent(View view, int addIndentPX) {
        View indentView = view.findViewById(R.id.comment_body);
        // Example: indent 60 with four colors picks entry 3, and 80 wraps to entry 0.
        int colorIndex = addIndentPX / 20;
        colorIndex = colorIndex % indentColors.length;
        int color = indentColors[colorIndex];

        Drawable originalDrawable = activity.getResources().getDrawable(R.drawable.vertical_border);
        Drawable newDrawable = ColorUtils.convertIcon(originalDrawable, color);

        // Fresh WRAP_CONTENT params replace the row's current ones, so no other settings from the
        // old params are kept.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(addIndentPX, 0, 0, 0);


        view.setLayoutParams(lp);

        Utilities.setViewBackground(indentView, newDrawable);


    }

    /**
     * Sets visibility on every row whose comment is in children and, recursively, on those rows'
     * own children, returning how many rows were changed. Example: a comment with two replies, one
     * of which has a reply, gives 3. Each level rescans the whole container.
     */
    public final int setThreadVisibility(int visibility, List<CommentObj> children, ViewGroup container) {
        int activeChildren = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) container.getChildAt(i);
            if (row.getTag(R.id.comment_child) != null && children.contains(row.getTag(R.id.comment_child))) {
                row.setVisibility(visibility);

                activeChildren++;
                CommentObj rowComment = (CommentObj) row.getTag(R.id.comment_child);
                activeChildren += setThreadVisibility(visibility, rowComment.children, container);
            }
        }
        return activeChildren;
    }


    /**
     * Fills one comment row with theme colors, reply form handlers, voting controls, author, date
     * and HTML body. The parent of bodyView must contain reply_form_container.
     */
    final void bindCommentView(Boolean fakeIt, View commentView, final View bodyView, final CommentObj comment) {
        final Context context = commentView.getContext();
        View commentSpace = commentView.findViewById(R.id.comment_space);

        // The divider color differs between dark and light theme.
        int color = ((BaseActivity) fragment.getActivity()).mDarkTheme ? fragment.getResources().getColor(R.color.comment_indent_divider_color_dark) : fragment.getResources().getColor(R.color.comment_color_filter);
        commentSpace.setBackgroundColor(color);
        Drawable originalDrawable = fragment.getResources().getDrawable(R.drawable.replyfromindicator);

        // In dark theme the row background is tinted with SRC_ATOP, which recolors the drawable's
        // opaque pixels and leaves transparent ones.
        if (activity.mDarkTheme) {
            PorterDuffColorFilter colorFilter =
                    new PorterDuffColorFilter(fragment.getResources().getColor(R.color.drawable_mask_tint_dark), PorterDuff.Mode.SRC_ATOP);
            originalDrawable.setColorFilter(colorFilter);
        }

        Utilities.setViewBackground(commentView, originalDrawable);


        LinearLayout commentText = (LinearLayout) commentView.findViewById(R.id.comment_text);
        BezelImageView commentAvatar = (BezelImageView) commentView.findViewById(R.id.comment_avatar);
        TextView authorText = (TextView) commentView.findViewById(R.id.comment_author);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The message becomes HTML with URLs turned into links; each media URL that passes
        // validation is appended below as a linked inline image.
        String text = Utilities.textToHtmlConvertingURLsToLinks(comment.getMessage());
        for (Media m : comment.media) {
            ImageValidator imgValidator = new ImageValidator();
            // A scheme-relative URL ("//host/path") gets http; one with a scheme is kept.
            String imageUrl = m.url.startsWith("//") ? "http:" + m.url : m.url;
            if (imgValidator.validate(imageUrl)) {
                text += "<br /><br /><a href='" + imageUrl + "'><img src='" + imageUrl + "'></a>";
            }
        }
        final String displayName = comment.getAuthorName();


        final Context replyContext = bodyView.getContext();
        final LinearLayout replyTextContainer = (LinearLayout) bodyView.findViewById(R.id.comment_text);
        final Button replyPostButton = (Button) bodyView.findViewById(R.id.comment_reply_button);
        ImageView replyFormAvatar = (ImageView) bodyView.findViewById(R.id.comment_avatar);
        TextView replyFormAuthor = (TextView) bodyView.findViewById(R.id.comment_author);
        final View replyForm = bodyView.findViewById(R.id.reply_form);
        final ImageButton closeReplyButton = (ImageButton) bodyView.findViewById(R.id.close_reply_button);
        // The reply form is a sibling of bodyView, which is why its parent is searched.
        final View formContainer = ((ViewGroup) bodyView.getParent()).findViewById(R.id.reply_form_container);
        final EditText replyEditText = (EditText) formContainer.findViewById(R.id.comment_edit);
        final ImageButton replySendButton = (ImageButton) formContainer.findViewById(R.id.comment_post_button);

        formContainer.setTag(comment.getId());

        formContainer.setBackgroundColor(activity.mBgSecondaryColor);
        TextUtils.setFontText(replyContext, replyEditText, BaseActivity.REG, BaseActivity.XSML, activity.mFgPrimaryColor);
        TextUtils.setFontText(replyContext, replyFormAuthor, BaseActivity.BLD, BaseActivity.XSML, activity.mFgPrimaryColor);
        replyFormAuthor.setTag(R.id.font_size, BaseActivity.XSML);
        replyFormAuthor.setTag(R.id.font_family, BaseActivity.BLD);


        replyEditText.setOnTouchListener(new FocusTouchListener(this));

        closeReplyButton.setOnClickListener(new ClearInputListener(this, formContainer, replyContext, replyEditText));

        replySendButton.setOnClickListener(new ReplyPostListener(this, replyEditText, replyContext, replySendButton, comment, replyTextContainer));

        replyPostButton.setOnClickListener(new ReplySubmitListener(this, replyTextContainer, formContainer, replyContext, replyEditText, replyForm, replyFormAvatar, replyFormAuthor, comment, replyPostButton));

        Context votingContext = commentView.getContext();
        ImageButton votingUpButton = (ImageButton) commentView.findViewById(R.id.up_vote);
        ImageButton votingDownButton = (ImageButton) commentView.findViewById(R.id.down_vote);
        TextView voteCount = (TextView) commentView.findViewById(R.id.vote_count);
        View votingSpaceView = commentView.findViewById(R.id.voting_layout_space);
        // Voting shows only with Disqus; the count is highlighted when the user's score is 1, up
        // appears selected at 1, down at -1, and both normal at 0.
        if (DetailsFragment.isDisqusEnabled(fragment)) {
            votingUpButton.setVisibility(View.VISIBLE);
            votingDownButton.setVisibility(View.VISIBLE);
            voteCount.setText(String.valueOf(comment.likes));
            TextUtils.setFontText(votingContext, voteCount, BaseActivity.REG, BaseActivity.SML,
                    comment.userScore == 1 ? BaseActivity.highlightBlue : activity.mFgSecondaryColor);

            votingUpButton.setImageDrawable(comment.userScore == 1 ? BaseActivity.upSel :
                    BaseActivity.upNorm);

            votingDownButton.setImageDrawable(comment.userScore == -1 ? BaseActivity.dnSel :
                    BaseActivity.dnNorm);


            votingUpButton.setOnClickListener(new UpvoteListener(this, commentView, comment, voteCount, votingUpButton, votingDownButton));

            votingDownButton.setOnClickListener(new DownvoteListener(this, commentView, comment, voteCount, votingDownButton, votingUpButton));

        } else {
            // Without Disqus the voting buttons, count and spacer are removed from layout.
            votingUpButton.setVisibility(View.GONE);
            votingDownButton.setVisibility(View.GONE);
            voteCount.setVisibility(View.GONE);
            votingSpaceView.setVisibility(View.GONE);
        }

        // The description holds the raw name, possibly null, while the text falls back to
        // "Anonymous"; the date branches below overwrite the description with the displayed text.
        authorText.setContentDescription(displayName);
        authorText.setText(displayName == null || displayName.isEmpty() ? "Anonymous" : displayName);

        String profileUrl = comment.getAuthorAvatar();

        if (profileUrl != null && profileUrl.startsWith("//")) {
            profileUrl = "http://" + profileUrl.substring(2);
        }
        if (profileUrl != null) {
            // Picasso scales the image to the avatar view's size, keeping its aspect ratio inside
            // it.
            Picasso.with(fragment.getActivity()).load(profileUrl).fit().centerInside().into(commentAvatar);
        }


        // fakeIt marks a just-posted comment, so "Just now" replaces the date. When not faking and
        // createdAt is null, no date line is added and the description stays the raw name.
        if (fakeIt) {
            authorText.setContentDescription(authorText.getText() + "\nJust now");
            authorText.setText(authorText.getText() + "\nJust now");
        } else {
            String createdAsTimestamp = comment.getCreatedAt();
            if (createdAsTimestamp != null) {
                Time time = new Time("UTC");

                // parse3339 needs a "T" between date and time, so a value stored with a space
                // separator is rewritten first.
                createdAsTimestamp = createdAsTimestamp.replace(" ", "T");

                // A value parse3339 cannot read throws TimeFormatException; a value without an
                // offset is read in the UTC zone set above.
                time.parse3339(createdAsTimestamp);
                // normalize returns the time as milliseconds since the epoch.
                long timestamp = time.normalize(false);
                authorText.setContentDescription(authorText.getText() + "\n" + DateTimeUtils.getFormattedDate(timestamp, 4));
                authorText.setText(authorText.getText() + "\n" + DateTimeUtils.getFormattedDate(timestamp, 4));
            }
        }


        // A new text view is created and added to comment_text on every call, so binding the same
        // row twice shows the message twice.
        final ActiveTextView singleTextView = new ActiveTextView(commentView.getContext());
        Html.ImageGetter imgGetter = new HtmlImageGetter(this, singleTextView);
        // HtmlImageGetter supplies the drawables for the img tags added from media.
        singleTextView.setText(Html.fromHtml(text.trim(), imgGetter, null));
        singleTextView.setPadding(10, 10, 10, 0);
        singleTextView.setTextColor(activity.mFgPrimaryColor);
        singleTextView.setLinkClickedListener(new LinkClickListener(this, context));

        singleTextView.setLongPressedLinkListener(new LinkLongPressListener(this), true);
        commentText.addView(singleTextView, textParams);
    }





}
