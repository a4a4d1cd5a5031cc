/*
 * Hosts PersonVerifyFragment inside ContainerActivity, passing the fragment's canonical name in
 * the "fragment" extra, and drives its SmartTable with synthetic taps at computed coordinates.
 * Column data is read back by field name. setUp seeds the static callPhone and peopleInfo lists
 * and then waits for the first load to fill three rows from the stub server. Submissions are
 * checked both in the table and in the server's shared "people" JSON array. That array is always
 * read or changed while holding the servers object as a lock.
 */
package com.selsanex.ephoto.ui.person.verify;

import static com.selsanex.ephoto.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.selsanex.ephoto.Bean.GetPersonIfoBean;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.R;
import com.bin.david.form.core.SmartTable;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServers;

/** Staff review in ContainerActivity: list, check rows, photo, submit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonVerifyFragmentTest {
    private StubServers servers;
    private ContainerActivity activity;
    private SmartTable<?> table;

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
        SwConstantData.callPhone.clear();
        // There are two phone numbers. The reload test removes the second one and then expects
        // five rows instead of three.
        SwConstantData.callPhone.addAll(Arrays.asList("13900000001", "13900000009"));
        SwConstantData.peopleInfo.clear();
        // This worker name is what the submit test expects to find as verifyName on every row it
        // sent.
        SwConstantData.peopleInfo.add(new Gson().fromJson("{\"workerName\":\"张建国\"}", GetPersonIfoBean.DataBean.class));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", PersonVerifyFragment.class.getCanonicalName())
                .putExtra("bundle", new Bundle());
        activity = Robolectric.buildActivity(ContainerActivity.class, start).setup().get();
        table = activity.findViewById(R.id.smartTable);
        // Setup blocks until the table data exists and holds all three rows, so each test starts
        // with loaded data.
        waitUntil(() -> table.getTableData() != null && table.getTableData().getT().size() == 3);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private int textHeight(float size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Ascent is negative, so descent minus ascent gives the full height of one text line at
        // that size.
        return metrics.descent - metrics.ascent;
    }

    /** Taps the table at x, in the given row (-1: the column titles); rows and titles laid out as the fragment sets them. */
    private void tap(float x, int row) {
        // The header and row heights are rebuilt from the fragment's text sizes (52 for titles, 44
        // for rows) plus 24 of padding each. If the fragment changes those values, every tap will
        // miss its row.
        int header = textHeight(52) + 24;
        int rowHeight = textHeight(44) + 24;
        // Row -1 aims at the middle of the title row. Row n aims at the middle of the nth data
        // row: with a header of 84 and a row height of 76, row 1 gives 84 + 76 + 38 = 198.
        float y = row < 0 ? header / 2f : header + row * rowHeight + rowHeight / 2f;
        // A DOWN followed by an UP at the same point is read by the table as a single tap.
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> true);
    }

    private List<?> column(String field) {
        return table.getTableData().getColumnByFieldName(field).getDatas();
    }

    private void submit() {
        // Clearing the shadow's dialog record means getLatestDialog shows only the tip raised by
        // this submit.
        ShadowDialog.reset();
        activity.findViewById(R.id.tvRightText).performClick();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        // The walk is depth-first, so texts come out in layout order, for example an icon text
        // followed by its message.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private String shownTip() {
        // The texts are joined with no separator, so the icon and the message compare as one
        // string, such as "✕未选中任何数据".
        return String.join("", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void checksRowsSubmitsThemAndRemovesThem() {
        List<?> names = column("workerName");
        // Row positions are looked up by name because the row order comes from the server data.
        int liu = names.indexOf("刘伟"), sun = names.indexOf("孙磊");
        tap(5, liu);
        tap(5, sun);
        // The expected list marks exactly the two tapped rows as true, whichever positions they
        // hold.
        assertEquals(Arrays.asList(liu == 0 || sun == 0, liu == 1 || sun == 1, liu == 2 || sun == 2), column("is2PM"));
        assertEquals("提交审核", ((TextView) activity.findViewById(R.id.tvRightText)).getText().toString());
        submit();
        // Rows that were submitted are removed from the table, leaving only the unchecked worker.
        waitUntil(() -> table.getTableData().getT().size() == 1);
        assertEquals(Arrays.asList("陈静"), column("workerName"));
        assertEquals("✓", shownTip());
        synchronized (servers) {
            for (Object o : servers.data.getJSONArray("people")) {
                JSONObject person = (JSONObject) o;
                boolean sent = person.getString("workerName").matches("刘伟|孙磊");
                if (sent) assertEquals("张建国", person.getString("verifyName"));
                // Sent rows must have is2PM true on the server. The unchecked worker must still
                // have it false.
                if (sent || person.getString("workerName").equals("陈静")) assertEquals(sent, person.getBooleanValue("is2PM"));
            }
        }
    }

    @Test
    public void reloadingWithoutBlockingDrawsAPersonWithoutGenderAndAFailedLoadShowsTheErrorTip() {
        PersonVerifyViewModel model = new ViewModelProvider(activity.getSupportFragmentManager().getFragments().get(0))
                .get(PersonVerifyViewModel.class);
        SwConstantData.callPhone.remove("13900000009");
        synchronized (servers) {
            // The third person loses its gender field, so the reload must draw a row that has no
            // gender.
            servers.data.getJSONArray("people").getJSONObject(2).remove("gender");
        }
        long start = System.currentTimeMillis();
        model.verifyPeople();
        // verifyPeople must return within one second, so the load cannot block the calling thread
        // until the data arrives.
        assertTrue(System.currentTimeMillis() - start < 1000);
        waitUntil(() -> table.getTableData().getT().size() == 5);
        // Drawing into a bitmap exercises rendering of the rows, including the one without gender.
        table.draw(new Canvas(Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888)));

        // With the servers stopped, the next load fails, and the test expects the error tip "✕".
        servers.stop();
        ShadowDialog.reset();
        model.verifyPeople();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shownTip().equals("✕"));
    }

    @Test
    public void nothingCheckedSelectAllPhotoAndFailedSubmit() throws Exception {
        submit();
        assertEquals("✕未选中任何数据", shownTip());

        // Tapping the check column's title selects every row, and tapping it again clears them
        // all.
        tap(5, -1);
        assertEquals(Arrays.asList(true, true, true), column("is2PM"));
        tap(5, -1);
        assertEquals(Arrays.asList(false, false, false), column("is2PM"));

        // The photo column (third) follows the two fixed columns: check box and name.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(52);
        // At density 1.0 the dp rounding gives 15, so x = 15 + 40 + title width + 40 + 20 = 115
        // plus the width of the name title.
        float photoX = (int) (15 * activity.getResources().getDisplayMetrics().density + 0.5f) + 40
                + paint.measureText("姓名") + 40 + 20;
        PersonVerifyViewModel model = new ViewModelProvider(activity.getSupportFragmentManager().getFragments().get(0))
                .get(PersonVerifyViewModel.class);
        tap(photoX, column("workerName").indexOf("陈静"));
        waitUntil(() -> model.bitmapSingleLiveEvent.getValue() != null);
        byte[] jpg = Files.readAllBytes(Paths.get("stubs/data/face4.jpg"));
        Bitmap face = BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
        // sameAs compares pixels, so the bitmap the model published must decode identically to the
        // stub's face4.jpg.
        assertTrue(face.sameAs(model.bitmapSingleLiveEvent.getValue()));
        Dialog photo = ShadowDialog.getLatestDialog();
        View image = ((ViewGroup) photo.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(image instanceof ImageView);
        waitUntil(() -> ((ImageView) image).getDrawable() != null);
        assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
        // Clicking the image closes the photo dialog.
        image.performClick();
        assertFalse(photo.isShowing());

        tap(5, -1);
        synchronized (servers) {
            // Every person is marked is2PM on the server before submitting. With that data the
            // submit shows "✕" and all three rows stay.
            for (Object o : servers.data.getJSONArray("people")) ((JSONObject) o).put("is2PM", true);
        }
        submit();
        waitUntil(() -> shownTip().equals("✕"));
        assertEquals(3, table.getTableData().getT().size());
    }
}
