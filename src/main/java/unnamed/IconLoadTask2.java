/*
 * Loads the start-screen image off the UI thread, either from an app-private file cache keyed by
 * the URL's MD5 or by downloading, scaling and caching it. On completion the bitmap is shown, and
 * a click handler that opens the first item is attached when the start screen's linkType is 0. The
 * main latch is counted down whether or not loading succeeded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.zhui.client3715326.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask<String, Integer, Bitmap>
{
	private ImageView imageView;
	ArrayList items;
	private Context context;
	final main activity;	
	@Override  
	protected Bitmap doInBackground(String[] params) {
		return loadIcon(params);
	}  
	
	@Override  
	protected void onPostExecute(Bitmap bitmap) {
	  if (bitmap != null)
	  {
	    this.imageView.setImageBitmap(bitmap);
	    if (main.getData(this.activity).startScreen.linkType == 0)
	      this.imageView.setOnClickListener(new FirstItemClickListener(this));
	  }
	  main.getLatch().countDown();
	}

	public IconLoadTask2(main activity,Context context, ImageView imageView, ArrayList items){
		this.activity = activity;
	  this.context = context;
	  this.imageView = imageView;
	  this.items = items;
	}
	 	 
		private Bitmap loadIcon(String... image)
		{
		Bitmap result = null;
		try
		{
		  String imagestr = image[0];
		  // The cache name is a fixed prefix plus the URL's MD5 and .png, so a repeated URL reuses
		  // the same file.
		  String fileName = "ZHUI_ICONCACHE_" + AppUtils.md5(imagestr) + ".png";
		  if (activity.getFileStreamPath(fileName).exists())  //已有缓存则直接读取
		  {
			  result = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());  
		  }
		  else
		  {
			Bitmap realImage = HttpClient.downloadBitmap(this.context, imagestr);
		    int height = realImage.getHeight();
		    int width = realImage.getWidth();
		    WindowManager wm = activity.getWindowManager();
		    int scaledWidth = (60 * wm.getDefaultDisplay().getWidth()) / 100; //屏幕宽度的60%
		    // The height keeps the aspect ratio: a 200x100 image on a 1080-pixel-wide screen
		    // becomes 648 wide (60%) and 100*648/200 = 324 high.
		    result = Bitmap.createScaledBitmap(realImage, scaledWidth, height * scaledWidth / width,true);//按原来的图标长宽比例，按通用宽度进行伸缩
		    realImage.recycle();
		    
		    FileOutputStream fos = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
		    result.compress(Bitmap.CompressFormat.PNG, 90, fos);
		    fos.close();
		  }
		}
		catch (Exception e)
		{
		  // Any failure, including a failed download or cache write, is only printed; if it came
		  // before scaling, the result stays null and onPostExecute just counts down the latch.
		  e.printStackTrace();
		}
		return result;
		}
}
