package com.fenrorex.moui.common;

import android.view.View;
import android.widget.TextView;

import com.fenrorex.moui.common.helper.CenterDialog;
import com.fenrorex.moui.common.helper.DialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    private final List<Integer> pressed = new ArrayList<>();
    private final CenterDialog.onCenterItemClickListener listener = new CenterDialog.onCenterItemClickListener() {
        @Override
        public void OnCenterItemClick(CenterDialog dialog, View view) {
            pressed.add(view.getId());
        }
    };

    private static String text(CenterDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogsShowTheirTextsAndReportTheButtonPressed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper helper = new DialogHelper(activity);

        CenterDialog text = helper.createConvExitDialog(listener, "Leave?");
        text.show();
        assertTrue(text.isShowing());
        assertEquals("Leave?", text(text, R.id.tv_content));
        text.findViewById(R.id.tv_cancel).performClick();
        text.findViewById(R.id.tv_delete_ok).performClick();

        CenterDialog fourG = helper.create4GSureDialog(listener, "Use 4G?", "Yes", "No");
        fourG.show();
        assertEquals("Yes", text(fourG, R.id.tv_delete_ok));
        assertEquals("No", text(fourG, R.id.tv_cancel));

        CenterDialog single = helper.createBatterDialog(listener, "Battery low", "Got it");
        single.show();
        assertEquals("Battery low", text(single, R.id.tv_content));
        assertEquals("Got it", text(single, R.id.tv_delete_ok));
        single.findViewById(R.id.tv_delete_ok).performClick();

        CenterDialog edit = helper.createEditDialog(listener, "Rename");
        edit.show();
        assertEquals("Rename", text(edit, R.id.tv_title));
        edit.findViewById(R.id.img_cancel).performClick();

        List<Integer> expected = new ArrayList<>();
        expected.add(R.id.tv_cancel);
        expected.add(R.id.tv_delete_ok);
        expected.add(R.id.tv_delete_ok);
        expected.add(R.id.img_cancel);
        assertEquals(expected, pressed);
    }
}
