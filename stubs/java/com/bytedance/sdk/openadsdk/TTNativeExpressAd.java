// Stand-in for the CSJ ad SDK: only the members this project calls, answering on the main looper.
// The ad is a plain placeholder view of the requested size, of the download type, with a close mark.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * The ad is a local view, and render always reports success at the slot's accepted size and never
 * calls onRenderFail, which the real SDK can send.
 */
public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final List<FilterWord> mFilterWords = Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("重复出现"));
    private final AdSlot mSlot;
    private final FrameLayout mView;
    private ExpressAdInteractionListener mListener;
    private TTAppDownloadListener mDownloadListener;
    private boolean mDownloaded;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    private TTDislikeDialogAbstract mDislikeDialog;
    private Dialog mDialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        mSlot = slot;
        float density = context.getResources().getDisplayMetrics().density;
        float height = slot.getExpressViewAcceptedHeight();
        mView = new FrameLayout(context);
        mView.setLayoutParams(new FrameLayout.LayoutParams((int) (slot.getExpressViewAcceptedWidth() * density),
                height > 0 ? (int) (height * density) : FrameLayout.LayoutParams.WRAP_CONTENT));
        mView.setBackgroundColor(Color.rgb(239, 108, 0));
        TextView label = new TextView(context);
        label.setText("广告 " + slot.getCodeId());
        label.setTextColor(Color.WHITE);
        mView.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> close());
        mView.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        mView.setOnClickListener(v -> click());
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mListener != null) {
                    mListener.onAdShow(v, getInteractionType());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    public List<FilterWord> getFilterWords() {
        return mFilterWords;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        mDislikeDialog = dialog;
    }

    public void render() {
        TTAdSdk.post(() -> {
            if (mListener != null) {
                mListener.onRenderSuccess(mView, mSlot.getExpressViewAcceptedWidth(), mSlot.getExpressViewAcceptedHeight());
            }
        });
    }

    /** Shows the ad in a dialog; dismissing the dialog reports onAdDismiss. */
    public void showInteractionExpressAd(Activity activity) {
        mDialog = new Dialog(activity);
        mDialog.setContentView(mView);
        mDialog.setOnDismissListener(d -> {
            if (mListener instanceof AdInteractionListener) {
                ((AdInteractionListener) mListener).onAdDismiss();
            }
        });
        mDialog.show();
    }

    private void click() {
        if (mListener != null) {
            mListener.onAdClicked(mView, getInteractionType());
        }
        // A first click acts out a whole download and install at once with fixed byte counts,
        // where the real SDK starts an actual app download; later clicks only report onAdClicked.
        if (mDownloadListener != null && !mDownloaded) {
            mDownloaded = true;
            String fileName = mSlot.getCodeId() + ".apk";
            mDownloadListener.onDownloadActive(1 << 20, 1 << 19, fileName, mSlot.getCodeId());
            mDownloadListener.onDownloadFinished(1 << 20, fileName, mSlot.getCodeId());
            mDownloadListener.onInstalled(fileName, mSlot.getCodeId());
        }
    }

    private void close() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (mDislikeDialog != null) {
            mDislikeDialog.show();
        } else if (mDislikeCallback != null) {
            // With no dialog set, the close mark picks the first filter word at once, where the
            // real SDK first shows its dislike dialog.
            mDislikeCallback.onSelected(0, mFilterWords.get(0).getName());
        }
    }
}
