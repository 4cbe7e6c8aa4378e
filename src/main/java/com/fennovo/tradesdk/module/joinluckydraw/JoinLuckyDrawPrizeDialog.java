/*
 * Shows the result of the previous lottery period as a dialog that cannot be cancelled, and sends
 * the main button to one of three actions. newInstance puts the four flags and the prize text into
 * the arguments Bundle and keeps the callback in a public field. onViewCreated looks up the views
 * and wires the clicks. onActivityCreated runs after it, reads the arguments and fills the views
 * through showWinPrize or showLostPrize, which draw the highlighted text with
 * JoinLuckyDrawTextView.
 */
package com.fennovo.tradesdk.module.joinluckydraw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.common.base.BaseDialogFragment;
import com.fennovo.tradesdk.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMSSOHandler;
import com.umeng.socialize.handler.UMWXHandler;

public class JoinLuckyDrawPrizeDialog extends BaseDialogFragment {

    /**
     * The flags travel in the arguments so the accessors below can read them later; the callback
     * is not put in the Bundle and is held only on this instance.
     */
    public static JoinLuckyDrawPrizeDialog newInstance(boolean isPrize, String prizeContent, boolean hasRedPacket, boolean isClosePrize, PrizeCallback callback) {
        JoinLuckyDrawPrizeDialog dialog = new JoinLuckyDrawPrizeDialog();
        dialog.prizeCallback = callback;

        Bundle args = new Bundle();
        args.putBoolean("isPrize", isPrize);
        args.putString("prizeContent", prizeContent);
        args.putBoolean("hasRedPacket", hasRedPacket);
        args.putBoolean("isClosePrize", isClosePrize);
        dialog.setArguments(args);

        return dialog;
    }

    ImageView prizeIcon;
    TextView prizeTitle;
    JoinLuckyDrawTextView prizeContentView;
    JoinLuckyDrawTextView redPacketContentView;
    TextView prizeTipView;
    View prizeTipLayoutView;
    TextView prizeButton;
    View closeButton;

    /**
     * In the won case the prize text is passed twice: once inside the sentence and once as the
     * part to highlight. After the three-character label it is found at index 3, then enlarged to
     * 15 and coloured #FF2727. The tip text and its layout are both shown.
     */
    private void showWinPrize() {
        prizeIcon.setImageResource(R.drawable.trade_join_lucky_draw_get_prize_ic);
        prizeTitle.setText("上期中奖啦！");
        prizeContentView.setHighlightTextWithColor("奖品：" + getPrizeContent(), getPrizeContent(), 15, Color.parseColor("#FF2727"));

        prizeContentView.setVisibility(View.VISIBLE);
        redPacketContentView.setVisibility(View.GONE);
        prizeTipView.setVisibility(View.VISIBLE);

        prizeButton.setText("去领奖");
        prizeTipLayoutView.setVisibility(View.VISIBLE);
    }

    /**
     * Each accessor has a fallback for when no arguments were set: empty text here, and false for
     * the flags below.
     */
    private String getPrizeContent() {
        return getArguments() != null ? getArguments().getString("prizeContent") : "";
    }

    private boolean hasRedPacket() {
        return getArguments() != null && getArguments().getBoolean("hasRedPacket");
    }

    private boolean isClosePrize() {
        return getArguments() != null && getArguments().getBoolean("isClosePrize");
    }

    private boolean isPrize() {
        return getArguments() != null && getArguments().getBoolean("isPrize");
    }

    /**
     * The lost case has three outcomes. With a red packet, the button leads to claiming it, and
     * the tip layout stays while its text is hidden. Without one, isClosePrize hides the red
     * packet text and the tip layout and leaves an acknowledge button. Otherwise the red packet
     * promise is shown with a button to join the draw.
     */
    private void showLostPrize() {
        if (hasRedPacket()) {
            prizeIcon.setImageResource(R.drawable.trade_join_lucky_draw_lost_prize_ic);
            prizeTitle.setText("上期未中奖！");
            redPacketContentView.setHighlightTextWithColor("送你一个现金红包，点击按钮去查看", "现金红包", 15, Color.parseColor("#FF2727"));

            redPacketContentView.setVisibility(View.VISIBLE);
            prizeContentView.setVisibility(View.GONE);

            prizeButton.setText("去看看");

            prizeTipView.setVisibility(View.GONE);
            prizeTipLayoutView.setVisibility(View.VISIBLE);

        } else {
            prizeIcon.setImageResource(R.drawable.trade_join_lucky_draw_lost_prize_ic);
            prizeTitle.setText("上期未中奖！");
            redPacketContentView.setHighlightTextWithColor("送你一个现金红包，参与本期抽奖后可到账", "现金红包", 15, Color.parseColor("#FF2727"));

            if (isClosePrize()) {
                redPacketContentView.setVisibility(View.GONE);
                prizeTipLayoutView.setVisibility(View.GONE);
                prizeButton.setText("我知道了");

            } else {
                prizeTipLayoutView.setVisibility(View.VISIBLE);
                redPacketContentView.setVisibility(View.VISIBLE);
                prizeContentView.setVisibility(View.GONE);
                prizeButton.setText("去抽奖");
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (isPrize()) {
            showWinPrize();
        } else {
            showLostPrize();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog, so it closes through dismiss
        // calls such as those in the click handlers below.
        setCancelable(false);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trade_join_lucky_draw_prize_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        prizeIcon = view.findViewById(R.id.prizeIc);
        prizeTitle = view.findViewById(R.id.prizeTitle);
        prizeContentView = view.findViewById(R.id.prizeContent);
        redPacketContentView = view.findViewById(R.id.prizeContentRedPacket);
        prizeTipView = view.findViewById(R.id.prizeTip);
        prizeTipLayoutView = view.findViewById(R.id.prizeTipLayout);

        prizeButton = view.findViewById(R.id.prizeBtn);
        prizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a prize was won, the button opens the WEIXIN app through the Umeng handler
                // and leaves the dialog open; if that app is not installed, it only dismisses. The
                // instanceof check is there because getHandler returns the general UMSSOHandler
                // type.
                if (isPrize()) {
                    if (!UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                        dismiss();
                        return;
                    }

                    UMSSOHandler uMSSOHandler = UMShareAPI.get(getContext()).getHandler(SHARE_MEDIA.WEIXIN);
                    if (uMSSOHandler instanceof UMWXHandler) {
                        UMWXHandler wxHandler = (UMWXHandler) uMSSOHandler;
                        wxHandler.getWXApi().openWXApp();
                    }

                } else {
                    // Only the red packet case reports onClaim, and it does so before dismiss; the
                    // other lost cases just close.
                    if (hasRedPacket()) {
                        if (prizeCallback != null) {
                            prizeCallback.onClaim();
                        }
                    }

                    dismiss();
                }
            }
        });

        closeButton = view.findViewById(R.id.prizeCloseBtn);
        // The close button dismisses in every state and never calls the callback.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface PrizeCallback {

        void onClaim();
    }

    /**
     * Set by newInstance and may be null, which the click handler checks before use.
     */
    public PrizeCallback prizeCallback;
}
