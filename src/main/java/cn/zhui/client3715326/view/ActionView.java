/*
 * Shows one action as a form. The constructor copies the item's source ID, type and parameters
 * into the holder, shows a progress dialog and runs the ActionTask on a new thread. The task
 * reaches this view's state through the static accessors, and refreshView posts showForm to the
 * main thread. onClick turns the checked boxes, the comment and any reply target into parameters,
 * marks the holder as a post with the answer's token and runs the same task again. loadMoreTask
 * asks for the next page of the items that a failed status offers.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionGroup;
import unnamed.ActionImageClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemDialogClickListener;
import unnamed.ActionItemHolder;
import unnamed.ActionItemLayout;
import unnamed.ActionReplyClickListener;
import unnamed.ActionResult;
import unnamed.ActionTask;
import unnamed.ApiClient;
import unnamed.ApiResult2;
import unnamed.CheckBoxLayout;
import unnamed.CommentCharLimitWatcher;
import unnamed.CommentInputLayout;
import unnamed.NameValuePair;

/**
 * An action form: the item's action runs at the server and its answer shows as a form of check
 * boxes, images and posts to reply to, with a comment input; posting sends the checked choices and
 * the comment with the form's token. A failed post shows the server's message (with the items it
 * offers), and a failed request offers retry or finish.
 */
public class ActionView extends LinearLayout implements View.OnClickListener {
    /**
     * Bound to the main looper so refreshView can post from the action's thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final BaseActivity activity;
    private final ActionItem actionItem;
    /** The action that runs next: the item's, or the form's post. */
    private final ActionItemHolder item = new ActionItemHolder();
    private final ProgressDialog progressDialog;
    /**
     * One task, started on a new thread for the first load and for each post.
     */
    private final ActionTask loadTask = new ActionTask(this);
    private final TextView titleView;
    private final LinearLayout form;
    /**
     * Rebuilt by each showForm and read by onClick; each box's tag holds its option.
     */
    private final ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    private CommentInputLayout input;
    private ActionResult result;
    /**
     * Set by startReply; showForm clears replyItem but leaves replyZid.
     */
    private ActionItem replyItem;
    private int replyZid;
    /**
     * Starts at 1 and loadMoreTask increments it before use, so the first "more" asks for page 2.
     */
    private int page = 1;
    private Boolean done = false;

    /** The next page of the items a failed status offers. */
    private final Runnable loadMoreTask = new Runnable() {
        public void run() {
            // Removes any "&Page=N" before appending the next page: "id=5&Page=2" with page 2
            // becomes "id=5&Page=3". loadTask runs on the caller's thread here.
            item.params = item.params.replaceAll("&Page=\\d+", "") + "&Page=" + (++page);
            loadTask.run();
        }
    };

