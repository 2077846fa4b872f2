/*
 * One level of a city picker. It lists the given cities through a CityListAdapter and installs a
 * CitySelectResultListener as the activity's result callback. Both helpers get this view, so they
 * can read the level, the places chosen above and the loading dialog through the static getters.
 * showDialog lets code on any thread show a prepared AlertDialog.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import unnamed.CityItem;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the city select page (0: provinces, 1: cities, 2: districts): its places, led by
 * the places chosen on the levels above. The chosen path goes back to the page that asked.
 */
public class WeShopSelectCityView extends LinearLayout {
    private final BaseActivity activity;
    private final int level;
    /**
     * Holds the places chosen on the levels above, in order; it is empty at the top level.
     */
    private final ArrayList preCities;
    private final LoadingDialog progressDialog;

    public WeShopSelectCityView(BaseActivity activity, CityListResult cities, int level,
            ArrayList<CityItem> preCities) {
        super(activity);
        this.activity = activity;
        this.level = level;
        // A null list becomes an empty one, so getPreCities never returns null.
        this.preCities = preCities == null ? new ArrayList<CityItem>() : preCities;
        progressDialog = LoadingDialog.create(activity);
        ListView list = new ListView(activity);
        list.setAdapter(new CityListAdapter(this, activity, cities.cities));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Set last, replacing whatever callback the activity had before.
        activity.resultCallback = new CitySelectResultListener(this);
    }

    /** Shows a message from any thread. */
    public static void showDialog(WeShopSelectCityView view, final AlertDialog.Builder builder) {
        // runOnUiThread runs the task at once on the UI thread, and otherwise queues it there.
        view.activity.runOnUiThread(new Runnable() {
            public void run() {
                builder.show();
            }
        });
    }

    public static BaseActivity getActivity(WeShopSelectCityView view) {
        return view.activity;
    }

    public static int getLevel(WeShopSelectCityView view) {
        return view.level;
    }

    public static ArrayList getPreCities(WeShopSelectCityView view) {
        return view.preCities;
    }

    public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
        return view.progressDialog;
    }
}
