/*
 * Runs the fade steps of an IndexScroller. Each message moves alpha 20% of the way toward its
 * target, asks the list to redraw and queues the next step 10 ms later.
 */
package com.caltafen.android.ui.widget.indexablelistview;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final IndexScroller scroller;

    ScrollHandler(IndexScroller scroller) {
        this.scroller = scroller;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (this.scroller.state) {
            case 1:
                // E.g. 0 goes to 0.2, then 0.36, then 0.488; above 0.9 it snaps to 1.
                this.scroller.alpha = (float) ((double) this.scroller.alpha + 0.2D * (double) (1.0F - this.scroller.alpha));
                if ((double) this.scroller.alpha > 0.9D) {
                    this.scroller.alpha = 1.0F;
                    this.scroller.setState(2);
                }

                this.scroller.listView.invalidate();
                // Also runs after the switch to state 2, so the next message enters state 3, which
                // holds full alpha for 3000 ms.
                this.scroller.scheduleFade(10L);
                break;
            case 2:
                this.scroller.setState(3);
                break;
            case 3:
                // Multiplies by 0.8, e.g. 1 goes to 0.8, then 0.64; below 0.1 it snaps to 0 and
                // hides.
                this.scroller.alpha = (float) ((double) this.scroller.alpha - 0.2D * (double) this.scroller.alpha);
                if ((double) this.scroller.alpha < 0.1D) {
                    this.scroller.alpha = 0.0F;
                    this.scroller.setState(0);
                }

                this.scroller.listView.invalidate();
                this.scroller.scheduleFade(10L);
        }

    }
}
