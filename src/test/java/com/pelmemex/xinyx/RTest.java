/*
 * Runs under Robolectric and checks that the generated resource ids match the app's packaged
 * resources. It checks that every id resolves back to its own name, that the main layout and game
 * menu inflate with the expected widgets and title, and that every drawable and the opening sound
 * can be opened.
 */
package com.pelmemex.xinyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.ToggleButton;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        Resources resources = context.getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Fields are static, hence getInt(null); for example, R.string.action_settings
                // must resolve to "com.pelmemex.xinyx:string/action_settings".
                assertEquals("com.pelmemex.xinyx:" + type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void layoutAndMenuInflate() {
        View root = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        assertTrue(root.findViewById(R.id.start) instanceof Button);
        assertTrue(root.findViewById(R.id.startTB) instanceof ToggleButton);
        // The popup serves only as a source of an empty Menu to inflate into.
        PopupMenu popup = new PopupMenu(context, root);
        new MenuInflater(context).inflate(R.menu.game, popup.getMenu());
        assertEquals(context.getString(R.string.action_settings),
                popup.getMenu().findItem(R.id.action_settings).getTitle().toString());
    }

    @Test
    public void drawablesAndSoundLoad() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            // The field name is the failure message, so a failure identifies the drawable.
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
        try (InputStream sound = context.getResources().openRawResource(R.raw.opening_sound)) {
            // read() returns -1 at end of stream, so this requires at least one byte.
            assertTrue(sound.read() >= 0);
        }
    }
}
