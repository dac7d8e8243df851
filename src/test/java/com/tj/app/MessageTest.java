/*
 * Runs MessageActivity against the in-memory Backend and checks four things: paging in steps of
 * Backend.PAGE_SIZE until an all-loaded row appears, recording a new read time and clearing the
 * unread count, the network-error view with its retry, and the no-data view for an answer without
 * data. Each test opens the screen through openMessages and waits with waitUntil for the expected
 * rows or views before it asserts.
 */
package com.tj.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tj.app.activity.message.MessageActivity;
import com.tj.app.unread.UnreadCount;
import com.tj.app.util.PreferenceStore;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stub.Backend;

public class MessageTest extends BackendCase {

    private MessageActivity openMessages() {
        return open(MessageActivity.class, new Intent(context(), MessageActivity.class));
    }

    private static RecyclerView list(MessageActivity messages) {
        return (RecyclerView) messages.findViewById(R.id.rv_list);
    }

    @Test
    public void pagesUntilAllLoadedAndRecordsTheReadTime() {
        // An old read time and a nonzero count are set first so the test can see both replaced.
        // The later string compare works because the yyyy-MM-dd HH:mm:ss format sorts like time:
        // "2026-01-01 00:00:00" fails it, and any time from December 2026 on passes.
        PreferenceStore.setMsgTime(context(), "2026-01-01 00:00:00");
        UnreadCount.count = 13;
        MessageActivity messages = openMessages();
        // Eleven rows are one page of 10 messages, as Backend.page cuts them, plus one trailing
        // row.
        waitUntil(() -> list(messages).getAdapter().getItemCount() == 11);
        // message_01 sorts by createDate string with the newest first, so row 0 is the latest
        // notice, number 13.
        assertEquals("通知13 物业第13号通知：请留意楼内公告。 2026-05-23 09:00:00", texts(row(list(messages), 0)));
        assertTrue(PreferenceStore.getMsgTime(context()).compareTo("2026-12") > 0);
        assertEquals(0, UnreadCount.count);

        // Page 2 holds the remaining 13 - 10 = 3 messages, giving 14 rows: 13 messages and the
        // all-loaded row at index 13.
        scrollDown(list(messages));
        waitUntil(() -> list(messages).getAdapter().getItemCount() == 14);
        assertEquals("已全部加载", texts(row(list(messages), 13)));
        // Scrolling after everything is loaded must request nothing more, so the count stays at
        // 14.
        scrollDown(list(messages));
        assertEquals(14, list(messages).getAdapter().getItemCount());
    }

    @Test
    public void aFailedLaterPageOffersReloadOfTheSamePage() throws Exception {
        MessageActivity messages = openMessages();
        waitUntil(() -> list(messages).getAdapter().getItemCount() == 11);
        failedLaterPageReloads(list(messages), 14);
        // Row 12 is the oldest message, number 1, which only page 2 holds, so the retry fetched
        // page 2 again rather than page 1.
        assertEquals("通知1", texts(row(list(messages), 12)).split(" ")[0]);
    }

    @Test
    public void aFailedFirstPageShowsTheNetworkError() throws Exception {
        down();
        MessageActivity messages = openMessages();
        waitUntil(() -> shown(messages, R.id.ll_network_error));
        assertFalse(shown(messages, R.id.rl_common_progress));
    }

    @Test
    public void aServerErrorShowsTheNetworkErrorAndAnAnswerWithoutDataNoData() throws Exception {
        answering(503, "");
        MessageActivity messages = openMessages();
        // Waiting for either view lets a wrong outcome fail at the assert below instead of timing
        // out.
        waitUntil(() -> shown(messages, R.id.ll_network_error) || shown(messages, R.id.tv_no_data));
        assertTrue(shown(messages, R.id.ll_network_error));
        // A code-0 reply without a data field, like Backend.reply with null data, should show no
        // data rather than the error.
        answering(200, "{\"code\":0}");
        click(messages, R.id.ll_network_error);
        waitUntil(() -> shown(messages, R.id.tv_no_data));
        assertFalse(shown(messages, R.id.ll_network_error));
    }

    @Test
    public void noMessagesShowsNoData() throws Exception {
        // Copies seed.json with an empty messages array so members and shops still load, then
        // restarts the backend from that file on a free port.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(Backend.SEED)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seed.add("messages", new JsonArray());
        File empty = File.createTempFile("seed", ".json");
        empty.deleteOnExit();
        Files.write(empty.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        backend.stop();
        backend = new Backend(0, empty.getPath());
        up();
        MessageActivity messages = openMessages();
        waitUntil(() -> shown(messages, R.id.tv_no_data));
        assertEquals(View.GONE, messages.findViewById(R.id.rl_common_progress).getVisibility());
    }
}
