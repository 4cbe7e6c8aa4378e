/*
 * Shows a rotating "winner" banner: each child view's text joins a random user name from the
 * invite_user.json asset, a connector and a random prize name. Callers must call loadData before
 * adding or showing children, because fillWinnerText picks from userNames and prizeList. showNext
 * advances the flipper and then rewrites the text of the child after the one now shown, so each
 * later flip reveals a newly drawn winner.
 */
package com.fennovo.jizhang.module.reward.greatlotto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fennovo.jizhang.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class GreatLottoFlipper extends ViewFlipper {

    /**
     * Filled only by loadData from the asset; stays null until a read succeeds.
     */
    List<String> userNames;
    List<String> prizeList;
    String connector = "";

    public GreatLottoFlipper(Context context) {
        super(context);
    }

    public GreatLottoFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Malformed JSON is caught, so the result keeps whatever strings were read before the error,
     * possibly none.
     */
    private List<String> parseJsonList(String jsonArray) {
        List<String> result = new ArrayList<>();
        try {
            JSONArray mJsonArray = new JSONArray(jsonArray);
            for (int i = 0; i < mJsonArray.length(); i++) {
                result.add(mJsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void addWinnerView() {
        // The text is filled before addView, so a child never appears without a winner line.
        final View winnerView = inflate(getContext(), R.layout.layout_winner, null);
        fillWinnerText(winnerView);
        addView(winnerView);
    }

    public void fillWinnerText(View container) {
        // Both lists must be non-null and non-empty, since nextInt requires a positive bound.
        int userIndex = new Random().nextInt(userNames.size());
        TextView tvUser = container.findViewById(R.id.tv_username);
        int prizeIndex = new Random().nextInt(prizeList.size());
        // With name "A", connector "获得" and prize "B", the text is "恭喜A获得B".
        tvUser.setText("恭喜" + userNames.get(userIndex) + connector + prizeList.get(prizeIndex));
    }

    // 外部调用填写数据
    public void loadData(List<String> prizeList, String connector) {
        // 从 assets 读取用户名列表
        try {
            // If opening or reading fails, userNames keeps its earlier value, while the prize list
            // and connector below are still assigned.
            InputStream inputStream = getContext().getAssets().open("invite_user.json");
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(isr);
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, which the JSON array parser does not need.
                builder.append(line);
            }
            br.close();
            userNames = parseJsonList(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The caller's list is stored by reference, so later changes to it affect the drawn
        // prizes.
        this.prizeList = prizeList;
        this.connector = connector;
    }

    /**
     * 奖项名称按需填写
     * @param prizeList
     */
    public void setPrizeList(List<String> prizeList) {
        this.prizeList = prizeList;
    }

    @Override
    public void showNext() {
        super.showNext();
        int childCount = getChildCount();
        if (childCount > 0) {
            // 获取中奖者
            int displayedChild = getDisplayedChild() + 1;
            if (displayedChild >= childCount) {
                displayedChild = 0;
            } else if (displayedChild < 0) {
                displayedChild = childCount - 1;
            }
            fillWinnerText(getChildAt(displayedChild));
        }
    }
}
