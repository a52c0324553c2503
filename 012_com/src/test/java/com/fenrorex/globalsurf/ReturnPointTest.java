package com.fenrorex.globalsurf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.fenrorex.globalsurf.activity.ReturnPointActivity;
import com.fenrorex.globalsurf.activity.ReturnPointMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The return points list and one point on the map. */
@RunWith(RobolectricTestRunner.class)
public class ReturnPointTest {

    @Before
    public void setUp() throws Exception {
        Env.reset(2);
    }

    @Test
    public void listOpensThePointOnTheMap() throws Exception {
        ReturnPointActivity points = Robolectric.buildActivity(ReturnPointActivity.class).setup().get();
        RecyclerView list = points.findViewById(R.id.rc_return_point_recyclerView);
        Env.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.tv_item_return_point_detail_address).performClick();

        Intent open = shadowOf(points).getNextStartedActivity();
        assertEquals(ReturnPointMapActivity.class.getName(), open.getComponent().getClassName());
        ReturnPointMapActivity map = Robolectric.buildActivity(ReturnPointMapActivity.class, open).setup().get();
        MapView view = map.findViewById(R.id.map);
        LatLng marker = view.getMap().getMapScreenMarkers().get(0).getPosition();
        assertEquals(39.914, marker.latitude, 1e-9);
        assertEquals(116.411, marker.longitude, 1e-9);
        assertEquals(marker, view.getMap().getCameraPosition().target);
        assertEquals(12f, view.getMap().getCameraPosition().zoom, 0f);
    }
}
