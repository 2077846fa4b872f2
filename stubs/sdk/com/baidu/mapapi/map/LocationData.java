// Stand-in for the Baidu map SDK's LocationData (the SDK is not served by any registry): the fix
// the my-location overlay shows.
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
