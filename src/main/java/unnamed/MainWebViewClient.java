/*
 * Web view client for the main page that logs page starts and cancels on any SSL error. When a
 * page finishes, it turns on images, shows the web view, swaps the loading views for the content
 * views, marks the activity ready and not loading, and syncs cookies. Link clicks go through
 * ApiClient.resolveUrl, which maps each one to an item index, a group id or default web handling.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3715326.main;

public final class MainWebViewClient extends WebViewClient
{
  private main activity;

  public MainWebViewClient(main activity)
  {
    this.activity = activity;
  }

  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
  }

  public final void onReceivedSslError(WebView view, SslErrorHandler handler
    , SslError error)
  {
    // Cancelling stops the load of any page with a certificate error instead of proceeding.
    handler.cancel();
  }

  public final void onPageFinished(WebView view, String url)
  {
    ApiClient.log("ZhuiDebug", "onPageFinished");
    super.onPageFinished(view, url);
    view.getSettings().setBlockNetworkImage(false);
    view.getSettings().setLoadsImagesAutomatically(true);
    view.setVisibility(View.VISIBLE);
    this.activity.findViewById(2131362066).setVisibility(View.GONE);
    this.activity.findViewById(2131362073).setVisibility(View.GONE);
    this.activity.findViewById(2131362070).setVisibility(View.VISIBLE);
    this.activity.findViewById(2131362072).setVisibility(View.VISIBLE);
    main.setReady(true);
    main.setLoading(this.activity, false);
    CookieSyncManager.getInstance().sync();
  }

  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    ApiClient.log("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
    UrlHandleResult result = ApiClient.resolveUrl(this.activity, url);
    // ACTION values are indexes into the data's items: an index at or past the end is ignored, and
    // a non-numeric value throws NumberFormatException.
    if (result.type == UrlAction.ACTION)
    {
      if (main.getData(this.activity).items.size() > Integer.parseInt(result.value))
      {
        ActionItem actionItem = main.getData(this.activity).items.get(Integer.parseInt(result.value));
        ActionLauncher.launch(this.activity, actionItem, null);
      }
    }
    else if (result.type == UrlAction.ACTIONGROUP)
    {
      int id = Integer.parseInt(result.value);
      // set once a group with this id was found
      int found = 0;
      // Every group with a matching id is opened, so duplicate ids open each one; with no match,
      // the id goes back to resolveUrl as actionitems:<id>.
      for (int i = 0; i < main.getData(this.activity).groups.size(); i++)
      {
        if (main.getData(this.activity).groups.get(i).id != id)
          continue;
        // An empty group counts as found but opens nothing.
        ItemClickListener.openGroup(this.activity, main.getData(this.activity).groups.get(i));
        found = 1;
      }
      if (found == 0)
        ApiClient.resolveUrl(this.activity, "actionitems:" + id);
    }
    else if (result.useDefault)
    {
      // Only this branch lets the web view load the URL itself; every other outcome returns true
      // and keeps the current page.
      super.shouldOverrideUrlLoading(view, url);
      return false;
    }
    
    return true;
  }
 
}
