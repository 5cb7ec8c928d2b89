/*
 * Opens the editor, shows its picker buttons and drives each picker screen through a round trip
 * under request code 2. It checks that Back on a picker returns nothing, and that a tile returns
 * its drawable id, which the editor adds as a new sticker.
 */
package com.valbeno.blackandwhitephotoeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valbeno.blackandwhitephotoeffect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.sticker.lib.model.DrawableSticker;

@RunWith(RobolectricTestRunner.class)
public class EditorPickersTest {

    @Test
    public void eachPickerTileAddsItsDrawableAsStickerAndBackAddsNone() {
        // A bare intent with no photo is enough here, since only the picker buttons are used; the
        // lin3 click is what makes them visible.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, new Intent()).setup().get();
        editor.findViewById(R.id.lin3).performClick();
        // Each row holds: the editor button to press, the picker screen it must start, the tile to
        // tap there, and the drawable id the tile must hand back under the "image" extra.
        Object[][] cases = {{R.id.featherId, FeatherActivity.class, R.id.na_fe0, R.drawable.sparkle_00045},
                {R.id.featherId, FeatherActivity.class, R.id.na_fe44, R.drawable.sparkle_00044},
                {R.id.symbolId, SymbolActivity.class, R.id.na_cl0, R.drawable.sticker_00030},
                {R.id.loveId, LoveActivity.class, R.id.na_fe0, R.drawable.rainbow_00000},
                {R.id.loveId, LoveActivity.class, R.id.na_fe44, R.drawable.rainbow_00044}};
        int count = 0;
        for (Object[] c : cases) {
            // Back is tried before the tile in every row, so each cancelled pick comes before a
            // real one and the sticker count rises by exactly one per row.
            for (int tile : new int[]{R.id.back, (Integer) c[2]}) {
                assertTrue(editor.findViewById((Integer) c[0]).isShown());
                editor.findViewById((Integer) c[0]).performClick();
                ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
                assertEquals(2, started.requestCode);
                assertEquals(((Class<?>) c[1]).getName(), started.intent.getComponent().getClassName());
                // The picker is built from the very intent the editor started, as the system would
                // do.
                Activity picker = Robolectric.buildActivity((Class<? extends Activity>) c[1], started.intent).setup().get();
                picker.findViewById(tile).performClick();
                assertTrue(picker.isFinishing());
                Intent result = shadowOf(picker).getResultIntent();
                // Passing the picker's result code and data back to the editor for the same intent
                // runs the editor's result handling.
                shadowOf(editor).receiveResult(started.intent, shadowOf(picker).getResultCode(), result);
                if (tile == R.id.back) {
                    assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
                    assertNull(result);
                } else {
                    assertEquals(c[3], result.getIntExtra("image", 0));
                    count++;
                }
                // Only a real tile moves the count, so after the five rows it reaches five and
                // Back adds none.
                assertEquals(count, editor.stickerView.getStickerCount());
            }
            // count is at least one here, so the sticker just added sits at index count - 1.
            assertTrue(editor.stickerView.stickers.get(count - 1) instanceof DrawableSticker);
        }
    }
}
