package cn.zhui.client3715326;

import android.app.Activity;

/** The object that a page's script reaches as "zhuievent". */
public class JavascriptInterface {
    private final Activity activity;

    public JavascriptInterface(Activity activity) {
        this.activity = activity;
    }
}
