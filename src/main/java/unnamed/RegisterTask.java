/*
 * Registers an account automatically in the background and, on success, saves its credentials.
 * doInBackground calls the UserRegAuto endpoint and parses the reply into a RegisterResponse.
 * onPostExecute then stores the login string as the session key, writes the login string, username
 * and password to the login preferences, marks the app registered, refreshes the account and
 * counts down the main latch. A failed reply posts RegisterRetryTask, while an exception before
 * any response posts nothing and leaves the latch untouched.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client3715326.main;

public final class RegisterTask extends AsyncTask<Object, Integer, Object>
{
  public RegisterTask(Context context)
  {
    this.context = context;
  }

  private String title;
  private boolean success = false;
  Context context;
  RegisterResponse response;

  protected final Object doInBackground(Object[] params)
  {
    try
    {
      Context context = this.context;
      String baseUrl = AppConfig.getBaseUrl(context, "");
      // The URL is built as base + "/passport/UserRegAuto." + extension + "?DevName=" + device
      // name + common params.
      String url = baseUrl + "/passport/UserRegAuto." + AppConfig.extension + 
        "?DevName=" + context.getString(2131165724) + 
        AppConfig.getCommonParams(context);
      this.response = new RegisterResponse(HttpClient.request(context, url, 
        0, false, true));
      // success stays false when the request or parsing throws, and onPostExecute reads this field
      // rather than the returned Boolean.
      this.success = this.response.status.success;
      this.title = this.response.status.message;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return Boolean.valueOf(this.success);
    
  }

  protected final void onPostExecute(Object res)
  {
    if (this.success)
    {
      AppConfig.sessionKey = this.response.loginString;
      String password = this.response.password;
      String message = this.context.getString(2131165719);
      // The credentials dialog is shown only when that string resource is empty.
      if (message.equals(""))
      {
        new AlertDialog.Builder(this.context).setIcon(
          2130837672).setTitle(this.title).setMessage(this.context.getString(2131165268) + "："
          + "\n\n" + this.context.getString(2131165256) + "：" + 
          this.response.username + this.context.getString(2131165249) + "：" + password + 
          "\n\n" + 
          this.context.getString(2131165404)).show();
      }
      SharedPreferences preferences;

      preferences = this.context.getSharedPreferences("login", 
        Context.MODE_PRIVATE);
      

      SharedPreferences.Editor prefsPrivateEditor=preferences.edit();  //把数据提交到本地保存
      prefsPrivateEditor.putString("loginstr",this.response.loginString);
      prefsPrivateEditor.putString("username",this.response.username);
      prefsPrivateEditor.putString("password",password);
      // commit writes synchronously, so the credentials are stored before the latch is released
      // below.
      prefsPrivateEditor.commit();

      
      main.registered = true;
      ApiClient.log("ZhuiDebug", "reg success");
      main.refreshAccount(this.context);
      main.getLatch().countDown();
      ApiClient.log("ZhuiDebug", "latch.countDown()");
    }
    else if (this.response != null)
    {
     main.getHandler().post(new RegisterRetryTask(this));
    }
    super.onPostExecute(res);
  }
}
