/*
 * Exercises @-mentions and the banned-word check in a group chat backed by the rule's server.
 * Setup signs in the group's owner and seeds two members and the group. It then seeds one banned
 * word and builds MainActivity only so that the word is fetched into SensitiveWordCacheUtils. It
 * waits until the cache is filled, so every test starts with the word list loaded. lastMentions
 * reads what the relay stored for the group, and touch drives the letter index with raw motion
 * events.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.SensitiveWordCacheUtils;
import com.evlaro.android.widget.LetterView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;

/**
 * @-mentioning in a group chat: typing "@" opens the member picker, a chosen member goes into the text and the
 * message names him; the owner may mention everyone.
 */
@RunWith(RobolectricTestRunner.class)
public class MentionMemberActivityTest {
    @Rule public final ServerRule server = new ServerRule();
    private String li;
    private String group;

    @Before
    public void seed() throws Exception {
        GroupSeed.signIn("13800000351");
        // ContactsSeed.user returns an array whose element 0 is the new user's id. That id is what
        // the mention's userIdList should hold.
        li = ContactsSeed.user(server, "13900000351", "李四")[0];
        group = GroupSeed.group(server, "项目群", li, ContactsSeed.user(server, "13900000352", "王五")[0]);
        // the words the back office bans; MainActivity fetches them at start, and sending checks them
        OrgSeed.seed("sensitiveWord", "[{\"word\":\"赌博\"}]");
        // The built activity is discarded. Only the word fetch it starts on creation matters, and
        // the wait below keeps the tests from running before that fetch completes.
        Robolectric.buildActivity(MainActivity.class).setup();
        UiWait.until(() -> !SensitiveWordCacheUtils.getListCacheValue(SensitiveWordCacheUtils.sensitiveWord, String.class).isEmpty());
    }

    @After
    public void stopServer() {
        RongIMClient.getInstance().logout();
    }

    /** The mentions of the last text the app sent to the group, as the relay holds it. */
    private JsonObject lastMentions(String text) throws InterruptedException {
        // Sending is asynchronous, so this waits until a stored message for the group contains the
        // text.
        UiWait.until(() -> !server.db.find("imMessage", m -> group.equals(m.get("targetId"))
                && String.valueOf(m.get("content")).contains(text)).isEmpty());
        List<Map<String, Object>> rows = server.db.find("imMessage", m -> group.equals(m.get("targetId"))
                && String.valueOf(m.get("content")).contains(text));
        // With several matches the last row is taken, that is, the most recent send. Its content
        // column is a JSON string, and its mentionedInfo object is returned.
        return JsonParser.parseString((String) rows.get(rows.size() - 1).get("content")).getAsJsonObject().getAsJsonObject("mentionedInfo");
    }

    private static void touch(LetterView letters, float y) {
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP are sent with the same time and point, giving a tap. Each event is
        // recycled after it is dispatched.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // x is the middle of the view's width, so only y decides which letter is hit.
            MotionEvent event = MotionEvent.obtain(now, now, action, letters.getWidth() / 2f, y, 0);
            letters.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void mentionAMemberAndEveryone() throws Exception {
        MyConversationActivity chat = GroupSeed.chat(group, "项目群");
        View screen = chat.getWindow().getDecorView();
        EditText input = Views.first(screen, EditText.class);
        // Appending "@" to the input is enough to start the member picker for a result.
        input.getText().append("@");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MentionMemberActivity.class.getName(), pick.getComponent().getClassName());
        MentionMemberActivity mention = Robolectric.buildActivity(MentionMemberActivity.class, pick).setup().get();
        View list = mention.getWindow().getDecorView();
        UiWait.until(() -> Views.find(list, "王五") != null);
        // The mention-all row is visible because the signed-in user owns the group.
        assertEquals(View.VISIBLE, mention.mBinding.llMentionAll.getVisibility());
        LetterView letters = mention.mBinding.mLetterView;
        // y is the middle of band 23 of 27 equal bands. For a height of 270 that is 270 × 23.5 /
        // 27 = 235. That band is expected to toast "W".
        touch(letters, letters.getHeight() * (23 + 0.5f) / 27);
        assertEquals("W", ShadowToast.getTextOfLatestToast());

        // Picking a member finishes the picker and puts "@name " into the input without
        // receiveResult. The mention-all pick further down is delivered through receiveResult.
        UiWait.item(list, "李四").performClick();
        assertTrue(mention.isFinishing());
        assertEquals("@李四 ", input.getText().toString());
        input.append("下午的会改到三点");
        Views.click(screen, "发送");
        JsonObject mentioned = lastMentions("下午的会改到三点");
        assertEquals(li, mentioned.getAsJsonArray("userIdList").get(0).getAsString());

        input.getText().append("@");
        Intent pickAll = shadowOf(chat).getNextStartedActivityForResult().intent;
        MentionMemberActivity everyone = Robolectric.buildActivity(MentionMemberActivity.class, pickAll).setup().get();
        everyone.mBinding.llMentionAll.performClick();
        shadowOf(chat).receiveResult(pickAll, shadowOf(everyone).getResultCode(), shadowOf(everyone).getResultIntent());
        assertEquals("@所有人 ", input.getText().toString());
        input.append("明天放假");
        Views.click(screen, "发送");
        // A mention of everyone is expected to be stored with type 1.
        assertEquals(1, lastMentions("明天放假").get("type").getAsInt());
    }

    /** When the back office bans no word, the owner's "@所有人" still mentions everyone. */
    @Test
    public void everyoneIsMentionedWhenNoWordIsBanned() throws Exception {
        // The table is emptied and MainActivity is rebuilt so the cache is fetched again. The wait
        // below then holds until the cached list is empty.
        server.db.table("sensitiveWord").clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        UiWait.until(() -> SensitiveWordCacheUtils.getListCacheValue(SensitiveWordCacheUtils.sensitiveWord, String.class).isEmpty());
        MyConversationActivity chat = GroupSeed.chat(group, "项目群");
        View screen = chat.getWindow().getDecorView();
        // The "@所有人 " text is typed directly, without the picker, to show that the text alone
        // yields a mention of everyone.
        Views.first(screen, EditText.class).setText("@所有人 明天放假");
        Views.click(screen, "发送");
        assertEquals(1, lastMentions("明天放假").get("type").getAsInt());
    }

    @Test
    public void aTextWithABannedWordIsNotSent() throws Exception {
        MyConversationActivity chat = GroupSeed.chat(group, "项目群");
        View screen = chat.getWindow().getDecorView();
        // The banned word is split by a space, and the send is still expected to be refused.
        Views.first(screen, EditText.class).setText("周末去赌 博吗");
        Views.click(screen, "发送");
        assertEquals("存在敏感词内容，请重新输入", ShadowToast.getTextOfLatestToast());
        // The main looper is idled so that any message bubble would be drawn before the test
        // checks that none is.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(UiWait.findText(screen, "周末去赌 博吗"));
        // The search uses only the start of the text, so no stored form of the message escapes the
        // check.
        assertTrue(server.db.find("imMessage", m -> String.valueOf(m.get("content")).contains("周末去")).isEmpty());
    }
}
