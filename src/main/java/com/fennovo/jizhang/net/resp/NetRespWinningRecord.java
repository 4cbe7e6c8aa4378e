/*
 * Paged winning record response: WinningRecord wraps a page of items with a has_more flag, where
 * only 1 means more, and an int offset; each item builds its own label and button visibility.
 */
package com.fennovo.jizhang.net.resp;

import android.text.TextUtils;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;
import java.util.Map;

public class NetRespWinningRecord extends AppNetResp {

    public WinningRecord data;

    public static class WinningRecord {

        public int has_more;
        public int offset;
        public List<WinningRecordItem> data;

        public boolean hasMore() {
            return 1 == has_more;
        }

    }

    public static class WinningRecordItem {

        public String button_desc;
        public String prize_desc;
        public String create_time;
        public String desc;
        public String prize_type;

        public Map<String, Object> params;

        public String getDescStr() {
            // Joins with a full-width colon, so desc A and create_time B give A：B; a null part
            // prints as null.
            return desc + "：" + create_time;
        }

        public boolean isShowButton() {
            // Shows the button whenever button_desc is neither null nor empty.
            return !TextUtils.isEmpty(button_desc);
        }

    }

}
