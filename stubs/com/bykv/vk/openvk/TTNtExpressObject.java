/* Stand-in of the third-party ad SDK, not the SDK: only what the library calls, answering from its inputs. */
package com.bykv.vk.openvk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** An express ad whose view is a solid placeholder with a word on it, sized from the slot in dp. */
public class TTNtExpressObject {

    public interface NtInteractionListener {
        void onClicked(View view, int type);

        void onShow(View view, int type);

        void onDismiss();

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);
    }

    private final VfSlot slot;
    private View view;
    private NtInteractionListener listener;

    TTNtExpressObject(Context context, VfSlot slot, final int type) {
        this.slot = slot;
        float density = context.getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(0xFF3F51B5);
        placeholder.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(slot.getExpressViewAcceptedWidth() * density),
                Math.round(slot.getExpressViewAcceptedHeight() * density)));
        placeholder.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) {
                    listener.onShow(v, type);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        this.view = placeholder;
    }

    public void setExpressInteractionListener(NtInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTVfNative.post(() -> {
            if (listener != null && view != null) {
                listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
        });
    }

    public View getExpressNtView() {
        return view;
    }

    /** Releases the ad: no view and no more events. */
    public void destroy() {
        view = null;
        listener = null;
    }
}
