/*
 * Shows a person's profile as a list of titled sections, either from a state handed in or loaded
 * in the background. init inflates the layout, creates the loading dialog and installs refresh and
 * reload callbacks on the activity. It then renders the given state or calls startLoading, which
 * shows the dialog and runs loadTask on a new thread. renderDetail posts its work to the main
 * looper, so it may be called from the loading thread. Because it reads detail only when the
 * posted runnable runs, setDetail must come first for the new state to reach the activity.
 */
package cn.zhui.client3715326.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResult2;
import unnamed.LoadingDialog;
import unnamed.PageState;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshListener;
import unnamed.PersonDetailReloadListener;

/** A person's detail page: the sections of the person's profile, each a title and a text. */
public class PersonDetailPageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem request;
    private PageState detail;
    /**
     * Volatile so that a flag written on one thread is seen on another.
     */
    private volatile boolean loading;
    private LoadingDialog progressDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PersonDetailLoadTask loadTask = new PersonDetailLoadTask(this);

    public PersonDetailPageView(Context context) {
        super(context);
    }

    /** Shows the given page, or loads the item's page when none is given. */
    public void init(BaseActivity activity, ActionItem item, PageState state) {
        this.activity = activity;
        request = item;
        inflate(activity, R.layout.person_detail, this);
        progressDialog = LoadingDialog.create(activity);
        activity.actionCallback = new PersonDetailRefreshListener(this);
        // Both callbacks are installed whether or not a state was given.
        activity.itemCallback = new PersonDetailReloadListener(this);
        if (state != null) {
            detail = state;
            renderDetail(this, activity, state.profile.sections);
        } else {
            startLoading(this, activity);
        }
    }

    /** Loads the person again. */
    public static void startLoading(PersonDetailPageView view, BaseActivity activity) {
        view.progressDialog.show();
        // Every call starts a new thread on the same task object, and the dialog is shown on the
        // calling thread.
        new Thread(view.loadTask).start();
    }

    /** Shows the profile's sections (from any thread). */
    public static void renderDetail(final PersonDetailPageView view, final BaseActivity activity,
            final ArrayList<String[]> sections) {
        view.handler.post(new Runnable() {
            public void run() {
                LinearLayout list = (LinearLayout) view.findViewById(R.id.person_sections);
                // Clears the old rows first, so rendering again replaces the sections instead of
                // adding to them.
                list.removeAllViews();
                // Each section needs at least two strings: index 0 is the title and index 1 is the
                // text.
                for (String[] section : sections) {
                    // Inflated against the list for its layout parameters but not attached; the
                    // row is added explicitly below.
                    View row = activity.getLayoutInflater().inflate(R.layout.person_section, list, false);
                    ((TextView) row.findViewById(R.id.person_section_title)).setText(section[0]);
                    ((TextView) row.findViewById(R.id.person_section_text)).setText(section[1]);
                    list.addView(row);
                }
                // Reads detail now, on the main thread, not at the moment renderDetail was called.
                activity.updateContentInfo(view.detail);
            }
        });
    }

    /** Says why the person could not be loaded. */
    public void handleResult(BaseActivity activity, ApiResult2 result) {
        // Resets the flag and hides the dialog before the error is shown.
        loading = false;
        progressDialog.dismiss();
        ActionLauncher.showError(activity, result.message, result);
    }

    public static BaseActivity getActivity(PersonDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getRequest(PersonDetailPageView view) {
        return view.request;
    }

    public static PageState getDetail(PersonDetailPageView view) {
        return view.detail;
    }

    public static void setDetail(PersonDetailPageView view, PageState detail) {
        view.detail = detail;
    }

    public static boolean isLoading(PersonDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(PersonDetailPageView view, boolean value) {
        view.loading = value;
    }

    public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
        return view.progressDialog;
    }

    public static Handler getHandler(PersonDetailPageView view) {
        return view.handler;
    }

    public static PersonDetailLoadTask getLoadTask(PersonDetailPageView view) {
        return view.loadTask;
    }
}
