package com.baidu.location;

/** Stand-in for the Baidu location SDK's listener (see com.baidu.location.LocationClient). */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
