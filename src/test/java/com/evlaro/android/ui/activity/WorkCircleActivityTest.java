/*
 * Drives the colleagues' feed screens end to end under Robolectric against the server held by
 * ServerRule. Each test seeds posts, likes and comments through HTTP calls made with a colleague's
 * token or my own, builds the activity under test, and waits with UiWait until the screen or
 * server.db shows the result. signIn signs me in and registers one colleague in the same team; the
 * tests read his id and token from the colleague array. Helpers publish posts with spaced
 * timestamps, find feed rows by adapter position, store files in the object table and fake a
 * pull-up gesture. Navigation is checked by reading the next started intent and building the
 * target activity from it.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class WorkCircleActivityTest {
    /**
     * A new ServerRule comes with each test instance, so every test gets its own db, which the
     * assertions query directly.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * Set by ContactsSeed.user in signIn. Index 0 serves as the colleague's user id (the userId
     * and replyUserId values and the userId extra). Index 1 is passed where a token goes when
     * posting as the colleague, in the place publishAsMe passes ContactsSeed.appToken().
     */
    private String[] colleague;

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000161", "abc12345", "圈子团队", "张三");
        // The colleague 李四 is created as a user and then added to the team by phone, and the tests
        // expect his posts in my feed.
        colleague = ContactsSeed.user(server, "13800000162", "李四");
        OrgSeed.member(null, null, "13800000162", "李四");
    }

    /** The "+" menu of the message tab opens the colleagues' feed, with a colleague's post. */
    @Test
    public void plusMenuOpensTheFeed() throws Exception {
        // Publishes as the colleague before any screen exists, so the feed has a post to load when
        // it is built.
        ContactsSeed.ok(ContactsSeed.post(server, colleague[1], "app/workcircle/workCircle/publish",
                "companyId", OrgSeed.companyId(), "content", "今天上线"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper so the main screen's queued setup work has run before the chat
        // menu button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Views.tap(main.findViewById(R.id.iv_chat_more));
        // The menu is a PopupWindow, so it is read from the application's shadow and not from the
        // activity's window.
        PopupWindow menu = shadowOf(main.getApplication()).getLatestPopupWindow();
        Views.click(menu.getContentView(), "发布同事圈");
        // Robolectric only records the started intent, so the test checks its target and then
        // builds WorkCircleActivity from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkCircleActivity.class.getName(), intent.getComponent().getClassName());

        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class, intent).setup().get();
        View root = circle.getWindow().getDecorView();
        // The feed fills from the server response after setup, so UiWait.until polls until the
        // post's text is on screen.
        UiWait.until(() -> Views.find(root, "今天上线") != null);
        assertTrue(Views.texts(root).contains("李四"));
    }

    /**
     * Likes a colleague's post, comments on it through the comment dialog and deletes that comment,
     * then deletes an own post through the more sheet and its confirmation.
     */
    @Test
    public void likeCommentAndDelete() throws Exception {
        ContactsSeed.ok(ContactsSeed.post(server, colleague[1], "app/workcircle/workCircle/publish",
                "companyId", OrgSeed.companyId(), "content", "今天上线"));
        publishAsMe("我的动态");
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        // Two posts: position 0 is my newer post and position 1 the colleague's, because
        // publishAsMe waits first and so stamps later.
        UiWait.until(() -> item(circle, 1) != null);
        // The post id is read from the server table, to match the like and comment rows against it
        // later.
        String postId = (String) server.db.first("workCircle", p -> "今天上线".equals(p.get("content"))).get("id");

        item(circle, 1).findViewById(R.id.iv_like).performClick();
        // Checks the server and the screen separately: a like row for the post must exist, and the
        // row's count label must read 1.
        UiWait.until(() -> !server.db.where("workCircleLike", "workcircleId", postId).isEmpty());
        UiWait.until(() -> "1".equals(((TextView) item(circle, 1).findViewById(R.id.tv_like_count)).getText().toString()));

        item(circle, 1).findViewById(R.id.iv_comment).performClick();
        // The comment box is a Dialog; the test waits until it is showing before typing into it.
        UiWait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.et_comment)).setText("恭喜");
        comment.findViewById(R.id.tv_send).performClick();
        UiWait.until(() -> !server.db.where("workCircleComment", "workcircleId", postId).isEmpty());
        // A comment is rendered under the post as "author：text"; here the author is me, 张三.
        UiWait.until(() -> Views.find(item(circle, 1), "张三：恭喜") != null);

        // Tapping my own comment opens a dialog whose 删除 entry removes the comment from both the
        // server and the post's view.
        Views.click(item(circle, 1), "张三：恭喜");
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        UiWait.until(() -> server.db.where("workCircleComment", "workcircleId", postId).isEmpty());
        UiWait.until(() -> Views.find(item(circle, 1), "张三：恭喜") == null);

        // Position 0 is my post, so its more button is shown. Deleting goes through the sheet's 删除
        // and then the confirmation's 确定, and each of the two is the latest dialog at the moment
        // it is clicked.
        Views.tap(item(circle, 0).findViewById(R.id.iv_more));
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        UiWait.until(() -> server.db.first("workCircle", p -> "我的动态".equals(p.get("content"))) == null);
        // Once my post is gone only one row is left, so position 1 has no view and the colleague's
        // post moves up to position 0.
        UiWait.until(() -> item(circle, 1) == null);
        assertTrue(Views.texts(item(circle, 0)).contains("今天上线"));
    }

    /**
     * A colleague likes and comments on my post: the feed's badge opens the replies and likes lists,
     * and a like opens the post's detail.
     */
    @Test
    public void likesAndRepliesLists() throws Exception {
        // colleagueReacts leaves one like and one comment from the colleague on my post, which the
        // feed's badge then shows.
        String postId = colleagueReacts();
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        // The badge's image turns visible once the feed has loaded the reactions; its parent frame
        // is the view that takes the click.
        UiWait.until(() -> circle.findViewById(R.id.iv_work_circle_message_count).getVisibility() == View.VISIBLE);
        circle.findViewById(R.id.fl_work_circle_count).performClick();
        Intent intent = shadowOf(circle).getNextStartedActivity();

        LikeOrResponseActivity lists = Robolectric.buildActivity(LikeOrResponseActivity.class, intent).setup().get();
        // ContactsSeed.texts collects the texts of the whole screen; the first tab lists the
        // colleague's reply 恭喜.
        UiWait.until(() -> ContactsSeed.texts(lists).contains("恭喜"));
        assertTrue(ContactsSeed.texts(lists).contains("李四"));
        ((TabLayout) lists.findViewById(R.id.tab_layout)).getTabAt(1).select();
        UiWait.until(() -> item(lists, 0) != null && Views.texts(item(lists, 0)).contains("李四"));
        item(lists, 0).performClick();
        Intent detail = shadowOf(lists).getNextStartedActivity();
        assertEquals(WorkCircleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen learns which post to show from the workCircleId extra.
        assertEquals(postId, detail.getStringExtra("workCircleId"));
        // Opening the lists marks the comments as read on the server: none is left whose
        // readByOwner is not true.
        assertEquals(0, server.db.find("workCircleComment", c -> !Boolean.TRUE.equals(c.get("readByOwner"))).size());
    }

    /**
     * A reply opens the post's detail, where the colleague's comment is answered; an empty answer is
     * refused by the screen.
     */
    @Test
    public void detailAnswersAComment() throws Exception {
        String postId = colleagueReacts();
        // Opens the lists screen directly, with the extras that show both replies and likes,
        // instead of going through the feed's badge.
        Intent open = new Intent().putExtra("extra_show_response", true).putExtra("extra_show_like", true);
        LikeOrResponseActivity lists = Robolectric.buildActivity(LikeOrResponseActivity.class,
                open.setClass(RuntimeEnvironment.getApplication(), LikeOrResponseActivity.class)).setup().get();
        UiWait.until(() -> item(lists, 0) != null);
        item(lists, 0).performClick();

        WorkCircleDetailActivity detail = Robolectric.buildActivity(WorkCircleDetailActivity.class,
                shadowOf(lists).getNextStartedActivity()).setup().get();
        // item also works on the detail screen because it looks up R.id.recyclerview in whatever
        // activity it is given. Row 0 carries my post and the colleague's comment.
        UiWait.until(() -> item(detail, 0) != null && Views.find(item(detail, 0), "李四：恭喜") != null);
        assertTrue(Views.texts(item(detail, 0)).contains("我的动态"));
        Views.click(item(detail, 0), "李四：恭喜");
        // The answer box is a PopupWindow, read from the application's shadow just like the chat
        // menu.
        View reply = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
        // Sending while the box is still empty must be refused with the toast, before any text is
        // typed.
        reply.findViewById(R.id.tv_send).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) reply.findViewById(R.id.et_comment)).setText("谢谢");
        reply.findViewById(R.id.tv_send).performClick();
        // An answer is rendered as "me 回复 colleague：text", here 张三 answering 李四.
        UiWait.until(() -> Views.find(item(detail, 0), "张三 回复 李四：谢谢") != null);
        Map<String, Object> answer = server.db.first("workCircleComment", c -> "谢谢".equals(c.get("content")));
        // The stored answer names the colleague, by the id in colleague[0], as replyUserId and
        // belongs to the same post.
        assertEquals(colleague[0], answer.get("replyUserId"));
        assertEquals(postId, answer.get("workcircleId"));
    }

    /** A post's author opens his own circle: only his posts, under his name. */
    @Test
    public void authorOpensHisCircle() throws Exception {
        ContactsSeed.ok(ContactsSeed.post(server, colleague[1], "app/workcircle/workCircle/publish",
                "companyId", OrgSeed.companyId(), "content", "今天上线"));
        publishAsMe("我的动态");
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        // Position 1 is the colleague's post; tapping its avatar opens that author's own circle.
        UiWait.until(() -> item(circle, 1) != null);
        item(circle, 1).findViewById(R.id.iv_head).performClick();

        // The personal circle is built from the intent the avatar tap recorded, so it gets the
        // author the feed passed.
        PersonalWorkCirclePlusActivity personal = Robolectric.buildActivity(PersonalWorkCirclePlusActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup().get();
        UiWait.until(() -> ContactsSeed.texts(personal).contains("今天上线"));
        assertFalse(ContactsSeed.texts(personal).contains("我的动态"));
        assertTrue(ContactsSeed.texts(personal).contains("李四"));
    }

    /** Tapping the second picture of a post opens the preview there, with the picture the server holds. */
    @Test
    public void pictureOpensThePreview() throws Exception {
        // fileType "1" with two names publishes one post holding two pictures.
        colleaguePublishes("1", "a.png", "b.png");
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        UiWait.until(() -> item(circle, 0) != null);
        RecyclerView pictures = item(circle, 0).findViewById(R.id.recyclerview_image);
        // The post's inner picture list must hold exactly the two uploaded pictures, and position
        // 1 is the second of them.
        assertEquals(2, pictures.getAdapter().getItemCount());
        pictures.getLayoutManager().findViewByPosition(1).performClick();

        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup().get();
        // The index label counts from one, so tapping position 1 opens the preview on "2/2".
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tvPhotoViewIndex)).getText().toString());
        ViewPager pager = preview.findViewById(R.id.viewpager);
        // Page 1's fragment is taken from the pager's adapter; the test waits for its loading
        // indicator to be GONE after the picture arrives from the server.
        Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        UiWait.until(() -> shown.getView().findViewById(R.id.iv_loading).getVisibility() == View.GONE);
        // Moving to page 0 must update the index label to "1/2".
        pager.setCurrentItem(0);
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tvPhotoViewIndex)).getText().toString());
    }

    /** A video post plays its file on the video screen. */
    @Test
    public void videoPlays() throws Exception {
        // fileType "2" with one name publishes a video post; the returned URL is the one the
        // player must be given.
        String url = colleaguePublishes("2", "v.mp4").get(0);
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        UiWait.until(() -> item(circle, 0) != null);
        assertEquals(View.VISIBLE, item(circle, 0).findViewById(R.id.cv_video).getVisibility());
        // The video card is visible on the row, and its start button opens the player screen.
        item(circle, 0).findViewById(R.id.iv_start_play).performClick();

        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup().get();
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals(url, shadowOf(video).getVideoURIString());
        // No media decoder runs, so the prepared callback is fired by hand with a null player.
        // After it the view plays and the play icon is INVISIBLE.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.iv_play_video).getVisibility());
    }

    /** The older personal page lists one user's posts, given by the "userId" extra. */
    @Test
    public void olderPersonalPageListsOnePerson() throws Exception {
        ContactsSeed.ok(ContactsSeed.post(server, colleague[1], "app/workcircle/workCircle/publish",
                "companyId", OrgSeed.companyId(), "content", "今天上线"));
        publishAsMe("我的动态");
        // The older page gets the colleague's id in the userId extra, so my own post must not
        // appear on it.
        PersonalWorkCircleActivity personal = Robolectric.buildActivity(PersonalWorkCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalWorkCircleActivity.class).putExtra("userId", colleague[0])).setup().get();
        UiWait.until(() -> ContactsSeed.texts(personal).contains("今天上线"));
        assertFalse(ContactsSeed.texts(personal).contains("我的动态"));
    }

    /** The feed comes eight posts a page, newest first; pulling up past the end brings the next page, then says there is no more. */
    @Test
    public void feedPagesByEight() throws Exception {
        // Nine posts, one more than a page of eight, each 2 ms apart so their newest-first order
        // is strict.
        for (int i = 1; i <= 9; i++) {
            ContactsSeed.ok(ContactsSeed.post(server, colleague[1], "app/workcircle/workCircle/publish",
                    "companyId", OrgSeed.companyId(), "content", "第" + i + "条"));
            Thread.sleep(2);
        }
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        RecyclerView list = circle.findViewById(R.id.recyclerview);
        // First page: eight rows, with the newest post (第9条) at position 0.
        UiWait.until(() -> list.getAdapter().getItemCount() == 8);
        assertTrue(Views.texts(item(circle, 0)).contains("第9条"));
        // The first pull-up loads the second page, which holds only the oldest post, 第1条, as row
        // 8.
        pullUp(circle);
        UiWait.until(() -> list.getAdapter().getItemCount() == 9);
        assertTrue(Views.texts(item(circle, 8)).contains("第1条"));
        // A third request finds nothing: the toast announces it and the count stays at 9.
        pullUp(circle);
        UiWait.until(() -> "没有更多数据了哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, list.getAdapter().getItemCount());
    }

    /** A post its author deleted meanwhile can no longer be liked: the server's answer is shown. */
    @Test
    public void likingAPostDeletedMeanwhile() throws Exception {
        ContactsSeed.ok(ContactsSeed.post(server, colleague[1], "app/workcircle/workCircle/publish",
                "companyId", OrgSeed.companyId(), "content", "今天上线"));
        WorkCircleActivity circle = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        UiWait.until(() -> item(circle, 0) != null);
        // Deletes the post on the server after the feed has shown it, so the screen still offers
        // its like button.
        ContactsSeed.ok(ContactsSeed.post(server, colleague[1], "app/workcircle/workCircle/deleteAll",
                "ids", (String) server.db.all("workCircle").get(0).get("id")));
        item(circle, 0).findViewById(R.id.iv_like).performClick();
        UiWait.until(() -> "该动态已被删除".equals(ShadowToast.getTextOfLatestToast()));
        // The refused like must leave the server with no like row at all.
        assertTrue(server.db.all("workCircleLike").isEmpty());
    }

    /**
     * Only the author may delete a post, unless the team grants the right to delete others' posts
     * (operation 132): then the admin gets the more button on a colleague's post and deletes it.
     */
    @Test
    public void deleteRightOpensColleaguesPosts() throws Exception {
        ContactsSeed.ok(ContactsSeed.post(server, colleague[1], "app/workcircle/workCircle/publish",
                "companyId", OrgSeed.companyId(), "content", "今天上线"));
        WorkCircleActivity plain = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        UiWait.until(() -> item(plain, 0) != null);
        // Without the right, the colleague's post shows no more button.
        assertEquals(View.GONE, item(plain, 0).findViewById(R.id.iv_more).getVisibility());

        // Seeds the team's permission list, then builds MainActivity. The test waits until the
        // permissions are stored in SPUtils under permissionJson, and only after that opens a
        // fresh feed that sees the right.
        OrgSeed.seed("permission", "[{\"id\":\"perm-107-60\",\"menuId\":\"107\",\"functionId\":\"60\",\"menuOpr\":[{\"id\":\"132\"}]}]");
        Robolectric.buildActivity(MainActivity.class).setup();
        UiWait.until(() -> SPUtils.getInstance().getString("permissionJson", "").contains("132"));
        WorkCircleActivity granted = Robolectric.buildActivity(WorkCircleActivity.class).setup().get();
        UiWait.until(() -> item(granted, 0) != null);
        // With the right, the colleague's post offers the more button, and the same 删除 and 确定
        // steps empty the post table.
        Views.tap(item(granted, 0).findViewById(R.id.iv_more));
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        UiWait.until(() -> server.db.all("workCircle").isEmpty());
    }

    /** My post, stamped a few ms after any post before it (two posts in one ms have no newest-first order). */
    private void publishAsMe(String content) throws Exception {
        Thread.sleep(5);
        // Posts with my own token from ContactsSeed.appToken(), where the colleague's posts use
        // colleague[1].
        ContactsSeed.ok(ContactsSeed.post(server, ContactsSeed.appToken(), "app/workcircle/workCircle/publish",
                "companyId", OrgSeed.companyId(), "content", content));
    }

    /** The feed's post view at the position, after a layout pass; null when there is none. */
    private static View item(Activity activity, int position) {
        // The result of ContactsSeed.texts is discarded; the call is made for the layout pass it
        // gives before the position lookup.
        ContactsSeed.texts(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // findViewByPosition answers null for a position that has no laid-out view, for example 1
        // when only one post remains.
        return list == null ? null : list.getLayoutManager().findViewByPosition(position);
    }

    /** My post, liked and commented on ("恭喜") by the colleague; answers its id. */
    private String colleagueReacts() throws Exception {
        publishAsMe("我的动态");
        String postId = (String) server.db.first("workCircle", p -> "我的动态".equals(p.get("content"))).get("id");
        // Both reactions are sent with the colleague's token and his id as userId. The comment's
        // empty replyUserId marks it as a comment on the post, unlike the answer in
        // detailAnswersAComment, which names him as replyUserId.
        ContactsSeed.ok(ContactsSeed.post(server, colleague[1], "app/workcircle/workCircle/zan", "workcircleId", postId, "userId", colleague[0]));
        ContactsSeed.ok(ContactsSeed.post(server, colleague[1], "app/workcircle/workCircle/saveWorkCircle", "workcircleId", postId,
                "content", "恭喜", "userId", colleague[0], "replyUserId", ""));
        return postId;
    }

    /**
     * The colleague's phone uploads the files to the object store and publishes them as one post
     * (fileType "1" pictures, "2" a video); answers their URLs.
     */
    private List<String> colleaguePublishes(String fileType, String... names) throws Exception {
        // The body of the OSS token answer gives the prefix that the file URLs are built from.
        JsonObject token = ContactsSeed.ok(ContactsSeed.post(server, colleague[1], "app/companyDiskFile/getOssTokenForApp")).getAsJsonObject("body");
        List<Map<String, Object>> files = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (String name : names) {
            // Every file, the video included, is stored as the bytes of a 4×4 PNG; only the type
            // column tells pictures from the video.
            BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            // The row's id is the path that follows the prefix in the URL, so the preview and the
            // player can be served these bytes.
            server.db.put("ossObject", Db.row("id", "qiniu/" + name, "type", "1".equals(fileType) ? "image/png" : "video/mp4",
                    "bytes", png.toByteArray(), "etag", name, "userId", colleague[0]));
            urls.add(token.get("prefix").getAsString() + "/qiniu/" + name);
            files.add(Db.row("fileType", fileType, "fileUrl", urls.get(urls.size() - 1)));
        }
        // Published as JSON because the body nests the files list, each entry holding a fileType
        // and a fileUrl.
        ContactsSeed.ok(ContactsSeed.postJson(server, colleague[1], "app/workcircle/workCircle/publish",
                Db.row("companyId", OrgSeed.companyId(), "content", "", "workCircleFilesList", files)));
        return urls;
    }

    /** Scrolls the feed to its end and drags it up, as a user asking for more. */
    private static void pullUp(Activity activity) {
        ContactsSeed.texts(activity);
        View scroll = activity.findViewById(R.id.nestedScrollView);
        // Scrolls the nested scroll view to its child's height, so the list sits at its end, where
        // a pull-up asks for more.
        scroll.scrollTo(0, ((ViewGroup) scroll).getChildAt(0).getHeight());
        View refresh = activity.findViewById(R.id.smartRefreshLayout);
        // A synthetic drag: down at y 1500, then up to 1200 and 900 at 50 ms steps, released at
        // 900 after 150 ms, so the refresh layout sees a 600 px pull upward.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 1200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 500, 900, 0));
    }
}
