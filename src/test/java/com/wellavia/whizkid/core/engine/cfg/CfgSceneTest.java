package com.wellavia.whizkid.core.engine.cfg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The level-file rules that SceneActivity rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class CfgSceneTest {
    private static CfgTouch tap(String json) throws Exception {
        return new CfgTouch(new JSONObject(json));
    }

    @Test
    public void tapAreasAreLeftTopWidthHeightAndAQuestionNeedsAMarkedAnswer() throws Exception {
        CfgTouch touch = tap("{rects: [[10, 20, 30, 40], [100, 100, 5, 5]]}");
        assertEquals(new Rect(10, 20, 40, 60), touch.rects.get(0));
        assertTrue(touch.contains(102, 102));
        assertFalse(touch.contains(40, 60));
        assertTrue(touch.intersects(new Rect(35, 55, 50, 70)));
        assertFalse(touch.isQuestion());

        CfgTouch question = tap("{rects: [], question: 'q_grass', answers: 'ans_grass'}");
        assertArrayEquals(new String[] {"Red", "Green", "Black"}, question.answers);
        assertTrue(question.isQuestion());
        assertFalse(question.setResponce(0));
        assertTrue(question.setResponce(1));
        assertTrue(question.is_correct);

        CfgTouch unmarked = tap("{rects: [], question: 'q_sun', answers: 'unknown_array'}");
        assertFalse(unmarked.isQuestion());
        assertNull(tap("{rects: [], answers: 'ans_sun'}").answers);
    }

    @Test
    public void levelIsCompleteAtTheCounterOrAtTheExactSum() throws Exception {
        CfgScene scene = new CfgScene(new JSONObject("{name: 'level_coins', counter: 4, sum: 10, items: ["
                + "{type: 'tap', rects: [[0, 0, 100, 100]], correct: true},"
                + "{type: 'tap', rects: [[50, 50, 100, 100]]},"
                + "{type: 'sprite', filename: 'sp_quest.png', rect: [0, 0, 1, 1], text: 'quest_coins'},"
                + "{type: 'sprite', filename: 'sp_lock.png', rect: [120, 120, 10, 10]},"
                + "{type: 'other'}]}"));
        assertEquals("Coins", scene.toString());
        assertEquals("Tap coins that make exactly 10.", scene.question.text);
        assertEquals(1, scene.sprites.size());
        assertEquals(2, scene.touch.size());
        // Overlapping areas go to the earlier one.
        assertSame(scene.touch.get(0), scene.getTapFromXY(60, 60));
        assertSame(scene.touch.get(1), scene.getTapFromXY(120, 120));
        assertNull(scene.getTapFromXY(300, 300));
        assertNull(scene.getLockSprite(scene.touch.get(0)));

        assertTrue(scene.isComplete(4));
        assertFalse(scene.isComplete(3));
        scene.sum_touch = 10;
        assertTrue(scene.isComplete(0));
        scene.sum_touch = 12;
        assertFalse(scene.isComplete(0));

        scene.touch.get(0).onTach();
        scene.reset();
        assertEquals(0, scene.sum_touch);
        assertEquals(0, scene.touch.get(0).on_tap_count);
        assertTrue(scene.touch.get(0).is_correct);

        CfgScene noSum = new CfgScene(new JSONObject("{counter: 2, items: []}"));
        assertFalse(noSum.isComplete(0));
        assertEquals("Scene name is not set.", noSum.toString());
    }
}
