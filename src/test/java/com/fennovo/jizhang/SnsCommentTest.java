/*
 * Two Robolectric checks on a post's comments. One shows the comment dialog in a bare
 * FragmentActivity and collects what its send listener receives. The other parses a reply from
 * JSON with Gson, writes it to a parcel, reads it back, and checks the reply target and ident
 * fields.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.fennovo.jizhang.module.sns.detail.SnsPostDetailCommentDialog;
import com.fennovo.jizhang.net.resp.CommunityComment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A post's comments: the comment dialog and a comment carried in a parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SnsCommentTest {

    @Test
    public void theCommentTypedInTheDialogIsSent() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setContentView(new FrameLayout(host));
        List<String> sent = new ArrayList<>();
        SnsPostDetailCommentDialog dialog = new SnsPostDetailCommentDialog();
        dialog.setCommentSendListener(sent::add);
        dialog.show(host.getSupportFragmentManager(), "comment");
        // show only queues the transaction. Running it and idling the main looper lets the dialog
        // build its view, so getCommentContent and getView below have something to return.
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getCommentContent().setText("记得记账");
        dialog.getView().findViewById(R.id.tv_send).performClick();

        // Exactly one send carrying the typed text: no send, an empty one or a doubled one fails
        // here.
        assertEquals(List.of("记得记账"), sent);
    }

    @Test
    public void aReplyKeepsItsTargetAndIdentAfterAParcel() {
        CommunityComment comment = new Gson().fromJson("{\"id\":7,\"content\":\"同感\",\"be_reply_user\":\"小明\","
                + "\"be_reply_uid\":\"10086\",\"ident_info\":{\"ident_flag\":\"1\",\"ident_show\":\"认证\"}}", CommunityComment.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(comment, 0);
        // Rewinds the parcel so the read starts at what writeParcelable wrote; otherwise the read
        // would begin at the parcel's end.
        parcel.setDataPosition(0);
        CommunityComment back = parcel.readParcelable(CommunityComment.class.getClassLoader());
        // Recycled only after the comment has been read out of it.
        parcel.recycle();

        assertEquals("10086", back.be_reply_uid);
        assertEquals("1", back.ident_info.ident_flag);
        assertEquals("认证", back.ident_info.ident_show);
    }
}
