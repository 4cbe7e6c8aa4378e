/*
 * ViewFlipper that shows generated broadcast lines, built from a list of names read from the asset
 * invite_user.json. loadMessages must run before any view is added or flipped, because
 * bindRandomText picks from that list. addRandomView inflates and fills a new item. showNext
 * refills the following child each time the flipper advances.
 */
package com.fennovo.jizhang.module.invite;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fennovo.ad.gm.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class MyViewFlipper extends ViewFlipper {

    List<String> messages;

    public MyViewFlipper(Context context) {
        super(context);
    }

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expects a JSON array of strings; on a parse error it returns the entries read before the
     * failure, possibly none.
     */
    private List<String> parseMessages(String data) {
        List<String> result = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                result.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void addRandomView() {
        View view = View.inflate(getContext(), R.layout.invite_flipper_message_item, null);
        bindRandomText(view);
        addView(view);
    }

    public void bindRandomText(View view) {
        // Needs a non-empty messages list, and builds fresh Random instances on each call.
        int nameIndex = (new Random()).nextInt(messages.size());
        int amount = (new Random()).nextInt(10);
        // nextInt(10) gives 0 to 9, and 0 becomes 1. So the amount is 30 to 270 in steps of 30,
        // with 30 twice as likely as the others.
        if (amount == 0) amount = 1;
        amount = amount * 30;
        TextView textView = view.findViewById(R.id.message);
        textView.setText(this.getResources().getString(R.string.invite_broadcast_message, messages.get(nameIndex), amount));
    }

    public void loadMessages() {
        Context context = this.getContext();
        AssetManager manager = context.getAssets();
        try {
            InputStream input = manager.open("invite_user.json");
            InputStreamReader reader = new InputStreamReader(input);
            BufferedReader bufferReader = new BufferedReader(reader);

            StringBuilder builder = new StringBuilder();
            String line = bufferReader.readLine();
            while (line != null) {
                builder.append(line);
                line = bufferReader.readLine();
            }
            bufferReader.close();
            messages = parseMessages(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNext() {
        super.showNext();
        // give the view that comes next a new random text.
        int index = this.getDisplayedChild() + 1;
        if (index >= this.getChildCount()) {
            index = 0;
        } else if (index < 0) {
            index = this.getChildCount() - 1;
        }
        View view = getChildAt(index);
        bindRandomText(view);
    }
}