    public ActionView(BaseActivity activity, ActionItem actionItem) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        this.actionItem = actionItem;
        titleView = new TextView(activity);
        titleView.setId(R.id.actionview_title);
        addView(titleView);
        ScrollView scroll = new ScrollView(activity);
        form = new LinearLayout(activity);
        form.setOrientation(VERTICAL);
        scroll.addView(form);
        // Zero height with weight 1 lets the scrolling form take all the height below the title.
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        item.url = actionItem.sourceId;
        item.type = actionItem.actionType;
        item.params = actionItem.actionParam;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading));
        // Shown before the thread starts; the task reaches it through getProgressDialog.
        progressDialog.show();
        new Thread(loadTask).start();
    }

    /** The comment input's button posts the form. */
    public void onClick(View view) {
        ArrayList<NameValuePair> values = new ArrayList<NameValuePair>();
        for (CheckBox box : checkBoxes) {
            if (box.isChecked()) {
                ActionItemHolder option = (ActionItemHolder) box.getTag();
                values.add(new NameValuePair(this, option.name, option.value));
            }
        }
        // Null when the current answer has no input, so no Comment is sent.
        if (input != null) {
            values.add(new NameValuePair(this, "Comment", input.editText.getText().toString()));
        }
        // Reply fields go only between a startReply and the next showForm.
        if (replyItem != null) {
            values.add(new NameValuePair(this, "ReplyID", replyItem.sourceId));
            values.add(new NameValuePair(this, "Zid", String.valueOf(replyZid)));
        }
        // Starts from the item's original actionParam, so earlier page or post parameters never
        // pile up. Values are URI-encoded and names are not: a comment "a b" becomes
        // "&Comment=a%20b".
        StringBuilder params = new StringBuilder(actionItem.actionParam);
        for (NameValuePair value : values) {
            params.append('&').append(value.name).append('=').append(Uri.encode(value.value));
        }
        // Type 1 and the token mark this run as a post; the button exists only after showForm, so
        // result is already set.
        item.type = 1;
        item.params = params.toString();
        item.token = result.token;
        progressDialog.show();
        new Thread(loadTask).start();
    }

    /** Builds the form of the answer that has come; a post's answer says how it went. */
    private void showForm() {
        titleView.setText(result.title);
        // An empty message shows no toast.
        if (!result.message.equals("")) {
            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show();
        }
        // Clears the old rows and boxes so the new answer replaces the form rather than adding to
        // it.
        form.removeAllViews();
        checkBoxes.clear();
        replyItem = null;
        for (ActionItemHolder option : result.options) {
            CheckBoxLayout row = new CheckBoxLayout(this, activity);
            row.checkBox.setText(option.title);
            row.checkBox.setTag(option);
            checkBoxes.add(row.checkBox);
            form.addView(row);
        }
        for (ActionItemHolder image : result.images) {
            ActionItemLayout row = new ActionItemLayout(this, activity);
            ((TextView) row.findViewById(R.id.actionview_list_text)).setText(image.title);
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, image.imageUrl, 0, 0),
                    row.image, activity.defaultImage, 0, 0, null, 0);
            row.image.setOnClickListener(new ActionImageClickListener(this, image));
            row.button.setVisibility(View.GONE);
            form.addView(row);
        }
        for (ActionGroup group : result.groups) {
            ActionItemLayout row = new ActionItemLayout(this, activity);
            ((TextView) row.findViewById(R.id.actionview_list_text)).setText(group.title);
            row.image.setVisibility(View.GONE);
            // The group's reply button calls startReply through its listener.
            row.button.setOnClickListener(new ActionReplyClickListener(this, group));
            form.addView(row);
        }
        // Reset so that an answer without input leaves onClick with no comment to send.
        input = null;
        if (result.hasInput) {
            input = new CommentInputLayout(this, activity);
            input.editText.addTextChangedListener(new CommentCharLimitWatcher(this, input));
            // The counter starts at "0" followed by the counter text.
            input.counterText.setText(0 + getResources().getString(R.string.actionview_counter));
            input.button.setOnClickListener(this);
            form.addView(input);
        }
    }

    /** A failed status: its message, and the items it offers to open instead. */
    public void handleResult(ApiResult2 status) {
        // Without offered items only the message shows, with an OK button.
        if (status.actions.size() == 0) {
            new AlertDialog.Builder(activity).setTitle(R.string.tips).setMessage(status.message)
                    .setPositiveButton(R.string.ok, null).show();
            return;
        }
        ArrayList<CharSequence> options = new ArrayList<CharSequence>();
        for (ActionItem action : status.actions) {
            options.add(action.title);
        }
        // "More" comes only when this is not the last page, and cancel is always last: two items
        // on a middle page give [item1, item2, more, cancel]. The array goes to the listener so it
        // can map an index back to its choice.
        if (!status.lastPage) {
            options.add(activity.getString(R.string.actionview_more));
        }
        options.add(activity.getString(R.string.cancel));
        CharSequence[] choices = options.toArray(new CharSequence[0]);
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(choices, new ActionItemDialogClickListener(this, status, choices)).show();
    }

    /** The comment answers the item: the input starts with its name. */
    public static void startReply(ActionView view, BaseActivity activity, ActionItem target, int zid) {
        view.replyItem = target;
        view.replyZid = zid;
        if (view.input != null) {
            // Prefills "@title: " and puts the cursor at the end; without an input only the reply
            // target is kept.
            view.input.editText.setText("@" + target.title + ": ");
            view.input.editText.setSelection(view.input.editText.length());
        }
    }

    /** Shows the answer that has come (from the action's thread). */
    public static void refreshView(ActionView view) {
        // Called from the action's thread; showForm touches views, so it runs on the main thread.
        view.handler.post(new Runnable() {
            public void run() {
                view.showForm();
            }
        });
    }

    public static BaseActivity getActivity(ActionView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(ActionView view) {
        return view.actionItem;
    }

    public static ActionItemHolder getItem(ActionView view) {
        return view.item;
    }

    public static ActionResult getResult(ActionView view) {
        return view.result;
    }

    public static void setResult(ActionView view, ActionResult result) {
        view.result = result;
    }

    public static ProgressDialog getProgressDialog(ActionView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(ActionView view) {
        return view.loadTask;
    }

    public static Runnable getLoadMoreTask(ActionView view) {
        return view.loadMoreTask;
    }

    public static void setDone(ActionView view, Boolean value) {
        view.done = value;
    }
}
