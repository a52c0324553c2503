/*
 * Shows one return point on an AMap map. The longitude and latitude arrive as string intent
 * extras, the map view is created with the saved state, and a yellow marker is placed at that
 * position with the camera centred on it. The activity passes its save, resume, pause and destroy
 * lifecycle calls on to the MapView.
 */
package com.fenrorex.globalsurf.activity;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;

/**
 * desc   : 点位地图
 */
public class ReturnPointMapActivity extends HeaderActivity {
    private MapView mMapView;
    private AMap mMap;
    private String mLongitude;
    private String mLatitude;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_return_point_map;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.return_point));
        // Coordinates stay as strings and are parsed only when the marker is placed; a non-numeric
        // value makes Double.parseDouble throw there.
        mLongitude = getIntentData("lng");
        mLatitude = getIntentData("lat");
        mMapView = findViewById(R.id.map);
        // MapView.onCreate must receive the saved bundle before initMap asks the view for its map.
        mMapView.onCreate(savedInstanceState);
        initMap();
    }

    private void initMap() {
        if (null == mMap) {
            //初始化地图控制器对象
            mMap = mMapView.getMap();
        }
        markerPosition();
    }

    private void markerPosition() {
        // LatLng takes latitude first, so the values go in the reverse of the order the extras
        // were read above.
        LatLng latLng = new LatLng(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude));
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.maker_yello))
                .position(latLng)
                .draggable(true);

        mMap.addMarker(markerOption);
        // The camera is centred first and then zoomed to level 12, as two separate updates.
        mMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        mMap.moveCamera(CameraUpdateFactory.zoomTo(12));

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }
}
