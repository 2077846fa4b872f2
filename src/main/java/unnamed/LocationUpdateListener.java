/*
 * Feeds location fixes to the main activity and uses them to start the first content load. Each
 * fix is stored on the activity and published in AppConfig.location as a latitude,longitude
 * string. While no data is loaded and no load is running, either a fix or a disabled provider
 * starts the load task on a new thread. Status changes are only logged.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client3715326.main;

public final class LocationUpdateListener
  implements LocationListener
{
  public LocationUpdateListener(main activity)
  {
    this.activity = activity;
  }

  private main activity;

  public final void onLocationChanged(Location location)
  {
    main.setLocation(this.activity, location);
    // Example: latitude 31.2 and longitude 121.5 give the string "31.2,121.5".
    AppConfig.location = main.getLocation(this.activity).getLatitude() + "," + main.getLocation(this.activity).getLongitude();
    // content not loaded yet: start loading it now that a location is known
    if (main.getData(this.activity) == null)
    {
      ApiClient.log("ZhuiDebug", "locationManager.removeUpdates");
      // Only updates from the network provider are unregistered here; a fix from another provider
      // leaves this listener registered.
      if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider()))
        main.getLocationManager(this.activity).removeUpdates(this);
      if (!main.isContentLoading(this.activity))
      {
        ApiClient.log("ZhuiDebug", "loadContent 3");
        main.setLoading(this.activity, true);
        new Thread(main.getLoadTask(this.activity)).start();
      }
    }
  }

  public final void onProviderDisabled(String provider)
  {
    // A disabled provider starts the same load, using whatever location, if any, was stored
    // before.
    if ((main.getData(this.activity) == null) && (!main.isContentLoading(this.activity)))
    {
      main.setLoading(this.activity, true);
      new Thread(main.getLoadTask(this.activity)).start();
    }
  }

  public final void onProviderEnabled(String provider)
  {  	
  }

  public final void onStatusChanged(String provider, int status, Bundle extras)
  {
    switch (status)
  	{
  	case LocationProvider.OUT_OF_SERVICE:
  		ApiClient.log("GPS", "当前GPS状态为服务区外状态");
  		break;
  	case LocationProvider.TEMPORARILY_UNAVAILABLE:
  		ApiClient.log("GPS", "当前GPS状态为暂停服务状态");
  		break;
  	case LocationProvider.AVAILABLE:
  		ApiClient.log("GPS", "当前GPS状态为可见状态");
  		break;
  	}
  }
}
