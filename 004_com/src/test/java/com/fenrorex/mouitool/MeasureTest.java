package com.fenrorex.mouitool;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrorex.mouitool.activity.MainToolConvertActivity;
import com.fenrorex.mouitool.activity.MainToolMeansureActivity;
import com.fenrorex.mouitool.entity.MeansureEntity;
import com.fenrorex.mouitool.entity.MeansureExchangeEntity;
import com.fenrorex.mouitool.helper.MeansureDataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Five categories; two units converted by the asset factors; the choices are remembered. */
public class MeasureTest extends ToolTest {

    @Test
    public void convertsBetweenTwoUnitsAndRemembersThem() {
        MainToolMeansureActivity categories = Robolectric.buildActivity(MainToolMeansureActivity.class).setup().get();
        RecyclerView list = categories.findViewById(R.id.tool_module_main_meansure_activity_recyclerview);
        assertEquals(5, list.getAdapter().getItemCount());
        for (int type = 1; type <= 5; type++) {
            // every unit the category lists has a factor in its asset file
            Set<String> reached = new HashSet<>();
            for (MeansureExchangeEntity row : MeansureDataHelper.getMeansureExchangeData(app, type)) reached.add(row.getToCode());
            for (MeansureEntity unit : MeansureDataHelper.getMeansureData(app, type)) assertTrue(unit.getCode(), reached.contains(unit.getCode()));
        }
        row(list, 0).performClick(); // length
        Intent intent = next(categories);
        ActivityController<MainToolConvertActivity> controller = Robolectric.buildActivity(MainToolConvertActivity.class, intent).setup();
        MainToolConvertActivity screen = controller.get();
        TextView result = screen.findViewById(R.id.tool_modlule_excheng_biaozhun);
        assertEquals("1Meter=0.001Kilometer", result.getText().toString());

        pick(screen, R.id.tool_moldule_exchange_to_contains, "mToPopuwindow", 3); // Centimeter
        pick(screen, R.id.tool_moldule_exchange_from_contains, "mFromPopuwindow", 1); // Kilometer
        assertEquals("1Kilometer=100000.0000Centimeter", result.getText().toString());
        ((EditText) screen.findViewById(R.id.tool_module_edittext_data)).setText("2.5");
        screen.findViewById(R.id.tool_modlule_textview_echange).performClick();
        assertEquals("2.5Kilometer=250000.0000Centimeter", result.getText().toString());

        controller.pause().stop().destroy();
        MainToolConvertActivity again = Robolectric.buildActivity(MainToolConvertActivity.class, intent).setup().get();
        assertEquals("Kilometer", ((TextView) again.findViewById(R.id.tool_moldule_exchange_from)).getText().toString());
        assertEquals("Centimeter", ((TextView) again.findViewById(R.id.tool_moldule_exchange_to)).getText().toString());

        // a factor below 0.0001 is shown cut, but the amount is converted with the whole factor
        pick(again, R.id.tool_moldule_exchange_to_contains, "mToPopuwindow", 7); // Mile
        pick(again, R.id.tool_moldule_exchange_from_contains, "mFromPopuwindow", 4); // Millimeter
        TextView shown = again.findViewById(R.id.tool_modlule_excheng_biaozhun);
        assertEquals("1Millimeter=0.0000Mile", shown.getText().toString());
        ((EditText) again.findViewById(R.id.tool_module_edittext_data)).setText("2500000");
        again.findViewById(R.id.tool_modlule_textview_echange).performClick();
        assertEquals("2500000Millimeter=1.5534Mile", shown.getText().toString());
    }
}
