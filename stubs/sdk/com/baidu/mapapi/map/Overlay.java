// Stand-in for the Baidu map SDK's Overlay (the SDK is not served by any registry): something the
// map view holds above its map; nothing is drawn.
package com.baidu.mapapi.map;

public class Overlay {
}
